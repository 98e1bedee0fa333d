// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: storing, sending and querying messages of the
// logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /** Decodes the custom attachments of delivered messages. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Stores the message in this account only; notify tells the recent-contact observers. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /** Stores the message and delivers a copy to its session's account (unless its config forbids routing). */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** One entry per session, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    void deleteRecentContact(RecentContact recent);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    /** The session's messages, oldest first (used by the stand-in chat screen). */
    List<IMMessage> queryMessageListBlock(String account, SessionTypeEnum sessionType);
}
