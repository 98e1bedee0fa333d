// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), the classes the project carries no copy of:
// the hand-over of a message picked elsewhere (MyXGListActivity): the open chat screen sends
// xgMessage when it comes back to the front and then clears it.
package com.netease.nim.uikit.business.session.fragment;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageFragment {
    public static IMMessage xgMessage;
}
