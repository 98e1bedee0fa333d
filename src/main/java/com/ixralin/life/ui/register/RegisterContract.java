/*
 * Pairs the presenter's registered-number check with the view callback that receives its integer
 * status.
 */
package com.ixralin.life.ui.register;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;

public class RegisterContract {

    interface Presenter extends IPresenter<View> {
        void IndexCheckTel(String phone);//判断手机是否注册
    }

    interface View extends IView {
        void IndexCheckTelReturn(int statu);//判断手机是否注册
    }
}
