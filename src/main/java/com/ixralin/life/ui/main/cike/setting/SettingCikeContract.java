/*
 * Declares the settings screen's single save call and the view callback that receives the server's
 * reply string.
 */
package com.ixralin.life.ui.main.cike.setting;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;

public class SettingCikeContract {
    interface View extends IView {


        void UserEdituserReturn(String data);


    }

    interface Presenter extends IPresenter<View> {


        void UserEdituser(String u_name, String u_sex, String u_maxage, String u_birthdate);


    }
}
