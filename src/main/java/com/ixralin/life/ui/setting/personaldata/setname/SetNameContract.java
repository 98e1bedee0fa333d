/*
 * Pairs the name screen's view, which receives the edit, random-name and used-name results, with
 * the presenter that starts those three requests; each answer arrives through the matching Return
 * method.
 */
package com.ixralin.life.ui.setting.personaldata.setname;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;
import com.ixralin.life.result.UserUsedNameResult;

import java.util.List;

public class SetNameContract {

    interface View extends IView {
        void UserEdituserReturn(String s);

        void UserRandomnameReturn(String s);
        void UserUsednameReturn(List<UserUsedNameResult> list);
    }

    interface Presenter extends IPresenter<View> {
        void UserEdituser(String username, String sex, String maxage, String birthday);

        void UserRandomname();

        void UserUsedname();
    }
}
