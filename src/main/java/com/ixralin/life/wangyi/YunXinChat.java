/*
 * Starts a one-to-one chat with another account after checks. toChat rejects chatting with the
 * stored own account, logs into the chat SDK with the stored account and token when not already
 * logged in, then asks the server for chat-list entries. If the server returns at least one entry,
 * the P2P session opens with that entry's r_busername. An empty list sends the user to a screen to
 * set a name first. The activity is kept in a static field between the request and its callback,
 * so the latest toChat call decides which activity opens the next screen.
 */
package com.ixralin.life.wangyi;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.http.API;
import com.ixralin.life.result.IndexChatListResult;
import com.ixralin.life.result.IndexGuestListResult;
import com.ixralin.life.utils.IntentUtil;
import com.ixralin.life.utils.Preferences;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YunXinChat {

    /**
     * Kept statically; the chat-list callback opens the session from mActivity, with the account
     * it was asked about.
     */
    private static Activity mActivity;
    private static String mAccount;

    public static void toChat(Activity activity, String yxuser,
                              IndexXGView myXGView, IndexGuestListResult guestListResult) {
        // Both fields are overwritten on every call, before any check, so a still-pending earlier
        // lookup will open its screen from this newer activity.
        mActivity = activity;
        mAccount = yxuser;
        // yxuser must not be null. Matching the stored own account shows a toast and stops there.
        if (yxuser.equals(Preferences.getInstance().getUYxUser())) {
            ToastConter.getInstance().show("不能和自己聊天");
        } else {
            // Already logged in, so the server lookup runs straight away.
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                IndexChatList(yxuser, myXGView, guestListResult);
            } else {
                // Login is tried only when both the stored account and token are non-empty;
                // otherwise the user is told to log in again.
                if (!"".equals(Preferences.getInstance().getUYxUser()) &&
                        !"".equals(Preferences.getInstance().getUYxToken())) {
                    NimUIKit.login(new LoginInfo(Preferences.getInstance().getUYxUser(),
                            Preferences.getInstance().getUYxToken()), new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo loginInfo) {
                            Log.i("NimUIKit", Preferences.getInstance().getUYxUser() + "\n聊天系统登录成功");
                            // The lookup runs only after a successful login; the failure and
                            // exception callbacks below just log, so the user sees no change on
                            // screen.
                            IndexChatList(yxuser, myXGView, guestListResult);
                        }

                        @Override
                        public void onFailed(int i) {
                            Log.i("NimUIKit", Preferences.getInstance().getUYxUser() + "\n聊天系统登录失败" + i);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            Log.i("NimUIKit", Preferences.getInstance().getUYxUser() +
                                    "\n聊天系统登录异常" + throwable.getMessage());
                        }
                    });
                } else {
                    ToastConter.getInstance().show("帐号信息错误，请登录后重试");
                }
            }
        }
    }

    private static void IndexChatList(String yxuser, IndexXGView xgView, IndexGuestListResult guestListResult) {
        // Sends the target account with the user's base params; the reply is JSON whose info array
        // holds the chat-list entries.
        HttpParams params = API.getUserParams();
        params.put("yxuser", yxuser);
        API.buildRequest(params, API.INDEXCHATLIST).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject jsonObject = JSON.parseObject(s);
                JSONArray info = jsonObject.getJSONArray("info");
                // A refused request carries no list in info; its message is shown instead.
                if (info == null) {
                    ToastConter.getInstance().show(jsonObject.getString("msg"));
                    return;
                }
                List<IndexChatListResult> listResultList =
                        JSON.parseArray(info.toJSONString(), IndexChatListResult.class);
                // A null or empty list both lead to the set-name screen.
                if (listResultList != null && listResultList.size() > 0) {
                    // Only the first entry is used; its r_busername is the third argument to the
                    // kit's P2P session start.
                    NimUIKit.startP2PSession(mActivity, yxuser, listResultList.get(0).getR_busername());
                } else {
                    // With no entry yet, the set-name screen receives the account plus the xgView
                    // and guestListResult that were passed to toChat.
                    IntentUtil.StartChatSetNameActivity(mActivity, yxuser, xgView, guestListResult);
                }
            }
        });
    }
}
