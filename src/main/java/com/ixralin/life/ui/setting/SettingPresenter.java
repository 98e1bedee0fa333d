/*
 * Performs the profile edit by issuing a UserEditUserRequest bound to the lifecycle provider and,
 * on success, passes the message to the view if one is still attached.
 */
package com.ixralin.life.ui.setting;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.UserEditUserRequest;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    public SettingPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void UserEdituser(String username, String sex, String maxage, String birthday) {
        new UserEditUserRequest() {
            @Override
            public void onSuccessResult(String msg) {
                // Skips the callback when no view is attached or its reference has been cleared,
                // so a response that arrives after the screen closed is dropped.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UserEdituserReturn(msg);
                }
            }
        }.UserEditUser(getProvider(), username, sex, maxage, birthday);
    }

}
