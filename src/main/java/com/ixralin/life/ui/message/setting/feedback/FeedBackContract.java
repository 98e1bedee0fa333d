/*
 * Pairs the feedback presenter calls, image upload and feedback submission, with the view
 * callbacks that receive the upload result and the server message.
 */
package com.ixralin.life.ui.message.setting.feedback;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.UploadImg;

import java.io.File;
import java.util.List;

public class FeedBackContract {
	interface Presenter extends IPresenter<View> {
		void IndexUploadImg(List<File> fileList);

		void UserFeedBack(String content, String images);
	}

	interface View extends IView {
		void IndexUploadImgReturn(UploadImg uploadImg);

		void UserFeedBackReturn(String message);
	}
}
