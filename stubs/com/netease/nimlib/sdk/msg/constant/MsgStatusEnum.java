// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: message states.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success
}
