/*
 * Covers sending one of my own posts into a chat as a card. The author posts, a second user posts
 * and opens a chat about the author's post, then picks the post from a list started for a result.
 * The test checks the card in the chat, the detail it opens, and the placeholder preview that the
 * author sees in the conversation list. The activity controller is kept so the chat can be paused
 * and resumed after the picker closes.
 */
package com.ixralin.life.ui.message.message.myxglist;

import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.as;
import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.chat;
import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.post;
import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest;
import com.ixralin.life.ui.event.detail.XGDetailActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** J35: one of my posts sent into a chat as a card that opens the post. */
public class MyXGListActivityTest extends AppTest {

    @Test
    public void aPickedPostArrivesAsACardThatOpensIt() {
        int author = signIn("15900090601");
        as(author);
        // The author's post is the one the chat is about; the second user's own post, mine, is the
        // one sent.
        String theirs = post("阿癸", "去看海");
        as(signIn("15900090602"));
        String mine = post("阿子", "海边的日落");

        // chat opens a chat about the author's post under the given name and returns the
        // controller rather than the activity.
        ActivityController<P2PMessageActivity> controller = chat(theirs, "阿子");
        P2PMessageActivity chat = controller.get();
        chat.findViewById(R.id.nim_message_my_posts).performClick();
        // The picker is started for a result, so the chat can receive the chosen post when the
        // picker finishes.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        MyXGListActivity posts = next(chat, MyXGListActivity.class);
        assertEquals(MyXGListActivity.class.getName(), pick.getComponent().getClassName());
        RecyclerView list = posts.findViewById(R.id.activity_list_recycler);
        // Waiting for the send button makes sure the row is fully bound, not just that a child
        // exists.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_message_xg_send) != null);
        assertEquals("海边的日落", text(list.getChildAt(0), R.id.item_message_xg_content));
        assertEquals("阿子", text(list.getChildAt(0), R.id.item_message_xg_username));
        list.getChildAt(0).findViewById(R.id.item_message_xg_send).performClick();
        // The result code is the literal 1. It is not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(posts).getResultCode());
        assertTrue(posts.isFinishing());

        // A pause/resume cycle stands in for the chat going to the background and coming back
        // while the picker was in front.
        controller.pause().resume();
        RecyclerView messages = chat.findViewById(R.id.nim_message_list);
        // The card is the second child of the chat's message list.
        waitFor(() -> messages.getChildCount() == 2);
        View card = messages.getChildAt(1);
        assertEquals("海边的日落", text(card, R.id.nim_message_item_xg_content));
        card.findViewById(R.id.nim_message_item_xg_root).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(XGDetailActivity.class.getName(), open.getComponent().getClassName());
        // The card opens the sent post, mine, not the post the chat is about.
        assertEquals(mine, open.getStringExtra("tpid"));

        as(author);
        RecyclerView conversations = ChatSetNameActivityTest.conversations();
        waitFor(() -> conversations.getChildCount() == 2);
        // In the conversation list the author sees a bracketed placeholder as the preview instead
        // of the post's text.
        assertEquals("[星光]", text(conversations.getChildAt(1), R.id.item_message_content));
    }
}
