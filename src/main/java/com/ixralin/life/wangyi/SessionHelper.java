/*
 * Wires the app's chat hooks into the NIM UI kit. init installs a session listener that routes
 * chat-screen actions to app screens and the blacklist API. It then registers the custom
 * attachment parser and maps each attachment class to the view holder that draws it. Both steps
 * act on global kit and SDK state and keep nothing in this class.
 */
package com.ixralin.life.wangyi;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachParser;
import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.MsgViewHolderDefault;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.MsgViewHolderXg;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.MsgViewHolderXgLocal;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.XGAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.xg.XGAttachmentLocal;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.event.detail.XGDetailActivity;
import com.ixralin.life.utils.GlideLoader;
import com.ixralin.life.utils.IntentUtil;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class SessionHelper {

    public static void init() {
        // 设置会话中点击事件响应处理
        setSessionListener();
        registerViewHolders();
    }

    private static void registerViewHolders() {
        // The parser turns incoming custom attachment payloads into attachment objects, and each
        // mapping below picks a view holder by that object's class.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(XGAttachment.class, MsgViewHolderXg.class);
        NimUIKit.registerMsgItemViewHolder(XGAttachmentLocal.class, MsgViewHolderXgLocal.class);
        // CustomAttachment gets the default holder, while XGAttachment and XGAttachmentLocal each
        // get their own holder.
        NimUIKit.registerMsgItemViewHolder(CustomAttachment.class, MsgViewHolderDefault.class);
    }

    /**
     * 设置会话中点击事件响应处理
     */
    private static void setSessionListener() {
        SessionEventListener listener = new SessionEventListener() {
            @Override
            public void UserAddBlack(String buid) {
                // Sends the blocked user's id with the current user's base params to the blacklist
                // endpoint. The server's msg field is toasted for any response body, so success
                // and refusal look alike to the user.
                HttpParams params = API.getUserParams();
                params.put("buid", buid);
                API.buildRequest(params, API.USERADDBLACK).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastConter.getInstance().show(JSON.parseObject(s).getString("msg"));
                    }
                });

            }

            @Override
            public void IndexMyXgList(Activity activity, String yxuser) {
                // Opens the list screen for the given chat account through the shared intent
                // helper.
                IntentUtil.StartMyXGListActivity(activity, yxuser);
            }

            @Override
            public void choosePic(Activity activity, ArrayList<String> list) {
                // Hands the picture list to GlideLoader's single-pick opener for the calling
                // activity.
                GlideLoader.openOne(activity, list);
            }

            @Override
            public void StartXGDetailActivity(Activity activity, String tpid, int state) {
                Intent intent = new Intent(activity, XGDetailActivity.class);
                intent.putExtra("tpid", tpid);
                // state doubles as the request code, so the caller's onActivityResult can tell
                // which action the detail screen is returning from.
                activity.startActivityForResult(intent, state);
            }
        };
        // Once set, the kit calls these methods from its session screens; nothing in this class
        // calls them directly.
        NimUIKit.setSessionListener(listener);
    }
}
