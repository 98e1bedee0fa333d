/*
 * Runs the login screen's server calls, each as an anonymous request subclass started with
 * getProvider() whose success callback forwards the result to the view only when the view holder
 * and its target are both non-null. Only success callbacks are overridden, so failures follow each
 * request class's own default. The profile call stores the user's details in Preferences and logs
 * the chat SDK in with the stored account and token before telling the view.
 */
package com.ixralin.life.ui.login;

import android.util.Log;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexCheckTelRequest;
import com.ixralin.life.request.IndexLoginRequest;
import com.ixralin.life.request.UserUserInfoRequest;
import com.ixralin.life.result.UserUserInfoResult;
import com.ixralin.life.utils.Preferences;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexCheckTel(String mobile) {
        new IndexCheckTelRequest() {
            @Override
            public void onSuccessResult(Integer status) {
                // The Integer status is unboxed for IndexCheckTelReturn, so a null status would
                // throw a NullPointerException here.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().IndexCheckTelReturn(status);
            }
        }.IndexCheckTel(getProvider(), mobile);
    }

    @Override
    public void IndexLogin(String mobile, String password, String openid) {
        new IndexLoginRequest() {
            @Override
            public void onSuccessResult(Integer u_id) {
                // Results arriving when the holder or its target is null are dropped, so the
                // screen never proceeds to the profile fetch.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().IndexLoginReturn(u_id);
            }
        }.IndexLogin(getProvider(), mobile, password, openid);
    }

    @Override
    public void UserUserInfo() {
        new UserUserInfoRequest() {
            @Override
            public void onSuccessResult(UserUserInfoResult userUserInfoResult) {
                // Preferences are written first because the chat login below reads its account and
                // token back from them; this happens even if the view is gone.
                Preferences.getInstance().saveTel(userUserInfoResult.getU_tel());
                Preferences.getInstance().saveSex(userUserInfoResult.getU_sex());
                Preferences.getInstance().saveUsername(userUserInfoResult.getU_name());
                Preferences.getInstance().saveBirthday(userUserInfoResult.getU_birthday());
                Preferences.getInstance().saveMaxage(userUserInfoResult.getU_maxage());
                Preferences.getInstance().saveUYxUser(userUserInfoResult.getU_yx_user());
                Preferences.getInstance().saveUYxToken(userUserInfoResult.getU_yx_token());

                // An existing logged-in chat session is kept and only logged.
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    Log.i("NimUIKit", Preferences.getInstance().getUYxUser() + "\n聊天系统已登录");
                } else {
                    // The login's outcome is only logged and never reaches the view.
                    NimUIKit.login(new LoginInfo(Preferences.getInstance().getUYxUser(), Preferences.getInstance().getUYxToken()), new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo loginInfo) {
                            Log.i("NimUIKit", Preferences.getInstance().getUYxUser() + "\n聊天系统登录成功");
                        }

                        @Override
                        public void onFailed(int i) {
                            Log.i("NimUIKit", Preferences.getInstance().getUYxUser() + "\n聊天系统登录失败" + i);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            Log.i("NimUIKit", Preferences.getInstance().getUYxUser() + "\n聊天系统登录异常" + throwable.getMessage());
                        }
                    });
                }

                // Called right after the chat login starts, not after it finishes, so the main
                // screen can open before chat is connected.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().UserUserInfoReturn();
            }
        }.UserUserInfo(getProvider());
    }
}
