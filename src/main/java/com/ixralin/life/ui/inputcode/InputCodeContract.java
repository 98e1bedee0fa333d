/*
 * Declares the verification-code screen's pair of roles: the view gets one callback per finished
 * request and the presenter offers one method per server call the activity starts.
 */
package com.ixralin.life.ui.inputcode;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;

public class InputCodeContract {
    interface View extends IView {
        void IndexSendCodeReturn(String message);

        void IndexSendCodeError();

        void IndexRegisterReturn(int uid);

        void UserUserInfoReturn();

        void IndexPublicInfoReturn();
    }

    interface Presenter extends IPresenter<View> {
        void IndexSendCode(String mobile);

        void IndexRegister(String mobile, String checkcode, String password, String openid, String sex, String maxage, String birthday);

        void UserUserInfo();

        void IndexPublicInfo();
    }
}
