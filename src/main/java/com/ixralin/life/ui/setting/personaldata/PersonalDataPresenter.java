/*
 * Sends profile edits through an anonymous UserEditUserRequest bound to the lifecycle provider
 * given at construction, and on success forwards the response string to the view. The reply is
 * passed on only while the base view reference is set and still holds a view.
 */
package com.ixralin.life.ui.setting.personaldata;

import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.UserEditUserRequest;

public class PersonalDataPresenter extends BasePresenter<PersonalDataContract.View> implements PersonalDataContract.Presenter {
    public PersonalDataPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void UserEdituser(String username, String sex, String maxage, String birthday) {
        new UserEditUserRequest() {
            @Override
            public void onSuccessResult(String s) {
                // Both checks are needed: the reference object itself may be absent, or it may no
                // longer point to a view once the screen is gone.
                if (getBaseView() != null && getBaseView().get() != null) {
                    getView().UserEdituserReturn(s);
                }
            }
        }.UserEditUser(getProvider(), username, sex, maxage, birthday);

    }
}
