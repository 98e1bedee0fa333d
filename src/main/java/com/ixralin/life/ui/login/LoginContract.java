/*
 * Declares the login screen's roles: the presenter starts the number check, login and profile
 * calls, and the view gets each one's result.
 */
package com.ixralin.life.ui.login;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;

public class LoginContract {
    interface View extends IView {
        void IndexCheckTelReturn(int status);

        void IndexLoginReturn(int u_id);

        void UserUserInfoReturn();
    }

    interface Presenter extends IPresenter<View> {
        void IndexCheckTel(String mobile);

        void IndexLogin(String mobile, String password, String openid);

        void UserUserInfo();
    }
}
