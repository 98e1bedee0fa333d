// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: whether a message was sent (Out) or received (In)
// by the account that stores it.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
