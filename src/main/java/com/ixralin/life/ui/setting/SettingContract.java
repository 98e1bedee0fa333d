/*
 * Declares a presenter that edits the user's username, sex, maxage and birthday, and a view that
 * receives the server message on success.
 */
package com.ixralin.life.ui.setting;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;

public class SettingContract {
    interface Presenter extends IPresenter<SettingContract.View> {
        void UserEdituser(String username, String sex, String maxage, String birthday);

    }

    interface View extends IView {
        void UserEdituserReturn(String msg);
    }

}
