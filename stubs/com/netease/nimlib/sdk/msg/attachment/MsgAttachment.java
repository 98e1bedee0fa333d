// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: a message's attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    /** The attachment as the JSON text a MsgAttachmentParser reads back. */
    String toJson(boolean send);
}
