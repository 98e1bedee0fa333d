/*
 * Pairs an upload call that takes image files with a view callback that receives the UploadImg
 * reply, linking AddXGPresenter and AddXGActivity.
 */
package com.ixralin.life.ui.addxg;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.UploadImg;

import java.io.File;
import java.util.List;

public class AddXGContract {
    interface Presenter extends IPresenter<View> {
        void IndexUploadImg(List<File> files);
    }

    interface View extends IView {
        void IndexUploadImgReturn(UploadImg uploadImg);
    }
}
