// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), the classes the project carries no copy of:
// login, the chat screen, the session actions and the view holder registered per attachment class.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;
import java.util.Map;

public final class NimUIKit {

    private static SessionEventListener sessionListener;
    private static final Map<Class<?>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(callback);
        return future;
    }

    /** Opens the chat with account, titled title. */
    public static void startP2PSession(Context context, String account, String title) {
        P2PMessageActivity.start(context, account, title);
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    /** Messages whose attachment is of this class (or a subclass without its own) are drawn by viewHolder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** The view holder registered for the class or its nearest superclass; null if none. */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(Class<?> attachmentClass) {
        for (Class<?> c = attachmentClass; c != null; c = c.getSuperclass()) {
            if (viewHolders.containsKey(c)) {
                return viewHolders.get(c);
            }
        }
        return null;
    }
}
