/*
 * Sends the edited profile fields to the server in one request, forwarding the arguments unchanged
 * and in order. If the view is still attached when the request succeeds, the server's reply string
 * goes to UserEdituserReturn.
 */
package com.ixralin.life.ui.main.cike.setting;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.UserEditUserRequest;

public class SettingCikePresenter extends BasePresenter<SettingCikeContract.View> implements SettingCikeContract.Presenter {
    public SettingCikePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void UserEdituser(String u_name, String u_sex, String u_maxage, String u_birthdate) {
        new UserEditUserRequest() {
            @Override
            public void onSuccessResult(String data) {
                if (getBaseView() == null || getBaseView().get() == null) {
                    return;
                }
                getView().UserEdituserReturn(data);
            }
        }.UserEditUser(getProvider(), u_name, u_sex, u_maxage, u_birthdate);
    }
}
