/*
 * Covers the interaction-notice screen reached from the overview header of the message centre. One
 * user posts, a second user comments on the post and likes it, and then the first user opens the
 * notices, reads the two entries and follows one to the post. A second case opens the screen for a
 * new user and checks the placeholder shown when there are no notices.
 */
package com.ixralin.life.ui.message.message.message;

import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.as;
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
import com.ixralin.life.ui.event.detail.XGDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J32: interaction notices, recorded when someone comments on or likes my post. */
public class MessageListActivityTest extends AppTest {

    @Test
    public void aCommentAndALikeOnMyPostShowAsNotices() {
        int me = signIn("15900090401");
        as(me);
        // post creates a post for the current user and returns its id, which the comment, the like
        // and the final detail intent all use.
        String tpid = post("阿庚", "养了一只猫");
        as(signIn("15900090402"));
        call(API.INDEXADDCOMMENT, "tpid", tpid, "content", "好可爱", "username", "阿辛", "replyid", "");
        call(API.INDEXXGLIKE, "tpid", tpid);
        as(me);

        RecyclerView conversations = ChatSetNameActivityTest.conversations();
        // Count 2 is one notice for the comment plus one for the like.
        waitFor(() -> conversations.getChildCount() > 0 && "2".equals(text(conversations.getChildAt(0), R.id.header_message_tp_count)));
        conversations.getChildAt(0).findViewById(R.id.header_message_tp_layout).performClick();
        // The list's context is the centre activity, and next takes the activity that the tap
        // started from it.
        MessageListActivity notices = next((Activity) conversations.getContext(), MessageListActivity.class);
        RecyclerView list = notices.findViewById(R.id.activity_list_recycler);
        waitFor(() -> list.getChildCount() >= 2);
        // The like came after the comment and is listed first. Its title names no one, while the
        // comment's title gives the commenter's name.
        assertEquals("有人喜欢了你的星光", text(list.getChildAt(0), R.id.item_messagelist_title));
        assertEquals("阿辛评论了你的星光：好可爱", text(list.getChildAt(1), R.id.item_messagelist_title));
        assertEquals("出生", text(list.getChildAt(1), R.id.item_messagelist_name));
        assertEquals("养了一只猫", text(list.getChildAt(1), R.id.item_messagelist_content));
        // The value line shows the post's totals, one comment and one like.
        assertEquals("1评论    丨    1喜欢", text(list.getChildAt(1), R.id.item_messagelist_value));
        // read now: the overview's count goes
        View header = conversations.getChildAt(0);
        waitFor(() -> header.findViewById(R.id.header_message_tp_count).getVisibility() == View.GONE);

        // Tapping a notice opens the post's detail and passes the post id as the tpid extra.
        list.getChildAt(1).findViewById(R.id.item_messagelist_root).performClick();
        Intent intent = shadowOf(notices).getNextStartedActivity();
        assertEquals(XGDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tpid, intent.getStringExtra("tpid"));
    }

    @Test
    public void withoutNoticesTheListSaysItIsEmpty() {
        signIn("15900090403");
        MessageListActivity notices = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.activity_list_recycler);
        // A new user has no notices, so the list holds exactly one child, the empty view. It does
        // not hold zero children.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.empty_view_content) != null);
        assertEquals("这里空空如也", text(list.getChildAt(0), R.id.empty_view_content));
    }
}
