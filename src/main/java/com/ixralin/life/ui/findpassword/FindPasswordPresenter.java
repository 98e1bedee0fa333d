/*
 * Every callback first checks that the view reference is set and still holds a view, so responses
 * arriving after the activity is gone are dropped. The code request is the only one with an
 * overridden failure path, and the activity relies on it to clear its waiting flag.
 */
package com.ixralin.life.ui.findpassword;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexPublicInfoRequest;
import com.ixralin.life.request.IndexSendCodeRequest;
import com.ixralin.life.request.IndexVerificationRequest;
import com.ixralin.life.result.IndexPublicInfoResult;

/**
 * Each call starts a request bound to the activity lifecycle provider and forwards successful
 * results to the view; a failed code request is forwarded too.
 */
public class FindPasswordPresenter extends BasePresenter<FindPasswordContract.View> implements FindPasswordContract.Presenter {

    public FindPasswordPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexSendCode(String mobile) {
        new IndexSendCodeRequest() {
            @Override
            public void onSuccessResult(String result) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexSendCodeReturn(result);
                }
            }

            @Override
            public void onErrorResult(String error) {
                // The error text is dropped, because the view only needs to know the request
                // failed so it can re-enable the code button.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexSendCodeError();
                }
            }
        }.IndexSendCode(getProvider(), mobile);
    }

    @Override
    public void IndexVerification(String mobile, String checkcode) {
        new IndexVerificationRequest() {
            @Override
            public void onSuccessResult(String result) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexVerificationReturn(result);
                }
            }
        }.IndexVerification(getProvider(), mobile, checkcode);
    }

    @Override
    public void IndexPublicInfo() {
        new IndexPublicInfoRequest() {
            @Override
            public void onSuccessResult(IndexPublicInfoResult result) {
                // The IndexPublicInfoResult is not passed on, because the view callback takes no
                // arguments and reads the stored service number itself.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().IndexPublicInfoReturn();
                }
            }
        }.IndexPublicInfo(getProvider());
    }
}
