/*
 * Turns each contract call into a network request object and forwards only its success result to
 * the view. Every request is bound to the lifecycle provider passed to the constructor.
 */
package com.ixralin.life.ui.setting.personaldata.setname;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.UserEditUserRequest;
import com.ixralin.life.request.UserRandomNameRequest;
import com.ixralin.life.request.UserUsedNameRequest;
import com.ixralin.life.result.UserUsedNameResult;

import java.util.List;

public class SetNamePresenter extends BasePresenter<SetNameContract.View> implements SetNameContract.Presenter {
    public SetNamePresenter(LifecycleProvider provider) {
        super(provider);
    }

    @Override
    public void UserEdituser(String username, String sex, String maxage, String birthday) {
        // Username, sex, max age and birthday are passed to the request in that order, exactly as
        // received.
        new UserEditUserRequest() {
            @Override
            public void onSuccessResult(String s) {
                // Checks both the stored view reference and the view it holds, so a reply that
                // arrives after the view is gone is dropped instead of reaching a closed screen.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UserEdituserReturn(s);
                }
            }
        }.UserEditUser(getProvider(), username, sex, maxage, birthday);
    }

    @Override
    public void UserRandomname() {
        new UserRandomNameRequest() {
            @Override
            public void onSuccessResult(String s) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UserRandomnameReturn(s);
                }
            }
        }.UserRandomName(getProvider());
    }

    @Override
    public void UserUsedname() {
        new UserUsedNameRequest() {
            @Override
            public void onSuccessResult(List<UserUsedNameResult> list) {
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UserUsednameReturn(list);
                }
            }
        }.UserUsedName(getProvider());
    }


}
