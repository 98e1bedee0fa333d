// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: the login state.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED
}
