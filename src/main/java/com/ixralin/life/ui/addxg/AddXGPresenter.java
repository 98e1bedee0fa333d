/*
 * Uploads image files for AddXGActivity through IndexUploadImgRequest, tied to the presenter's
 * lifecycle provider, and hands the UploadImg reply back to the view. Only onSuccessResult is
 * overridden here, so this class tells the view nothing when an upload fails.
 */
package com.ixralin.life.ui.addxg;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexUploadImgRequest;
import com.ixralin.life.result.UploadImg;

import java.io.File;
import java.util.List;

public class AddXGPresenter extends BasePresenter<AddXGContract.View> implements AddXGContract.Presenter {

    public AddXGPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexUploadImg(List<File> files) {
        new IndexUploadImgRequest() {
            @Override
            public void onSuccessResult(UploadImg content) {
                // Both the view holder and the view it holds are checked, so a reply that arrives
                // after the activity is gone is dropped.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexUploadImgReturn(content);
                }
            }
        }.IndexUploadImg(getProvider(), files);
    }
}
