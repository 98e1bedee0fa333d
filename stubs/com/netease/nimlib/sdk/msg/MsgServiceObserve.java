// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served in-process by LocalIm: change notifications.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {
    /** observer gets the changed recent contacts; register false removes it. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);
}
