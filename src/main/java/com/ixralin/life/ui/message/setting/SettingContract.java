/*
 * Declares empty view and presenter interfaces for the settings screen, adding nothing to the base
 * interfaces.
 */
package com.ixralin.life.ui.message.setting;

import com.ixralin.life.base.IPresenter;
import com.ixralin.life.base.IView;

public class SettingContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }

}
