/*
 * Covers blocking a chat partner from the chat screen and lifting the block from the list in
 * settings. The static blocks helper counts the server's block rows for a uid, so each step is
 * checked both in the UI and on the server. The test opens the centre through
 * MessageMainActivityTest.open, moves to the settings tab and then to the block list.
 */
package com.ixralin.life.ui.message.setting.blacklist;

import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.as;
import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.chat;
import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.post;
import static com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.message.MessageMainActivity;
import com.ixralin.life.ui.message.MessageMainActivityTest;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J36: block a chat partner from the chat screen; J37: the block list and lifting a block. */
public class BlackListActivityTest extends AppTest {

    static long blocks(int uid) {
        // Prefixing both sides with "" compares them as strings, so a uid stored as a number or as
        // text matches. A row with no uid gives "null" and never matches a real uid.
        return server.rows("blocks").stream().filter(b -> ("" + uid).equals("" + b.get("uid"))).count();
    }

    @Test
    public void aBlockedPartnerIsListedUntilTheBlockIsLifted() {
        as(signIn("15900090701"));
        String tpid = post("阿丑", "搬家了");
        // Only this second user's id is kept, because the blocks are counted for the user who
        // blocks.
        int me = signIn("15900090702");
        as(me);

        P2PMessageActivity chat = chat(tpid, "阿寅").get();
        // The block button on the chat screen blocks the partner of that chat, who is the author
        // of the post.
        chat.findViewById(R.id.nim_message_block).performClick();
        waitFor(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one block row exists for this user after a single block.
        assertEquals(1, blocks(me));

        MessageMainActivity centre = MessageMainActivityTest.open();
        centre.findViewById(R.id.actionbar_main_xinghai).performClick();
        // Idling lets the settings page bind before its block-list row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.setting_blacklist).performClick();
        BlackListActivity blacklist = next(centre, BlackListActivity.class);
        RecyclerView list = blacklist.findViewById(R.id.activity_list_recycler);
        // The blocked user is at index 1; index 0 is not a block-list row. The test waits until
        // the name view exists, because a child count alone can be reached before the row is
        // bound.
        waitFor(() -> list.getChildCount() >= 2 && list.getChildAt(1).findViewById(R.id.item_blacklist_name) != null);
        View row = list.getChildAt(1);
        assertEquals("阿丑", text(row, R.id.item_blacklist_name));

        // A long press asks to lift the block; the left button confirms.
        row.findViewById(R.id.item_blacklist_root).performLongClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_content) != null);
        assertEquals("确定要解除对此人的屏蔽吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_twochoose_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_left).performClick();
        waitFor(() -> "已解除屏蔽".equals(ShadowToast.getTextOfLatestToast()));
        // One item remains, the child at index 0, and no block row is left on the server.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, blocks(me));
    }
}
