/*
 * Builds the one-line summary shown for a recent conversation, chosen by the type of its latest
 * message. Most types map to a fixed bracketed label, and text returns the message content. Tip
 * looks up the stored message by its id, and notification hands off to the team-notification
 * helper.
 */
package com.netease.nim.uikit.api.model.recent;

import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 最近联系人列表定制
 */
public class RecentCustomization implements Serializable {

    // 最近联系人列表的消息摘要，用户可以自定义
    public String getDefaultDigest(RecentContact recent) {
        String digest = "";
        switch (recent.getMsgType()) {
            case text:
                digest = recent.getContent();
                break;
            case image:
                digest = "[图片]";
                break;
            case video:
                digest = "[视频]";
                break;
            case audio:
                digest = "[语音消息]";
                break;
            case location:
                digest = "[位置]";
                break;
            case file:
                digest = "[文件]";
                break;
            case tip:{
                List<String> uuids = new ArrayList<>(1);
                uuids.add(recent.getRecentMessageId());
                // Blocking lookup of the latest message by its uuid. A null or empty result falls
                // back to the fixed label rather than an empty digest.
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && msgs.size() > 0) {
                    digest = msgs.get(0).getContent();
                } else {
                    digest = "[通知提醒]";
                }
            }
            break;
            case notification:
                // The cast assumes every notification-type contact carries a
                // NotificationAttachment. The contact id and sender account are passed so the
                // helper can compose the text.
                NotificationAttachment attachment = (NotificationAttachment) recent.getAttachment();
                digest = TeamNotificationHelper.getTeamNotificationText(recent.getContactId(), recent.getFromAccount(), attachment);
                break;
            case robot:
                digest = "[机器人消息]";
                break;
            // Every custom attachment gets this one label, whatever its custom subtype.
            case custom: {
                digest = "[星光]";
            } break;
            // Any type not listed above lands here. Note the label keeps a trailing space.
            default:
                digest = "[表情] ";
                break;
        }

        return digest;
    }
}
