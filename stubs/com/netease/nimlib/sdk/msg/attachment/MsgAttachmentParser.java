// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: turns a custom attachment's JSON back into an
// attachment (registered through MsgService.registerCustomAttachmentParser).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
