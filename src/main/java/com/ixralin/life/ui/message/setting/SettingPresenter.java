/*
 * Extends the base presenter with only a constructor that passes the lifecycle provider up;
 * SettingFragment binds no presenter.
 */
package com.ixralin.life.ui.message.setting;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    public SettingPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }
}
