// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the in-process service behind
// NIMClient.getService. It keeps each account's messages in memory; a sent message is stored for the
// sender and a copy is delivered to the other account of the session (custom attachments travel as
// JSON through the registered parser). Recent contacts are derived from the stored messages (last
// message, unread count). Callbacks and observers run on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class LocalIm implements AuthService, MsgService, MsgServiceObserve {

    static final LocalIm INSTANCE = new LocalIm();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String account;
    private MsgAttachmentParser parser;
    private final Map<String, List<IMMessage>> messages = new HashMap<>();
    private final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    private LocalIm() {
    }

    /** A new outgoing message from the logged-in account (MessageBuilder). */
    public static IMMessage newMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                                       String content, MsgAttachment attachment) {
        return new Message(UUID.randomUUID().toString(), sessionId, sessionType, INSTANCE.account, msgType,
                MsgDirectionEnum.Out, content, attachment, System.currentTimeMillis());
    }

    synchronized StatusCode getStatus() {
        return account == null ? StatusCode.UNLOGIN : StatusCode.LOGINED;
    }

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        return new Result<>(info);
    }

    @Override
    public synchronized void logout() {
        account = null;
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public synchronized InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        store(account, message, notify);
        return new Result<>(null);
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The resend argument is ignored, and the status becomes success at once. No delivery step
        // can fail here, unlike the NetEase SDK, where sending goes to a server and the outcome is
        // reported later.
        message.setStatus(MsgStatusEnum.success);
        store(account, message, true);
        CustomMessageConfig config = message.getConfig();
        if (config == null || config.enableRoute) {
            MsgAttachment attachment = message.getAttachment();
            if (message.getMsgType() == MsgTypeEnum.custom) {
                attachment = parser == null ? null : parser.parse(attachment.toJson(true));
            }
            Message copy = new Message(message.getUuid(), message.getFromAccount(), message.getSessionType(),
                    message.getFromAccount(), message.getMsgType(), MsgDirectionEnum.In, message.getContent(),
                    attachment, message.getTime());
            copy.setConfig(config);
            copy.setStatus(MsgStatusEnum.success);
            store(message.getSessionId(), copy, true);
        }
        return new Result<>(null);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>(recentsOf(account).values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return new Result<>(list);
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact recent) {
        recentsOf(account).remove(recent.getContactId());
    }

    @Override
    public synchronized void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
        // The sessionType argument is ignored, since P2P is the only session type here. Only a
        // contact whose unread count is above zero gets replaced and announced to observers.
        Recent recent = (Recent) recentsOf(account).get(contactId);
        if (recent != null && recent.unread > 0) {
            Recent read = new Recent(recent.message, 0);
            recentsOf(account).put(contactId, read);
            notifyRecent(read);
        }
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messagesOf(account)) {
            if (uuids.contains(message.getUuid())) {
                found.add(message);
            }
        }
        return found;
    }

    @Override
    public synchronized List<IMMessage> queryMessageListBlock(String contactId, SessionTypeEnum sessionType) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messagesOf(account)) {
            if (message.getSessionId().equals(contactId) && message.getSessionType() == sessionType) {
                found.add(message);
            }
        }
        return found;
    }

    @Override
    public synchronized void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        if (register) {
            recentObservers.add(observer);
        } else {
            recentObservers.remove(observer);
        }
    }

    /** Adds the message to owner's store and makes it the session's recent contact. */
    private void store(String owner, IMMessage message, boolean notify) {
        messagesOf(owner).add(message);
        Recent old = (Recent) recentsOf(owner).get(message.getSessionId());
        boolean unread = message.getDirect() == MsgDirectionEnum.In
                && (message.getConfig() == null || message.getConfig().enableUnreadCount);
        Recent recent = new Recent(message, (old == null ? 0 : old.unread) + (unread ? 1 : 0));
        recentsOf(owner).put(message.getSessionId(), recent);
        if (notify && Objects.equals(owner, account)) {
            notifyRecent(recent);
        }
    }

    private void notifyRecent(RecentContact recent) {
        final List<RecentContact> changed = Collections.singletonList(recent);
        for (final Observer<List<RecentContact>> observer : new ArrayList<>(recentObservers)) {
            MAIN.post(() -> observer.onEvent(changed));
        }
    }

    private List<IMMessage> messagesOf(String owner) {
        List<IMMessage> list = messages.get(owner);
        if (list == null) {
            messages.put(owner, list = new ArrayList<>());
        }
        return list;
    }

    private Map<String, RecentContact> recentsOf(String owner) {
        Map<String, RecentContact> map = recents.get(owner);
        if (map == null) {
            recents.put(owner, map = new HashMap<>());
        }
        return map;
    }

    /** A finished call: its callback gets the value on the main thread. */
    private static final class Result<T> implements AbortableFuture<T> {
        private final T value;

        Result(T value) {
            this.value = value;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback != null) {
                MAIN.post(() -> callback.onSuccess(value));
            }
        }
    }

    private static final class Message implements IMMessage {
        private final String uuid, sessionId, fromAccount;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum msgType;
        private final MsgDirectionEnum direct;
        private final MsgAttachment attachment;
        private final long time;
        private MsgStatusEnum status = MsgStatusEnum.sending;
        private String content;
        private CustomMessageConfig config;

        Message(String uuid, String sessionId, SessionTypeEnum sessionType, String fromAccount, MsgTypeEnum msgType,
                MsgDirectionEnum direct, String content, MsgAttachment attachment, long time) {
            this.uuid = uuid;
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.fromAccount = fromAccount;
            this.msgType = msgType;
            this.direct = direct;
            this.content = content;
            this.attachment = attachment;
            this.time = time;
        }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public CustomMessageConfig getConfig() { return config; }
        @Override public void setConfig(CustomMessageConfig config) { this.config = config; }
        @Override public long getTime() { return time; }
    }

    private static final class Recent implements RecentContact {
        private final IMMessage message;
        private final int unread;

        Recent(IMMessage message, int unread) {
            this.message = message;
            this.unread = unread;
        }

        @Override public String getContactId() { return message.getSessionId(); }
        @Override public String getFromAccount() { return message.getFromAccount(); }
        @Override public String getRecentMessageId() { return message.getUuid(); }
        @Override public MsgTypeEnum getMsgType() { return message.getMsgType(); }
        @Override public int getUnreadCount() { return unread; }
        @Override public long getTime() { return message.getTime(); }
        @Override public MsgAttachment getAttachment() { return message.getAttachment(); }

        @Override
        public String getContent() {
            switch (message.getMsgType()) {
                case custom:
                    return "[自定义消息]";
                case image:
                    return "[图片]";
                default:
                    return message.getContent();
            }
        }
    }
}
