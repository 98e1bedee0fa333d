/*
 * Pairs the password screen's view callbacks with its three presenter requests. Only the code
 * request has a failure callback, IndexSendCodeError, which the activity uses to re-enable its
 * code button.
 */
package com.ixralin.life.ui.findpassword;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;

public class FindPasswordContract {
    interface View extends IView {
        void IndexSendCodeReturn(String result);

        void IndexSendCodeError();

        void IndexVerificationReturn(String result);

        void IndexPublicInfoReturn();
    }

    interface Presenter extends IPresenter<View> {
        void IndexSendCode(String mobile);

        void IndexVerification(String mobile, String checkcode);

        void IndexPublicInfo();
    }
}
