// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: a session's entry in the recent-contact list:
// its last message and the number of received messages not read yet.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface RecentContact {
    String getContactId();

    String getFromAccount();

    String getRecentMessageId();

    MsgTypeEnum getMsgType();

    int getUnreadCount();

    /** The last message's text; "[自定义消息]" for a custom message, "[图片]" for an image. */
    String getContent();

    long getTime();

    MsgAttachment getAttachment();
}
