// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: session types (person to person only here).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
