/*
 * Covers the messages page of the centre: an overview header with system and interaction counts,
 * and a conversation row for each chat partner. Each case builds its data through two or more
 * signed-in users. It uses server calls, NIM messages and the shared helpers from the chat-name
 * test, then switches back to the first user and reads the list. The list's child 0 is the header
 * and each later child is one conversation.
 */
package com.ixralin.life.ui.message.message;

import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.as;
import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.post;
import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J31: the messages overview (system and interaction counts) and the conversation list. */
public class MessageFragmentTest extends AppTest {

    @Test
    public void showsCountsAndConversationsAndIgnoreClearsTheCounts() {
        // signIn returns the numeric user id, which is later matched against the uid column of the
        // server's notices. as switches to that user and returns the handle that messages are
        // addressed to.
        int me = signIn("15900090301");
        String mine = as(me);
        String tpid = post("阿戊", "第一份工作");
        as(signIn("15900090302"));
        // The second user's comment on the first user's post is the single interaction notice
        // counted below.
        call(API.INDEXADDCOMMENT, "tpid", tpid, "content", "加油", "username", "阿己", "replyid", "");
        call(API.INDEXCHAT, "username", "阿己", "yxuser", mine, "tpid", tpid);
        // The false argument marks this as a first send, not a resend. This one message gives the
        // row its unread count of 1.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(mine, SessionTypeEnum.P2P, "在吗"), false);
        as(me);

        RecyclerView list = ChatSetNameActivityTest.conversations();
        // The header's time field fills in only once the overview data has arrived. Two children
        // alone would only prove that the rows are bound.
        waitFor(() -> list.getChildCount() == 2 && !text(list.getChildAt(0), R.id.header_message_tp_time).isEmpty());
        View header = list.getChildAt(0);
        // System count 1 is the welcome from registering; interaction count 1 is the comment made
        // above.
        assertEquals("1", text(header, R.id.header_message_sys_count));
        assertEquals("欢迎你，去此刻星球写下第一点星光吧", text(header, R.id.header_message_sys_content));
        assertEquals("1", text(header, R.id.header_message_tp_count));
        assertEquals("阿己评论了你的星光：加油", text(header, R.id.header_message_tp_content));
        View row = list.getChildAt(1);
        assertEquals("阿己", text(row, R.id.item_message_username));
        assertEquals("出生", text(row, R.id.item_message_name));
        assertEquals("在吗", text(row, R.id.item_message_content));
        // The row reuses the header's count id for the conversation's unread count.
        assertEquals("1", text(row, R.id.header_message_count));

        // Ignore hides both counts. It also marks every notice of this uid read on the server.
        // Prefixing both sides with "" compares them as strings, so a uid stored as a number or as
        // text still matches.
        header.findViewById(R.id.header_message_ignore).performClick();
        waitFor(() -> header.findViewById(R.id.header_message_sys_count).getVisibility() == View.GONE
                && header.findViewById(R.id.header_message_tp_count).getVisibility() == View.GONE);
        assertTrue(server.rows("notices").stream().filter(n -> ("" + me).equals("" + n.get("uid"))).allMatch(n -> Boolean.TRUE.equals(n.get("read"))));

        // The RecyclerView's context is the activity that hosts it, so started intents are queued
        // on that activity.
        Activity centre = (Activity) list.getContext();
        row.findViewById(R.id.item_message_root).performClick();
        // (the permission request of the centre is queued as a started activity without a component)
        waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null && shadowOf(centre).peekNextStartedActivity().getComponent() != null);
        P2PMessageActivity chat = next(centre, P2PMessageActivity.class);
        assertEquals("阿己", text(chat.getWindow().getDecorView(), R.id.nim_message_title));

        // A long press asks to delete the conversation; the left button confirms. Afterwards only
        // the header remains, which gives an item count of 1.
        row.findViewById(R.id.item_message_root).performLongClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_content) != null);
        assertEquals("确定要删除吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_twochoose_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_left).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aConversationFromOverAYearAgoShowsTheDateOfItsLastMessage() {
        int me = signIn("15900092101");
        String mine = as(me);
        String tpid = post("阿庚", "第一份工作");
        as(signIn("15900092102"));
        call(API.INDEXCHAT, "username", "阿辛", "yxuser", mine, "tpid", tpid);
        IMMessage hello = MessageBuilder.createTextMessage(mine, SessionTypeEnum.P2P, "好久不见");
        // GregorianCalendar takes a zero-based month, so Calendar.MARCH is used. The time is in
        // the default time zone, which is the same zone used when formatting.
        long sent = new GregorianCalendar(2020, Calendar.MARCH, 5, 9, 30).getTimeInMillis();
        // A dynamic proxy answers getTime with the fixed instant and hands every other call to the
        // real message, so only the timestamp is back-dated.
        NIMClient.getService(MsgService.class).sendMessage((IMMessage) Proxy.newProxyInstance(IMMessage.class.getClassLoader(),
                new Class<?>[]{IMMessage.class}, (proxy, method, args) -> "getTime".equals(method.getName()) ? sent : method.invoke(hello, args)), false);
        as(me);

        RecyclerView list = ChatSetNameActivityTest.conversations();
        waitFor(() -> list.getChildCount() == 2);
        // The row shows the full date with no zero padding, as year.month.day hour:minute, because
        // the message is over a year old.
        assertEquals("2020.3.5 9:30", text(list.getChildAt(1), R.id.item_message_time));
    }

    @Test
    public void messagesArrivingWhileTheListLoadsLeaveEachConversationOnce() {
        int me = signIn("15900090311");
        String[] partners = new String[11];
        for (int i = 0; i < partners.length; i++) {
            // Each partner gets a distinct number, from 15900090320 for i=0 through 15900090330
            // for i=10. None of them clashes with the first user's 15900090311.
            partners[i] = as(signIn("159000903" + (20 + i)));
        }
        as(me);
        for (String partner : partners) {
            call(API.INDEXCHAT, "username", "阿庚", "yxuser", partner);
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(partner, SessionTypeEnum.P2P, "你好"), false);
        }
        RecyclerView list = ChatSetNameActivityTest.conversations();
        // 11 conversations plus the header make 12 items.
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // the second message reloads the list while the pages the first one asked for are on their way
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(partners[0], SessionTypeEnum.P2P, "在吗"), false);
        // This second message follows the first at once, so the two reloads overlap.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(partners[1], SessionTypeEnum.P2P, "在吗"), false);
        // The wait lasts a fixed second of wall-clock time, so late responses from either reload
        // have time to land before the count is checked.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        // Still 12 means that neither overlapping reload added a second row for partners[0] or
        // partners[1].
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
