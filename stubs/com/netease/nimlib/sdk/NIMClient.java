// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: the entry point; every service is the one
// in-process LocalIm.
package com.netease.nimlib.sdk;

public class NIMClient {

    /** AuthService, MsgService or MsgServiceObserve. */
    public static <T> T getService(Class<T> clazz) {
        // Any service class other than these three throws ClassCastException here.
        return clazz.cast(LocalIm.INSTANCE);
    }

    public static StatusCode getStatus() {
        return LocalIm.INSTANCE.getStatus();
    }
}
