/*
 * Exercises the screen that lists posts the user liked (type extra "1") or commented on (type
 * "2"). Each test first seeds posts, likes or comments through the API under one or two signed-in
 * users. It then opens the activity and reads rows through row(). The tests cover the two lists
 * staying apart and the per-row more button, which reports another user's post or deletes one's
 * own. They also cover a row leaving when the detail screen returns result code 1, and the expand
 * toggle on long content.
 */
package com.ixralin.life.ui.message.setting.xglike;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.event.detail.XGDetailActivity;
import com.ixralin.life.ui.event.report.ReportActivity;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.view.MyExpandableTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class XGLikeActivityTest extends AppTest {

    /**
     * The type extra picks which list loads. Each call builds a fresh activity that fetches its
     * own data.
     */
    private static XGLikeActivity open(String type) {
        return Robolectric.buildActivity(XGLikeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                XGLikeActivity.class).putExtra("type", type)).setup().get();
    }

    /** The content shown in row i once the list has it. */
    private static String row(XGLikeActivity screen, int i) {
        RecyclerView list = screen.findViewById(R.id.activity_list_recycler);
        // findViewHolderForAdapterPosition returns null until the row is bound, so the wait guards
        // the cast and getText that follow.
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return ((MyExpandableTextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_xglist_content)).getText().toString();
    }

    @Test
    public void thePostsILikedAndThoseICommentedOnAreListedApart() {
        signIn("13810000301");
        // The new post's id comes back under info.tp_id in the add response. It is kept so a
        // second user can like one post and comment on the other.
        String liked = call(API.INDEXADDDYNAMIC, "eid", "2", "username", "远山", "content", "第一次看海", "isopen", "1")
                .getJSONObject("info").getString("tp_id");
        String commented = call(API.INDEXADDDYNAMIC, "eid", "2", "username", "远山", "content", "毕业了", "isopen", "1")
                .getJSONObject("info").getString("tp_id");
        // Switching users makes the like and the comment come from someone other than the posts'
        // author.
        signIn("13810000302");
        call(API.INDEXXGLIKE, "tpid", liked);
        call(API.INDEXADDCOMMENT, "tpid", commented, "content", "恭喜", "username", "路人", "replyid", "");

        XGLikeActivity likes = open("1");
        assertEquals("我喜欢的星光", ((TextView) likes.findViewById(R.id.actionbar).findViewById(R.id.actionbar_login_title)).getText().toString());
        assertEquals("第一次看海", row(likes, 0));
        // Exactly one row in each list shows the liked post does not appear among the commented
        // ones, and vice versa.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) likes.findViewById(R.id.activity_list_recycler)).getAdapter()).getData().size());

        XGLikeActivity comments = open("2");
        assertEquals("毕业了", row(comments, 0));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) comments.findViewById(R.id.activity_list_recycler)).getAdapter()).getData().size());
    }

    @Test
    public void moreReportsAnothersPostOrDeletesMineAndADeletedPostLeavesTheList() {
        signIn("13810000303");
        String others = call(API.INDEXADDDYNAMIC, "eid", "2", "username", "远山", "content", "别人的星光", "isopen", "1")
                .getJSONObject("info").getString("tp_id");
        signIn("13810000304");
        String mine = call(API.INDEXADDDYNAMIC, "eid", "2", "username", "近水", "content", "自己的星光", "isopen", "1")
                .getJSONObject("info").getString("tp_id");
        // The second user likes both another user's post and their own. The list therefore mixes
        // the two kinds of rows, which the more button treats differently.
        call(API.INDEXXGLIKE, "tpid", others);
        call(API.INDEXXGLIKE, "tpid", mine);
        XGLikeActivity screen = open("1");
        assertEquals("自己的星光", row(screen, 0));
        assertEquals("别人的星光", row(screen, 1));
        RecyclerView list = screen.findViewById(R.id.activity_list_recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();

        // On another user's post the more button goes straight to ReportActivity, with no dialog
        // in between.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_xglist_more).performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_xglist_more).performClick();
        // Idling the main looper lets the dialog fragment be added before the fragment manager is
        // searched for it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogTowChoose ask = (DialogTowChoose) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogTowChoose).findFirst().get();
        // The left button of the two-choice dialog confirms the delete. The wait covers the server
        // call that must finish before the adapter drops the row.
        ask.getView().findViewById(R.id.dialog_twochoose_left).performClick();
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // String.valueOf lets the id match whatever type the server row stores it as.
        assertEquals(0, server.rows("posts").stream().filter(p -> mine.equals(String.valueOf(p.get("tp_id")))).count());

        assertEquals("别人的星光", row(screen, 0));
        // Tapping the row root, not the more button, opens the detail screen for a result.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_xglist_root).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(XGDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(others, detail.getStringExtra("tpid"));
        // Delivering result code 1 with no data removes the row on this screen too, so the adapter
        // ends empty.
        shadowOf(screen).receiveResult(detail, 1, null);
        assertEquals(0, adapter.getData().size());
    }

    @Test
    public void aLongPostOpensAndClosesUnderItsToggle() {
        signIn("13810000305");
        // Seven short lines exceed the five-line collapsed height, which is what makes the toggle
        // appear.
        String tpid = call(API.INDEXADDDYNAMIC, "eid", "2", "username", "远山", "content", "一\n二\n三\n四\n五\n六\n七", "isopen", "1")
                .getJSONObject("info").getString("tp_id");
        call(API.INDEXXGLIKE, "tpid", tpid);
        XGLikeActivity likes = open("1");
        row(likes, 0);
        View post = ((RecyclerView) likes.findViewById(R.id.activity_list_recycler)).findViewHolderForAdapterPosition(0).itemView;
        TextView content = post.findViewById(R.id.expandable_text);
        TextView toggle = post.findViewById(R.id.expand_collapse);
        // The toggle is waited for because it is shown some time after the row is bound, not at
        // bind time.
        waitFor(() -> toggle.getVisibility() == View.VISIBLE);
        assertEquals("展开", toggle.getText().toString());
        // Collapsed, the text is capped at 5 lines. Expanded, the cap becomes Integer.MAX_VALUE,
        // and a second click brings back 5.
        assertEquals(5, content.getMaxLines());

        click(toggle);
        assertEquals("收起", toggle.getText().toString());
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        click(toggle);
        assertEquals("展开", toggle.getText().toString());
        assertEquals(5, content.getMaxLines());
    }
}
