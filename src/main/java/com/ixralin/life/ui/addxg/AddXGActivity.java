/*
 * Collects a short post: free text, up to eight images in a four-column grid, a set of topic chips
 * and a visibility value of "1" or "2", shown beside today's month, day, year and weekday. The
 * action-bar button is enabled only while there is text or at least one real image. Tapping it
 * joins the topic ids. When images are present it compresses and uploads them through the
 * presenter, and IndexUploadImgReturn joins the returned paths. Either way the gathered values go
 * to StartAddXGSetNameActivity. onActivityResult refreshes the image grid and topic chips from
 * picker results, and on other results closes this screen or sends the user to a detail screen.
 */
package com.ixralin.life.ui.addxg;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixralin.life.R;
import com.ixralin.life.adapter.SquareImageAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.Topic;
import com.ixralin.life.result.UploadImg;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.GlideLoader;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.view.ActionBarLogin;
import com.valnorix.myapplibrary.toast.ToastConter;
import com.valnorix.myapplibrary.view.MyLabelsView;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.shaohui.advancedluban.Luban;

/**
 * 添加星光
 */
public class AddXGActivity extends BaseActivity<AddXGContract.View, AddXGPresenter> implements AddXGContract.View {
    @BindView(R.id.actionbar)
    ActionBarLogin actionbar;
    @BindView(R.id.activity_addxg_name)
    TextView activityAddxgName;
    @BindView(R.id.activity_addxg_time)
    TextView activityAddxgTime;
    @BindView(R.id.activity_addxg_week)
    TextView activityAddxgWeek;
    @BindView(R.id.activity_addxg_content)
    EditText activityAddxgContent;
    @BindView(R.id.activity_addxg_labels)
    MyLabelsView activityAddxgLabels;
    @BindView(R.id.activity_addxg_image)
    RecyclerView activityAddxgImage;
    @BindView(R.id.activity_addxg_hudong_image)
    ImageView activityAddxgHudongImage;
    @BindView(R.id.activity_addxg_hudong_label)
    TextView activityAddxgHudongLabel;
    @BindView(R.id.activity_addxg_hudong_layout)
    LinearLayout activityAddxgHudongLayout;
    @BindView(R.id.activity_addxg_ziji_image)
    ImageView activityAddxgZijiImage;
    @BindView(R.id.activity_addxg_ziji_label)
    TextView activityAddxgZijiLabel;
    @BindView(R.id.activity_addxg_ziji_layout)
    LinearLayout activityAddxgZijiLayout;
    /**
     * Grid adapter for the images, given pathList again through setNewData after each change to
     * the list.
     */
    private SquareImageAdapter squareImageAdapter;
    /**
     * Selected image paths, plus the Config.IMAGE_ITEM_ADD placeholder at the end while fewer than
     * eight real images are chosen. A size below 2 therefore means no real image is selected.
     */
    private ArrayList<String> pathList;
    /**
     * Visibility value sent onward, "1" or "2", changed by onViewClicked and starting as "1".
     */
    private String isopen = "1";
    private String name;
    /**
     * eid and name come from the launching intent and are passed to the next screens unchanged.
     */
    private String eid;
    /**
     * Comma-joined uploaded paths and comma-joined topic ids, both rebuilt on each tap of the
     * action-bar button.
     */
    private String images = "";
    private String tid = "";
    /**
     * Chips shown in the label view: real topics first, then the "-1" add chip as the last entry.
     */
    private List<Topic> topicList;
    private TextView rightText;
    /**
     * Deduplicated copy built in onActivityResult, which then replaces pathList.
     */
    private ArrayList<String> finalPathList;
    /**
     * After onViewInit and after each topic-picker result, this holds the "-1" add chip.
     */
    private Topic topic;
    /**
     * Files to compress, with the placeholder entry filtered out.
     */
    private ArrayList<File> fileList;

    @Override
    protected int bindLayout() {
        return R.layout.activity_addxg;
    }

    @Override
    protected AddXGPresenter bindPresenter() {
        return new AddXGPresenter(this);
    }

    @Override
    protected void onViewInit() {
        actionbar.reset()
                .setTitle("星光")
                .setBackImage(R.mipmap.icon_nav_left_24)
                .addBackImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightText("写好了")
                .addRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared so that a second tap does not append onto the ids and paths
                        // built by the first.
                        tid = "";
                        images = "";
                        // The "-1" entry is the "加入话题" chip, not a real topic, so it is left out
                        // of the ids; two topics 12 and 34 give "12,34".
                        for (Topic topic : topicList) {
                            if (!"-1".equals(topic.getT_id())){
                                tid += topic.getT_id() + ",";
                            }
                        }
                        // Drops the trailing comma. "5," becomes "5", and an empty tid of length 0
                        // is left as it is.
                        if (tid.length() >= 2) {
                            tid = tid.substring(0, tid.length() - 1);
                        }
                        fileList = new ArrayList<>();
                        // A size of 2 or more means at least one real image besides the
                        // placeholder. Otherwise the next screen starts at once with images still
                        // empty.
                        if (pathList.size() >= 2) {
                            for (String item : pathList) {
                                if (!Config.IMAGE_ITEM_ADD.equals(item)) {
                                    fileList.add(new File(item));
                                }
                            }
                            // Compression runs asynchronously. On success the files go to the
                            // presenter, whose reply arrives in IndexUploadImgReturn. On error
                            // only a toast is shown and the screen stays open.
                            Luban.compress(AddXGActivity.this, fileList)
                                    .putGear(Luban.CUSTOM_GEAR)
                                    .setMaxSize(500)
                                    .asListObservable()
                                    .subscribe(files -> {
                                                getPresenter().IndexUploadImg(files);
                                            },
                                            throwable -> {
                                                ToastConter.getInstance().show("图片压缩失败");
                                            });
                        }else {
                            IntentUtil.StartAddXGSetNameActivity(AddXGActivity.this,eid,isopen,activityAddxgContent.getText().toString().trim(),images,tid,name);
                        }
                    }
                });
        // Kept so the enable and disable rule can restyle and toggle the button later.
        rightText = actionbar.getRightText();
        eid = getIntent().getStringExtra("eid");
        name = getIntent().getStringExtra("name");
        activityAddxgName.setText(name);
        // 获取当前年月日时分秒星期
        Calendar c = Calendar.getInstance();
        System.out.println("年：" + c.get(Calendar.YEAR));
        System.out.println("月：" + (c.get(Calendar.MONTH) + 1));
        System.out.println("日：" + c.get(Calendar.DAY_OF_MONTH));
        System.out.println("时：" + c.get(Calendar.HOUR_OF_DAY));
        System.out.println("分：" + c.get(Calendar.MINUTE));
        System.out.println("秒：" + c.get(Calendar.SECOND));
        // Calendar months count from 0, hence the +1: month index 2 with day 5 shows "3.5".
        activityAddxgTime.setText((c.get(Calendar.MONTH)+1)+"."+c.get(Calendar.DAY_OF_MONTH));
        String[] mWeekDays = new String[]{
                "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes mWeekDays: 1
        // gives "周日" and 7 gives "周六".
        int index = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        activityAddxgWeek.setText(c.get(Calendar.YEAR) + " " + mWeekDays[index]);
        topicList = new ArrayList<>();
        // An optional topic passed by the caller becomes the first chip.
        topic = (Topic) getIntent().getSerializableExtra("topic");
        if (topic != null) {
            topicList.add(topic);
        }
        // The add chip is built here in the field topic and placed after any real topic.
        topic = new Topic();
        topic.setT_id("-1");
        topic.setT_title("加入话题");
        topicList.add(topic);
        showLabel();
        squareImageAdapter = new SquareImageAdapter(this);
        squareImageAdapter.setiReportImageAdapter(new SquareImageAdapter.IReportImageAdapter() {
            @Override
            public void lookImage(int position) {

            }

            @Override
            public void chooseImage() {
                // The placeholder is removed before the list goes to GlideLoader.open, so the
                // picker receives only real paths.
                pathList.remove(Config.IMAGE_ITEM_ADD);
                if (pathList == null) {
                    pathList = new ArrayList<>();
                }
                GlideLoader.open(AddXGActivity.this, pathList);
            }

            @Override
            public void removeImage(int position) {
                pathList.remove(position);
                // pretreatment puts the placeholder back when an image leaves a full grid: 8
                // images with no placeholder become 7 images plus the placeholder.
                pretreatment(pathList);
                squareImageAdapter.setNewData(pathList);
                // The button is grey and disabled only when the text is empty and no real image
                // remains. The same rule appears in afterTextChanged and onActivityResult, so all
                // three must change together.
                rightText.setBackgroundResource(TextUtils.isEmpty(activityAddxgContent.getText()) && pathList.size() < 2 ? R.drawable.shape_ffacafbf_24 : R.drawable.shape_fff53379_24);
                rightText.setEnabled(!(TextUtils.isEmpty(activityAddxgContent.getText()) && pathList.size() < 2));
            }
        });
        // On first setup the list holds just the placeholder, so the grid shows only the add tile.
        pathList = pathList == null ? new ArrayList<>() : pathList;
        pathList.add(Config.IMAGE_ITEM_ADD);
        // Four tiles per row.
        activityAddxgImage.setLayoutManager(new GridLayoutManager(this, 4));
        activityAddxgImage.setAdapter(squareImageAdapter);
        squareImageAdapter.setNewData(pathList);
        activityAddxgContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked again on every edit, so the first typed character enables the button
                // even when no image is selected.
                rightText.setBackgroundResource(TextUtils.isEmpty(activityAddxgContent.getText()) && pathList.size() < 2 ? R.drawable.shape_ffacafbf_24 : R.drawable.shape_fff53379_24);
                rightText.setEnabled(!(TextUtils.isEmpty(activityAddxgContent.getText()) && pathList.size() < 2));
            }
        });
    }

    //展示标签
    private void showLabel() {
        // Both the click listener and the labels are set again each time showLabel runs; this is
        // how changes to topicList reach the screen.
        activityAddxgLabels.setOnLabelClickListener(new MyLabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(LinearLayout label, Object data, int position) {
                // Tapping the add chip strips it from the list before handing the list to the
                // topic picker, which gets only real topics; the chip (the field topic) is appended
                // again right after, so the list still matches the labels shown if the picker
                // returns without result 1.
                if ("-1".equals(topicList.get(position).getT_id())){
                    for (Topic topic : topicList) {
                        if ("-1".equals(topic.getT_id())) {
                            topicList.remove(topic);
                            break;
                        }
                    }
                    // Only real topics and eid are passed, with "1". onActivityResult rebuilds
                    // topicList from the "topicList" extra when the request code and result code
                    // are both 1.
                    IntentUtil.StartTopicListActivity(AddXGActivity.this,eid,topicList,"1");
                    topicList.add(topic);
                }else  ToastConter.getInstance().show(topicList.get(position).getT_title());
            }
        });
        activityAddxgLabels.setLabels(topicList, new MyLabelsView.LabelTextProvider<Topic>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Topic data, ImageView imageView) {
                // The add chip is drawn grey with its delete icon hidden. Real topics are purple
                // with a visible delete icon.
                label.setTextColor(getResources().getColor("-1".equals(data.getT_id())?R.color.c_ff8a90ab:R.color.c_ff7a47ff));
                imageView.setVisibility("-1".equals(data.getT_id())? View.GONE:View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes this topic and redraws all chips. The add chip cannot be removed
                        // this way because its icon is hidden.
                        topicList.remove(data);
                        showLabel();
                    }
                });
                // Wraps the title in hashes, so a title Run shows as "#Run#".
                return "#" + data.getT_title() + "#";
            }
        });
    }

    /**
     * Counts include the placeholder. Seven images without it get it appended, making 8 entries.
     * Eight images plus the placeholder make 9 entries, and the placeholder is dropped, so a full
     * grid shows 8 images.
     */
    private void pretreatment(List<String> list) {
        //当数据没有+号图片时，追加这张图片
        if (!list.contains(Config.IMAGE_ITEM_ADD)) {
            if (list.size() < 8) {
                list.add(list.size(), Config.IMAGE_ITEM_ADD);
            }
        } else {
            //当数据中的图片数量超过规定的数量时进行+号图片的删除
            if (list.size() == 9) {
                list.remove(Config.IMAGE_ITEM_ADD);
            }
        }
    }

    /**
     * Each option row sets isopen and then repaints both rows, so the last tap decides the value.
     */
    @OnClick({R.id.activity_addxg_hudong_layout, R.id.activity_addxg_ziji_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_addxg_hudong_layout:
                isopen = "1";
                showOpen();
                break;
            case R.id.activity_addxg_ziji_layout:
                isopen = "2";
                showOpen();
                break;
        }
    }

    //展示公开性
    private void showOpen() {
        // The row that matches isopen gets the selected icon and purple text; the other row gets
        // the empty icon and grey text.
        activityAddxgHudongImage.setImageResource("1".equals(isopen) ? R.mipmap.icon_selectedyuan_zise_16 : R.mipmap.icon_sel_none_16);
        activityAddxgHudongLabel.setTextColor(getResources().getColor("1".equals(isopen) ? R.color.c_ff7a47ff : R.color.c_ff8a90ab));
        activityAddxgZijiImage.setImageResource("2".equals(isopen) ? R.mipmap.icon_selectedyuan_zise_16 : R.mipmap.icon_sel_none_16);
        activityAddxgZijiLabel.setTextColor(getResources().getColor("2".equals(isopen) ? R.color.c_ff7a47ff : R.color.c_ff8a90ab));
    }

    @Override
    public void IndexUploadImgReturn(UploadImg uploadImg) {
        // Returned paths are joined with commas, as the topic ids are; images is reset on each
        // button tap before the upload.
        for (String imgStr :uploadImg.getAvatarrealpath()){
            images += imgStr + ",";
        }
        // Strips the trailing comma, so paths a and b give "a,b," and then "a,b".
        if (images.length()>=2) {
            images = images.substring(0, images.length() - 1);
        }
        // Same hand-off as the branch with no images, now carrying the uploaded paths.
        IntentUtil.StartAddXGSetNameActivity(AddXGActivity.this,eid,isopen,activityAddxgContent.getText().toString().trim(),images,tid,name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for either image request code, whatever the result code. Duplicates are dropped in
        // first-seen order, so [a, b, a] becomes [a, b]. The placeholder is then appended when
        // fewer than 8 entries remain.
        if ((requestCode == ImageSelector.IMAGE_REQUEST_CODE || requestCode == 6662)) {
            finalPathList = new ArrayList<>();
            for (int i = 0; i < pathList.size(); i++) {
                if (!finalPathList.contains(pathList.get(i))) {
                    finalPathList.add(pathList.get(i));
                }
            }
            pathList = finalPathList;
            if (pathList.size() < 8) {
                pathList.add(pathList.size(), Config.IMAGE_ITEM_ADD);
            }
            squareImageAdapter.setNewData(pathList);
            rightText.setBackgroundResource(TextUtils.isEmpty(activityAddxgContent.getText()) && pathList.size() < 2 ? R.drawable.shape_ffacafbf_24 : R.drawable.shape_fff53379_24);
            rightText.setEnabled(!(TextUtils.isEmpty(activityAddxgContent.getText()) && pathList.size() < 2));
        }
        // The returned list replaces topicList, the add chip is appended after it, and the labels
        // are redrawn.
        if (requestCode == 1 && resultCode == 1){
            topicList = (List<Topic>) data.getSerializableExtra("topicList");
            topic = new Topic();
            topic.setT_id("-1");
            topic.setT_title("加入话题");
            topicList.add(topic);
            showLabel();
        }else if (requestCode == 1 && resultCode == 2) {
            // Result 2 ends this screen. Type "1" only closes it; type "2" first opens the detail
            // screen for tp_id with 4.
            if ("1".equals(data.getStringExtra("type"))) {
                finish();
            } else if ("2".equals(data.getStringExtra("type"))){
                IntentUtil.StartXGDetailActivity(this, eid, data.getStringExtra("tp_id"),4);
                finish();
            }
        }
    }
}
