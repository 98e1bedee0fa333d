/*
 * Runs the registered-number check for the register screen: it issues an IndexCheckTelRequest tied
 * to the lifecycle provider and passes the integer result back to the view.
 */
package com.ixralin.life.ui.register;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexCheckTelRequest;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }
    /*** 判断手机号是否已注册*/
    @Override
    public void IndexCheckTel(String phone) {
        new IndexCheckTelRequest() {
            @Override
            public void onSuccessResult(Integer integer) {
                // Delivers the result only while the view reference still holds a view, so a reply
                // arriving after the screen is gone is dropped.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexCheckTelReturn(integer);
                }
            }
        }.IndexCheckTel(getProvider(), phone);
    }
}
