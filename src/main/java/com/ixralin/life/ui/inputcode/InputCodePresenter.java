/*
 * Runs the server calls for the verification-code screen, each as an anonymous request subclass
 * whose overridden success or error callback reports back to the view. Requests are started with
 * getProvider(), the lifecycle provider handed to the constructor. Before calling the view most
 * callbacks check that the view holder and its target are both non-null, and drop the result
 * otherwise. The profile call also stores the user's details in Preferences and logs the chat SDK
 * in with the stored account and token.
 */
package com.ixralin.life.ui.inputcode;

import android.util.Log;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.trello.rxlifecycle.LifecycleProvider;
import com.ixralin.life.base.BasePresenter;
import com.ixralin.life.request.IndexPublicInfoRequest;
import com.ixralin.life.request.IndexRegisterRequest;
import com.ixralin.life.request.IndexSendCodeRequest;
import com.ixralin.life.request.UserUserInfoRequest;
import com.ixralin.life.result.IndexPublicInfoResult;
import com.ixralin.life.result.UserUserInfoResult;
import com.ixralin.life.utils.Preferences;

public class InputCodePresenter extends BasePresenter<InputCodeContract.View> implements InputCodeContract.Presenter {

    /**
     * The provider, normally the activity itself, is kept by the base class and passed to every
     * request through getProvider().
     */
    public InputCodePresenter(LifecycleProvider mProvider) {
        super(mProvider);
    }

    @Override
    public void IndexSendCode(String mobile) {
        new IndexSendCodeRequest() {
            @Override
            public void onSuccessResult(String message) {
                // If either the holder or the view it refers to is null, the result is silently
                // dropped.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().IndexSendCodeReturn(message);
            }

            @Override
            public void onErrorResult(String error) {
                // The error text is not passed on; the view only re-enables its send button.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().IndexSendCodeError();
            }
        }.IndexSendCode(getProvider(), mobile);
    }

    @Override
    public void IndexRegister(String mobile, String checkcode, String password, String openid, String sex, String maxage, String birthday) {
        // Only the success callback is overridden, so a failed registration does whatever
        // IndexRegisterRequest does by default and the view gets no callback.
        new IndexRegisterRequest() {
            @Override
            public void onSuccessResult(Integer uid) {
                // The Integer is unboxed for IndexRegisterReturn, so a null uid would throw a
                // NullPointerException here.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().IndexRegisterReturn(uid);
            }
        }.IndexRegister(getProvider(), mobile, checkcode, password, openid, sex, maxage, birthday);
    }

    @Override
    public void UserUserInfo() {
        new UserUserInfoRequest() {
            @Override
            public void onSuccessResult(UserUserInfoResult userUserInfoResult) {
                // All profile fields are written before the chat login because the login reads the
                // account and token back from Preferences. These writes happen even if the view is
                // gone.
                Preferences.getInstance().saveTel(userUserInfoResult.getU_tel());
                Preferences.getInstance().saveSex(userUserInfoResult.getU_sex());
                Preferences.getInstance().saveUsername(userUserInfoResult.getU_name());
                Preferences.getInstance().saveBirthday(userUserInfoResult.getU_birthday());
                Preferences.getInstance().saveMaxage(userUserInfoResult.getU_maxage());
                Preferences.getInstance().saveUYxUser(userUserInfoResult.getU_yx_user());
                Preferences.getInstance().saveUYxToken(userUserInfoResult.getU_yx_token());

                // A session that is already logged in is left as is and only logged, so a second
                // login is not attempted.
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    Log.i("NimUIKit", Preferences.getInstance().getUYxUser() + "\n聊天系统已登录");
                } else {
                    // The callbacks only write to the log; success or failure of the chat login
                    // does not affect the rest of this method.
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

                // The view is told right after the chat login is started, without waiting for its
                // result, so navigation goes ahead even if that login later fails.
                if (getBaseView() != null && getBaseView().get() != null)
                    getView().UserUserInfoReturn();
            }
        }.UserUserInfo(getProvider());
    }

    @Override
    public void IndexPublicInfo() {
        new IndexPublicInfoRequest() {
            @Override
            public void onSuccessResult(IndexPublicInfoResult indexPublicInfoResult) {
                // The result object is not read here; the view only re-shows the support dialog.
                getView().IndexPublicInfoReturn();
            }
        }.IndexPublicInfo(getProvider());
    }
}
