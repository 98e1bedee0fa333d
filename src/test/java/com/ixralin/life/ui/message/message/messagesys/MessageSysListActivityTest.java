/*
 * Covers the system-message screen reached from the overview header. One user posts, and a second
 * user registers and reports that post. That gives the second user two system messages: a report
 * receipt whose card opens the post, and the registration welcome whose card opens a planet.
 * Opening the screen then clears the header's system count.
 */
package com.ixralin.life.ui.message.message.messagesys;

import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.post;
import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest;
import com.ixralin.life.ui.event.EventActivity;
import com.ixralin.life.ui.event.detail.XGDetailActivity;

import org.junit.Test;

/** J33: system messages: the welcome on registering and the receipt of a report, each with its card. */
public class MessageSysListActivityTest extends AppTest {

    @Test
    public void theWelcomeAndAReportReceiptOpenTheirPlanetAndPost() {
        signIn("15900090501");
        String tpid = post("阿壬", "今天毕业了");
        // signIn without as keeps this user as the one acting, so the report and the later message
        // list belong to the reporter.
        signIn("15900090502");
        // Type "1" selects the report category; the content is the free text sent with it.
        call(API.INDEXREPORT, "tpid", tpid, "type", "1", "content", "广告");

        RecyclerView conversations = ChatSetNameActivityTest.conversations();
        // Count 2 is the welcome from registering plus the receipt for this report.
        waitFor(() -> conversations.getChildCount() > 0 && "2".equals(text(conversations.getChildAt(0), R.id.header_message_sys_count)));
        conversations.getChildAt(0).findViewById(R.id.header_message_sys_layout).performClick();
        MessageSysListActivity messages = next((Activity) conversations.getContext(), MessageSysListActivity.class);
        RecyclerView list = messages.findViewById(R.id.activity_list_recycler);
        waitFor(() -> list.getChildCount() >= 2);

        // The receipt is newer, so it comes first; the welcome is at index 1.
        View report = list.getChildAt(0);
        // The title names the category chosen by type "1", not the content text that was sent.
        assertEquals("你的举报（垃圾广告）已收到，我们会尽快处理", text(report, R.id.item_messagesyslist_3_title));
        assertEquals("阿壬", text(report, R.id.item_messagesyslist_3_username));
        assertEquals("今天毕业了", text(report, R.id.item_messagesyslist_3_content));
        report.findViewById(R.id.item_messagesyslist_3_root).performClick();
        // The report card opens the reported post's detail with its tpid.
        Intent intent = shadowOf(messages).getNextStartedActivity();
        assertEquals(XGDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tpid, intent.getStringExtra("tpid"));

        View welcome = list.getChildAt(1);
        assertEquals("欢迎你，去此刻星球写下第一点星光吧", text(welcome, R.id.item_messagesyslist_1_title));
        assertEquals("此刻", text(welcome, R.id.item_messagesyslist_1_name));
        welcome.findViewById(R.id.item_messagesyslist_1_root).performClick();
        intent = shadowOf(messages).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());
        // The welcome card opens the planet screen with eid "1".
        assertEquals("1", intent.getStringExtra("eid"));
        View header = conversations.getChildAt(0);
        // After the system messages are viewed, the header's system count is hidden.
        waitFor(() -> header.findViewById(R.id.header_message_sys_count).getVisibility() == View.GONE);
    }
}
