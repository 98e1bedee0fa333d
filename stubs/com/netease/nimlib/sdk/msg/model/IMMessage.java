// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: a message as one account stores it.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface IMMessage {
    String getUuid();

    /** The other account of the session. */
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    MsgTypeEnum getMsgType();

    MsgDirectionEnum getDirect();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    String getContent();

    void setContent(String content);

    MsgAttachment getAttachment();

    CustomMessageConfig getConfig();

    void setConfig(CustomMessageConfig config);

    long getTime();
}
