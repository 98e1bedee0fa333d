/*
 * Pairs the personal-data view and presenter. The presenter sends an edit with username, sex code,
 * max age and birthday, and the view receives the reply message.
 */
package com.ixralin.life.ui.setting.personaldata;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;

public class PersonalDataContract {

    interface View extends IView {

        void UserEdituserReturn(String message);
    }

    interface Presenter extends IPresenter<View> {
        void UserEdituser(String username, String sex, String maxage, String birthday);
    }
}
