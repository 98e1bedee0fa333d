/*
 * Shows one IndexXGView post in a dialog. onCreateView binds the views with ButterKnife, takes the
 * post from the fragment arguments, and fills in the name, topic labels, text, image list, author
 * and time. Clicks all go through onViewClicked. It either dismisses the dialog, restyles the
 * content with showView, previews the content as a bitmap, or saves that bitmap to the gallery
 * after a storage permission check. The binding made in onCreateView lasts until onDestroyView, so
 * the view fields can be used only between those two calls.
 */
package com.ixralin.life.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.donkingliang.labels.LabelsView;
import com.ixralin.life.R;
import com.ixralin.life.adapter.ScaleImageAdapter;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.bean.Topic;
import com.ixralin.life.bean.TpImg;
import com.ixralin.life.utils.SaveBmp2Gallery;
import com.valnorix.myapplibrary.toast.ToastConter;
import com.valnorix.myapplibrary.util.BitmapUtil;

import java.util.List;

/**
 * 图片预览、切换样式并保存的弹窗
 */
public class DialogPicture extends NoTitleDialogFragment {
    //背景
    @BindView(R.id.dialog_picture_bg)
    LinearLayout dialogPictureBg;
    @BindView(R.id.dialog_picture_bg_view)
    LinearLayout dialogPictureBgView;
    //样式一
    @BindView(R.id.dialog_picture_one_image)
    ImageView dialogPictureOneImage;
    @BindView(R.id.dialog_picture_label)
    TextView dialogPictureLabel;
    //样式二
    @BindView(R.id.dialog_picture_two_image)
    ImageView dialogPictureTwoImage;
    @BindView(R.id.dialog_picture_two_label)
    TextView dialogPictureTwoLabel;
    //样式三
    @BindView(R.id.dialog_picture_three_image)
    ImageView dialogPictureThreeImage;
    @BindView(R.id.dialog_picture_three_label)
    TextView dialogPictureThreeLabel;
    //图片显示区
    @BindView(R.id.dialog_picture_image)
    LinearLayout dialogPictureImage;
    /**
     * Bound as a plain View because showView only sets its background colour.
     */
    @BindView(R.id.dialog_picture_image_view)
    View dialogPictureImageView;
    @BindView(R.id.dialog_picture_image_name)
    TextView dialogPictureImageName;
    //主题
    @BindView(R.id.dialog_picture_image_labelws)
    LabelsView dialogPictureImageLabelws;
    //内容
    @BindView(R.id.dialog_picture_image_content)
    TextView dialogPictureImageContent;
    //图片
    @BindView(R.id.dialog_picture_image_img)
    NoScrollRecyclerView dialogPictureImageImg;
    /**
     * Like dialogPictureImageView, only its background colour changes, in showView.
     */
    @BindView(R.id.dialog_picture_image_line)
    View dialogPictureImageLine;
    @BindView(R.id.dialog_picture_image_username)
    TextView dialogPictureImageUsername;
    @BindView(R.id.dialog_picture_image_date_week)
    TextView dialogPictureImageDateWeek;
    @BindView(R.id.dialog_picture_image_label)
    TextView dialogPictureImageLabel;
    /**
     * Static like the factory input in the other dialogs: the last value passed to getNewInstance
     * is shared by every instance; onCreateView takes it again from the arguments, so a dialog the
     * system restores has it too.
     */
    private static IndexXGView mIndexXGView;
    /**
     * Root view inflated in onCreateView and returned from it.
     */
    private View mContentView;
    /**
     * Parsed from tp_img in onCreateView; stays null when tp_img is the empty string.
     */
    private List<TpImg> imageList;
    private ScaleImageAdapter scaleImageAdapter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. The generated
     * binding throws if it is unbound twice, so each onCreateView must be paired with exactly one
     * onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Each call replaces the shared static post and also stores the same post under the key
     * "IndexXGView". onCreateView reads that key, so the key here and there must stay the same.
     */
    public static DialogPicture getNewInstance(IndexXGView indexXGView) {
        DialogPicture dialogPicture = new DialogPicture();
        mIndexXGView = indexXGView;
        Bundle bundle = new Bundle();
        // putSerializable needs IndexXGView to be Serializable. The system keeps this Bundle when
        // it recreates the fragment.
        bundle.putSerializable("IndexXGView", indexXGView);
        dialogPicture.setArguments(bundle);
        return dialogPicture;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        mContentView = inflater.inflate(R.layout.dialog_picture, container, false);
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this, mContentView);
        // getArguments is set only by getNewInstance, so a DialogPicture built with the bare
        // constructor would fail on this line.
        mIndexXGView = (IndexXGView) getArguments().getSerializable("IndexXGView");
        dialogPictureImageName.setText(mIndexXGView.getE_name());
        //主题
        dialogPictureImageLabelws.setVisibility(mIndexXGView.getTp_topic() != null && mIndexXGView.getTp_topic().size() != 0 ? View.VISIBLE : View.GONE);
        //主题
        dialogPictureImageLabelws.setLabels(mIndexXGView.getTp_topic(), new LabelsView.LabelTextProvider<Topic>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Topic data) {
                // A topic titled "travel" is shown as the label "#travel#".
                return "#" + data.getT_title() + "#";
            }
        });
        dialogPictureImageLabelws.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
            }
        });
        //内容
        dialogPictureImageContent.setText(mIndexXGView.getTp_content());
        //图片
        dialogPictureImageImg.setLayoutManager(new LinearLayoutManager(getContext()));
        //判断图片是否显示
        dialogPictureImageImg.setVisibility(!"".equals(mIndexXGView.getTp_img()) ? View.VISIBLE : View.GONE);
        // The adapter is set even when there are no images, so the RecyclerView always has one;
        // data is supplied only in the branch below.
        scaleImageAdapter = new ScaleImageAdapter(getContext());
        dialogPictureImageImg.setAdapter(scaleImageAdapter);
        // tp_img holds JSON array text that fastjson turns into TpImg items, so a two-element
        // array gives two rows. The empty string skips parsing, matching the GONE visibility set
        // just above.
        if (!"".equals(mIndexXGView.getTp_img())) {
            imageList = JSON.parseArray(mIndexXGView.getTp_img(), TpImg.class);
            scaleImageAdapter.setNewData(imageList);
        }
        dialogPictureImageUsername.setText(mIndexXGView.getTp_username());
        // Joins time and week with a slash, so time "A" and week "B" show as "A/B".
        dialogPictureImageDateWeek.setText(mIndexXGView.getTp_time() + "/" + mIndexXGView.getTp_week());
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and clears every bound field, so no code may touch the views after this
        // point.
        unbinder.unbind();
    }

    /**
     * The generated binding routes clicks on these six ids here through debounced listeners.
     * dialog_picture_image is both a bound field and a click source.
     */
    @OnClick({R.id.dialog_picture_back, R.id.dialog_picture_image, R.id.dialog_picture_one, R.id.dialog_picture_two, R.id.dialog_picture_three, R.id.dialog_picture_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_picture_back:
                dismiss();
                break;
            // Options one to three map to showView(1) to showView(3). No style is applied until
            // the user picks one, so the first look comes from the layout.
            case R.id.dialog_picture_one:
                showView(1);
                break;
            case R.id.dialog_picture_two:
                showView(2);
                break;
            case R.id.dialog_picture_three:
                showView(3);
                break;
            case R.id.dialog_picture_image:
                // Renders dialogPictureImage to a bitmap as it is drawn at the moment of the
                // click, then shows it in a new dialog on the same fragment manager.
                ShareLookImageDialog.getNewInstance(BitmapUtil.getLinearLayoutBitmap(dialogPictureImage)).show(getFragmentManager(), null);
                break;
            case R.id.dialog_picture_download:
                // Both read and write permission must be granted before saving.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                    // The name is "RenSheng_" plus tp_id plus the current milliseconds, so post 42
                    // gives "RenSheng_42_<ms>". The time suffix keeps repeated saves of one post
                    // from sharing a name.
                    SaveBmp2Gallery.saveBmp2Gallery(getContext(), BitmapUtil.getLinearLayoutBitmap(dialogPictureImage), "RenSheng_" + mIndexXGView.getTp_id() + "_" + System.currentTimeMillis(), "图片保存成功");
                } else {
                    ToastConter.getInstance().show("请授权后，再进行操作");
                    // Both permissions are asked for together. Because the request goes through
                    // the activity, its result is delivered to the activity and not to this
                    // fragment.
                    ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6662);
                }
                break;
        }
    }

    /**
     * First clears all three option indicators (resource 0 removes the drawable) and turns their
     * labels white. Then the chosen case marks one indicator and recolours the content. So at most
     * one option shows as selected, and a value outside 1 to 3 leaves all of them cleared and the
     * content colours unchanged.
     */
    public void showView(int i) {
        dialogPictureOneImage.setImageResource(0);
        // getContext must be non-null, so call this only while the fragment is attached and its
        // views are bound.
        dialogPictureLabel.setTextColor(getContext().getResources().getColor(R.color.c_ffffff));
        dialogPictureTwoImage.setImageResource(0);
        dialogPictureTwoLabel.setTextColor(getContext().getResources().getColor(R.color.c_ffffff));
        dialogPictureThreeImage.setImageResource(0);
        dialogPictureThreeLabel.setTextColor(getContext().getResources().getColor(R.color.c_ffffff));

        // For example showView(2) gives a black background, the second indicator selected, and
        // white content text.
        switch (i) {
            case 1:
                // Style one: white background with dark text and lines.
                dialogPictureBg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                dialogPictureBgView.setVisibility(View.GONE);
                dialogPictureOneImage.setImageResource(R.mipmap.icon_selectedyuan_16);
                dialogPictureLabel.setTextColor(getContext().getResources().getColor(R.color.c_ff13f5d2));
                dialogPictureImageView.setBackgroundColor(getContext().getResources().getColor(R.color.c_ff19192f));
                dialogPictureImageName.setTextColor(getContext().getResources().getColor(R.color.c_ff19192f));
                dialogPictureImageLabelws.setLabelTextColor(getContext().getResources().getColor(R.color.c_ff19192f));
                dialogPictureImageContent.setTextColor(getContext().getResources().getColor(R.color.c_ff19192f));
                dialogPictureImageLine.setBackgroundColor(getContext().getResources().getColor(R.color.c_ff19192f));
                dialogPictureImageUsername.setTextColor(getContext().getResources().getColor(R.color.c_ff19192f));
                dialogPictureImageDateWeek.setTextColor(getContext().getResources().getColor(R.color.c_ff19192f));
                dialogPictureImageLabel.setTextColor(getContext().getResources().getColor(R.color.c_ff7a47ff));
                break;
            case 2:
                // Style two: black background with white text and lines.
                dialogPictureBg.setBackgroundColor(getContext().getResources().getColor(R.color.black));
                dialogPictureBgView.setVisibility(View.GONE);
                dialogPictureTwoImage.setImageResource(R.mipmap.icon_selectedyuan_16);
                dialogPictureTwoLabel.setTextColor(getContext().getResources().getColor(R.color.c_ff13f5d2));
                dialogPictureImageView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageName.setTextColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageLabelws.setLabelTextColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageContent.setTextColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageLine.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageUsername.setTextColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageDateWeek.setTextColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageLabel.setTextColor(getContext().getResources().getColor(R.color.c_ff7a47ff));
                break;
            case 3:
                // Style three: transparent background with the extra background view shown, and a
                // yellow accent on the bottom label instead of purple.
                dialogPictureBg.setBackgroundColor(getContext().getResources().getColor(R.color.c_00000000));
                // Only this case shows dialogPictureBgView; the other two hide it, so switching
                // away from style three removes it.
                dialogPictureBgView.setVisibility(View.VISIBLE);
                dialogPictureThreeImage.setImageResource(R.mipmap.icon_selectedyuan_16);
                dialogPictureThreeLabel.setTextColor(getContext().getResources().getColor(R.color.c_ff13f5d2));
                dialogPictureImageView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageName.setTextColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageLabelws.setLabelTextColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageContent.setTextColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageLine.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageUsername.setTextColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageDateWeek.setTextColor(getContext().getResources().getColor(R.color.white));
                dialogPictureImageLabel.setTextColor(getContext().getResources().getColor(R.color.c_ffffdf53));
                break;
        }
    }
}
