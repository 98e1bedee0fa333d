// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: the attachment of a team notification. This
// in-process service has no teams, so no message carries one.
package com.netease.nimlib.sdk.msg.attachment;

public abstract class NotificationAttachment implements MsgAttachment {
}
