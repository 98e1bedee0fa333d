/*
 * Drives the posts area of the message centre. The test signs in, creates posts through a sibling
 * test's helper, opens MessageMainActivity and taps the tab whose XingGuangFragment holds a
 * ViewPager of three child pages. The helpers find a page's list, make clicks that survive
 * debouncing, and wait for the first nested row. Each page is checked for its content and for the
 * activity its rows start. Finally, a post added on another planet is expected to appear after the
 * actionbar refresh.
 */
package com.ixralin.life.ui.message.xingguang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.chatsetname.ChatSetNameActivityTest;
import com.ixralin.life.ui.event.EventActivity;
import com.ixralin.life.ui.event.detail.XGDetailActivity;
import com.ixralin.life.ui.message.MessageMainActivity;
import com.ixralin.life.ui.message.MessageMainActivityTest;
import com.ixralin.life.ui.message.xingguang.event.XingGuangEVENTFragment;
import com.ixralin.life.ui.message.xingguang.liebiao.XingGuangLBFragment;
import com.ixralin.life.ui.message.xingguang.xingguang.XingGuangXGFragment;

import org.junit.Test;

/** J30: my posts by date, as a list, and my planets. */
public class XingGuangFragmentTest extends AppTest {

    /**
     * Returns the list of the child fragment of the given type, searched inside the
     * XingGuangFragment that last() returns. It throws AssertionError instead of returning null,
     * so a missing page fails the test with a readable message.
     */
    static RecyclerView list(MessageMainActivity centre, Class<? extends Fragment> type) {
        for (Fragment f : last(centre, XingGuangFragment.class).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.fragment_xinghai_list);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** A click as a user makes it: the views' click debouncing lets one through per looper turn. */
    static void tap(MessageMainActivity centre, int id) {
        // Idling before the click clears the pending turn so the debounce does not swallow it.
        // Idling after runs the work the click posts.
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first nested row of the first date group, once it is shown. */
    static View first(RecyclerView list) {
        // Rows are grouped by date, and each outer child carries its own nested RecyclerView. Both
        // levels must have laid out a child before the first nested row exists.
        waitFor(() -> list.getChildCount() > 0 && ((RecyclerView) list.getChildAt(0).findViewById(R.id.item_xingguang_recycler)).getChildCount() > 0);
        return ((RecyclerView) list.getChildAt(0).findViewById(R.id.item_xingguang_recycler)).getChildAt(0);
    }

    @Test
    public void myPostsShowByDateAsAListAndByPlanet() {
        signIn("15900090201");
        ChatSetNameActivityTest.post("小星", "第一天");
        // The second post's id is kept because the first nested row is expected to open it, as the
        // tpid check below shows.
        String tpid = ChatSetNameActivityTest.post("小星", "第二天");
        MessageMainActivity centre = MessageMainActivityTest.open();
        tap(centre, R.id.actionbar_main_rensheng);

        RecyclerView xg = list(centre, XingGuangXGFragment.class);
        View star = first(xg);
        // The group header counts both posts.
        assertEquals("2点星光", ((TextView) xg.getChildAt(0).findViewById(R.id.item_xingguang_count)).getText().toString());
        assertEquals("出生", ((TextView) star.findViewById(R.id.item_xingguang_xingguang_name)).getText().toString());
        star.performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(XGDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tpid, intent.getStringExtra("tpid"));

        tap(centre, R.id.fragment_xingguang_liebiao);
        // Pages are indexed 0 for by-date, 1 for the list and 2 for planets.
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.fragment_xingguang_viewpager)).getCurrentItem());
        View row = first(list(centre, XingGuangLBFragment.class));
        assertEquals("第二天", ((TextView) row.findViewById(R.id.item_xingguang_liebiao_content)).getText().toString());

        tap(centre, R.id.fragment_xingguang_event);
        assertEquals(2, ((ViewPager) centre.findViewById(R.id.fragment_xingguang_viewpager)).getCurrentItem());
        View planet = first(list(centre, XingGuangEVENTFragment.class));
        assertEquals("出生", ((TextView) planet.findViewById(R.id.item_xingguang_event_name)).getText().toString());
        // Tapping a planet row starts EventActivity with that planet's eid instead of a post
        // detail.
        planet.performClick();
        intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("eid"));

        // a post on another planet shows after the refresh button
        call(API.INDEXADDDYNAMIC, "eid", "3", "isopen", "1", "content", "开学", "username", "小星");
        // The actionbar left button reloads the lists. This brings in the post made through the
        // API after the screen opened.
        tap(centre, R.id.actionbar_main_left);
        RecyclerView events = list(centre, XingGuangEVENTFragment.class);
        // while the list reloads, its first child can be a row without the count (the empty view)
        waitFor(() -> events.getChildCount() > 0 && events.getChildAt(0).findViewById(R.id.item_xingguang_count) != null
                && "3点星光".equals(((TextView) events.getChildAt(0).findViewById(R.id.item_xingguang_count)).getText().toString()));
        // With posts on two planets the nested list now holds two rows, while the header counts
        // all three posts.
        waitFor(() -> ((RecyclerView) events.getChildAt(0).findViewById(R.id.item_xingguang_recycler)).getChildCount() == 2);
    }
}
