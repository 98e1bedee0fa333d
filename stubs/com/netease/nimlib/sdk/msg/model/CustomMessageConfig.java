// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: per-message options. enableRoute false keeps a
// sent message from being delivered, enableUnreadCount false keeps it out of the receiver's unread
// count; history and roaming are server features with nothing to do here.
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
    public boolean enableRoute = true;
    public boolean enableUnreadCount = true;
}
