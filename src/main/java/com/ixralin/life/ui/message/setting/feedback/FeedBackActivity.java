/*
 * Collects feedback text plus a capped number of picked images. When images exist, it submits in
 * two steps: it uploads the files, then sends the text with the returned paths joined by commas.
 * pathList holds the picked paths plus a Config.IMAGE_ITEM_ADD placeholder entry that the grid
 * shows. pretreatment and onActivityResult keep that placeholder in the list only while it is
 * short. After every text change, the action-bar submit button is enabled or disabled depending on
 * whether the text box is empty.
 */
package com.ixralin.life.ui.message.setting.feedback;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixralin.life.R;
import com.ixralin.life.adapter.SquareImageAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.result.UploadImg;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.GlideLoader;
import com.ixralin.life.view.ActionBarLogin;
import com.valnorix.myapplibrary.toast.ToastConter;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity<FeedBackContract.View, FeedBackPresenter>
		implements FeedBackContract.View {
	@BindView(R.id.actionbar)
	ActionBarLogin actionbar;
	@BindView(R.id.activity_feedback_image)
	RecyclerView activityFeedbackImage;
	@BindView(R.id.activity_feedback_content)
	EditText activityFeedbackContent;
	private TextView rightText;
	/**
	 * Paths in grid order, possibly including the placeholder; the adapter is given this same
	 * list.
	 */
	private ArrayList<String> pathList;
	private SquareImageAdapter squareImageAdapter;
	private ArrayList<File> ftleList;
	/**
	 * Comma-joined paths returned by the upload, sent along with the feedback text.
	 */
	private String images = "";
	@Override
	protected int bindLayout() {
		return R.layout.activity_feedback;
	}

	@Override
	protected FeedBackPresenter bindPresenter() {
		return new FeedBackPresenter(this);
	}

	@Override
	protected void onViewInit() {
		actionbar.reset().setTitle("意见反馈").setBackImage(R.mipmap.icon_nav_left_24)
				.addBackImageListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				}).setRightText("提交").addRightTextListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ftleList = new ArrayList<>();
				// Two or more entries are taken to mean at least one real image beside the
				// placeholder. With only the placeholder, the feedback is sent directly with an
				// empty image string.
				if (pathList.size() >= 2) {
					for (String string : pathList) {
						// Placeholder entries are skipped so only real paths become upload files.
						if (!Config.IMAGE_ITEM_ADD.equals(string)) {
							ftleList.add(new File(string));
						}
					}
					getPresenter().IndexUploadImg(ftleList);
				} else {
					getPresenter().UserFeedBack(activityFeedbackContent.getText().toString().trim(), "");
				}
			}
		});
		rightText = actionbar.getRightText();
		squareImageAdapter = new SquareImageAdapter(this);
		squareImageAdapter.setiReportImageAdapter(new SquareImageAdapter.IReportImageAdapter() {
			@Override
			public void chooseImage() {
				// The placeholder is taken out before the picker gets the list.
				pathList.remove(Config.IMAGE_ITEM_ADD);
				GlideLoader.open(FeedBackActivity.this, null == pathList ? (pathList = new ArrayList<String>()) : pathList);
			}

			@Override
			public void lookImage(int index) {
			}

			@Override
			public void removeImage(int position) {
				pathList.remove(position);
				// Removing an image can free a slot, so the placeholder may need re-adding before
				// the grid refreshes.
				pretreatment(pathList);
				squareImageAdapter.setNewData(pathList);
			}
		});
		pathList = null != pathList ? pathList : new ArrayList<String>();
		pathList.add(Config.IMAGE_ITEM_ADD);
		activityFeedbackImage.setLayoutManager(new GridLayoutManager(this, 4));
		activityFeedbackImage.setAdapter(squareImageAdapter);
		squareImageAdapter.setNewData(pathList);

		activityFeedbackContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Both checks use the raw text, so whitespace-only input still enables submit even
				// though the text is trimmed when sent.
				rightText.setBackgroundResource(TextUtils.isEmpty(activityFeedbackContent.getText())
						? R.drawable.shape_ffacafbf_24 : R.drawable.shape_fff53379_24);
				rightText.setEnabled(!TextUtils.isEmpty(activityFeedbackContent.getText()));
			}
		});
	}

	// Keeps the "add image" placeholder at the end of the list while there is room for more images
	private void pretreatment(List<String> pathList) {
		// Example: five real paths without the placeholder give size 5, under 8, so the
		// placeholder is appended to make 6. A list that already has it at size 9 drops it,
		// leaving 8.
		if (pathList.contains(Config.IMAGE_ITEM_ADD)) {
			if (pathList.size() == 9) {
				pathList.remove(Config.IMAGE_ITEM_ADD);
			}
		} else {
			if (pathList.size() < 8) {
				pathList.add(pathList.size(), Config.IMAGE_ITEM_ADD);
			}
		}
	}


	@Override
	public void UserFeedBackReturn(String message) {
		ToastConter.getInstance().show(message);
		finish();
	}

	@Override
	public void IndexUploadImgReturn(UploadImg uploadImg) {
		images = "";
		// Appends a comma after each path and then strips the last one: ["a","b"] gives "a,b," and
		// then "a,b". No paths leave the string empty, and the length check skips it.
		for (String string : uploadImg.getAvatarrealpath()) {
			images += string+",";
		}
		if (images.length() >= 2)
			images = images.substring(0, images.length() - 1);
		getPresenter().UserFeedBack(activityFeedbackContent.getText().toString().trim(), images);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The image picker's result re-adds the placeholder under 8 entries.
		if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
			if (pathList.size() < 8) {
				pathList.add(pathList.size(), Config.IMAGE_ITEM_ADD);
			}
			squareImageAdapter.setNewData(pathList);
		}
	}
}
