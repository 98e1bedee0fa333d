/*
 * Declares the two sides of the new-password flow: the presenter takes account, verification code
 * and new password, and the view receives the server's message on success.
 */
package com.ixralin.life.ui.setnewpassword;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;

public class SetNewPasswordContract {
    interface Presenter extends IPresenter<SetNewPasswordContract.View> {
        void IndexForget(String account,String validcode,String password);
    }

    interface View extends IView {
        void IndexForgetReturn(String msg);
    }
}
