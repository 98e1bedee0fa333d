/*
 * Wraps image upload and feedback submission in one-off request objects bound to the lifecycle
 * provider, and forwards each success result to the matching view callback. The view calls
 * UserFeedBack from IndexUploadImgReturn, so when images are attached the two requests run one
 * after the other.
 */
package com.ixralin.life.ui.message.setting.feedback;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexUploadImgRequest;
import com.ixralin.life.request.UserFeedBackRequest;
import com.ixralin.life.result.UploadImg;

import java.io.File;
import java.util.List;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {
	public FeedBackPresenter(LifecycleProvider mProvider) {
		super(mProvider);
	}

	@Override
	public void IndexUploadImg(List<File> fileList) {
		new IndexUploadImgRequest() {
			@Override
			public void onSuccessResult(UploadImg uploadImg) {
				// Skips delivery when the view holder or the object it holds is null.
				if (getBaseView() == null || getBaseView().get() == null)
					return;
				getView().IndexUploadImgReturn(uploadImg);
			}
		}.IndexUploadImg(getProvider(), fileList);
	}

	@Override
	public void UserFeedBack(String content, String images) {
		new UserFeedBackRequest() {
			@Override
			public void onSuccessResult(String s) {
				if (getBaseView() == null || getBaseView().get() == null)
					return;
				getView().UserFeedBackReturn(s);
			}
		}.UserFeedBack(getProvider(), content, images);
	}
}
