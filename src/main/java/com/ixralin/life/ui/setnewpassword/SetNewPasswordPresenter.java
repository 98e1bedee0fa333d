/*
 * Sends the new-password request through IndexForgetRequest, tied to the given lifecycle provider,
 * and forwards the success message to the view. Only the success result is overridden here.
 */
package com.ixralin.life.ui.setnewpassword;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexForgetRequest;

public class SetNewPasswordPresenter extends BasePresenter<SetNewPasswordContract.View> implements SetNewPasswordContract.Presenter {
    public SetNewPasswordPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexForget(String account, String validcode, String password) {
        new IndexForgetRequest() {
            @Override
            public void onSuccessResult(String msg) {
                // The base view is held through a reference whose get() can return null. The check
                // skips the callback when no view is attached, for example when the screen closed
                // before the response arrived.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexForgetReturn(msg);
                }
            }
        }.IndexForget(getProvider(), account, validcode, password);
    }
}
