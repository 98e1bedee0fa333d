// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), the classes the project carries no copy of:
// the digest of a team notification. The in-process IM service has no teams, so this only labels one.
package com.netease.nim.uikit.business.session.helper;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

public class TeamNotificationHelper {

    /**
     * All arguments are ignored here; the UI kit builds the text from the attachment.
     */
    public static String getTeamNotificationText(String tid, String fromAccount, NotificationAttachment attachment) {
        return "[群通知]";
    }
}
