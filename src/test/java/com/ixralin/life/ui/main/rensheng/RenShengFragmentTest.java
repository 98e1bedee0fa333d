/*
 * Tests the Life timeline tab of MainActivity: the event nodes in RenShengFragment's recycler, the
 * side each node is drawn on, the template nodes, the editor dialogs and the popup actions.
 * Results are checked against the rows the fake server holds. timeline() builds the home screen
 * into the home field and switches tabs, and leaveHome destroys that controller after each test;
 * every test here calls timeline(). Events are seeded through CiKeFragmentTest.addEvent before the
 * timeline is built. The helpers map an event index to a laid-out row, and find server rows by
 * user id and a field value.
 */
package com.ixralin.life.ui.main.rensheng;

import static com.ixralin.life.ui.main.cike.CiKeFragmentTest.addEvent;
import static com.ixralin.life.ui.main.cike.CiKeFragmentTest.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.adapter.CikeEventAdapter;
import com.ixralin.life.adapter.RenShengAdapter;
import com.ixralin.life.bean.Event;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.main.cike.CiKeFragment;
import com.ixralin.life.view.DialogEventAdd;
import com.ixralin.life.view.DialogTime;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.view.DialogWheelOne;
import com.wx.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RenShengFragmentTest extends AppTest {
    /**
     * Controller of the home screen opened by timeline(). It stays null until timeline() runs.
     */
    private ActivityController<MainActivity> home;

    @After
    public void leaveHome() {
        // Takes the activity down through pause, stop and destroy after each test.
        home.pause().stop().destroy();
    }

    /** Opens the home screen and switches to the Life tab, as a tap on "人生" does. */
    private RenShengFragment timeline() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get().findViewById(R.id.actionbar_main_rensheng));
        // The Life tab is page 0 of the view pager.
        assertEquals(0, home.get().mainViewPager.getCurrentItem());
        RenShengFragment rensheng = last(home.get(), RenShengFragment.class);
        // Returns only once the adapter holds data, so callers can index events right away.
        waitFor(() -> events(rensheng).size() > 0);
        return rensheng;
    }

    private static List<Event> events(RenShengFragment rensheng) {
        // Reads the list from the adapter, so indexes follow the order the timeline shows.
        return ((RenShengAdapter) rensheng.renshengRecycler.getAdapter()).getData();
    }

    /** The visible side (left or right) of the timeline node at the index, scrolled into view. */
    private static View node(RenShengFragment rensheng, int index) {
        RecyclerView list = rensheng.renshengRecycler;
        // Event index i is read at adapter position i + 1. The scroll and the wait make sure that
        // row is laid out before its holder is read.
        list.scrollToPosition(index + 1);
        waitFor(() -> list.findViewHolderForAdapterPosition(index + 1) != null);
        View row = list.findViewHolderForAdapterPosition(index + 1).itemView;
        View left = row.findViewById(R.id.item_rensheng_recycler_left);
        // A row holds both sides. The left side is returned when visible; otherwise the right side
        // is returned without checking its visibility.
        return left.getVisibility() == View.VISIBLE ? left : row.findViewById(R.id.item_rensheng_recycler_right);
    }

    /** The view of a node's side: the left one's or the right one's. */
    private static View either(View side, int left, int right) {
        // The left and right layouts give the same piece different ids, so whichever one the side
        // contains is returned. An example is the time view of node 2 below.
        return side.findViewById(left) != null ? side.findViewById(left) : side.findViewById(right);
    }

    /** Long-presses the node and taps an item of the popup menu. */
    private static void popup(RenShengFragment rensheng, int index, int item) {
        // The long press must be consumed for a popup to exist. The item is then looked up in the
        // latest popup window the application shadow recorded.
        assertTrue(node(rensheng, index).performLongClick());
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    /** The user's event row on the server whose field has the value, or null. */
    public static Map<String, Object> event(int uid, String key, String value) {
        // Scans every server event row and returns the first whose uid and field both match. Both
        // sides are compared as strings, so numbers and text stored either way still match.
        for (Map<String, Object> e : server.rows("events")) {
            if (String.valueOf(uid).equals(String.valueOf(e.get("e_uid"))) && value.equals(String.valueOf(e.get(key)))) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void timelineShowsEventsGoingTheNowNodeEventsOverAndTemplates() {
        signIn("13700000201");
        addEvent("高中", "2005", "2008");
        addEvent("学吉他", "2015", "");
        RenShengFragment rensheng = timeline();

        List<Event> events = events(rensheng);
        // 学吉他 has an empty end year, so it is still going: it comes first with is_event_with set.
        // The row with e_id "1" follows, then the closed event, then the 出生 template with e_id
        // "0".
        assertEquals("学吉他", events.get(0).getE_name());
        assertTrue(events.get(0).isIs_event_with());
        assertEquals("1", events.get(1).getE_id());
        assertEquals("高中", events.get(2).getE_name());
        assertEquals("出生", events.get(3).getE_name());
        assertEquals("0", events.get(3).getE_id());
        TextView time = (TextView) either(node(rensheng, 2), R.id.item_rensheng_recycler_left_time, R.id.item_rensheng_recycler_right_time);
        // A closed event shows its years as start-end.
        assertEquals("2005-2008", time.getText().toString());

        // a template node opens the template's planet, an own node its own
        click(node(rensheng, 3));
        // Tapping a template passes its systemid as "eid"; tapping an own event passes its e_id.
        assertEquals(events.get(3).getSystemid(), shadowOf(home.get()).getNextStartedActivity().getStringExtra("eid"));
        click(node(rensheng, 2));
        assertEquals(events.get(2).getE_id(), shadowOf(home.get()).getNextStartedActivity().getStringExtra("eid"));
    }

    @Test
    public void nodesBeforeTheNowNodeAlternateFromItsSide() {
        signIn("13700002101");
        addEvent("学画画", "2012", "");
        addEvent("学吉他", "2015", "");
        RenShengFragment rensheng = timeline();
        // With two events still going, the e_id "1" row sits at index 2. The sides then alternate
        // left, right, left from index 0.
        assertEquals("1", events(rensheng).get(2).getE_id());
        assertEquals(R.id.item_rensheng_recycler_left, node(rensheng, 0).getId());
        assertEquals(R.id.item_rensheng_recycler_right, node(rensheng, 1).getId());
        assertEquals(R.id.item_rensheng_recycler_left, node(rensheng, 2).getId());
    }

    @Test
    public void eventAddedFromATemplateEditedAndDeletedReloadsTimelineAndNow() {
        int uid = signIn("13700000202");
        RenShengFragment rensheng = timeline();
        CiKeFragment cike = last(home.get(), CiKeFragment.class);
        // 刻时间 on the Now tab: the count tile, then the events still going (a reload brings a new list)
        CikeEventAdapter going = (CikeEventAdapter) ((RecyclerView) cike.getView().findViewById(R.id.cike_shijian)).getAdapter();
        // The Now tab starts with one item.
        waitFor(() -> going.getData().size() == 1);
        assertEquals("出生", events(rensheng).get(1).getE_name());

        // the template's add button opens the editor with its name fixed and nothing to submit yet
        click(either(node(rensheng, 1), R.id.item_rensheng_recycler_left_name_system_add, R.id.item_rensheng_recycler_right_name_system_add));
        waitFor(() -> last(home.get(), DialogEventAdd.class) != null);
        View editor = last(home.get(), DialogEventAdd.class).getView();
        assertEquals("出生", ((TextView) editor.findViewById(R.id.eventadd_name_system)).getText().toString());
        // The submit button stays disabled until something has been chosen.
        assertFalse(editor.findViewById(R.id.dialog_eventadd_submit).isEnabled());

        // an end date needs a start date first
        click(editor.findViewById(R.id.eventadd_end));
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
        click(editor.findViewById(R.id.eventadd_start));
        waitFor(() -> last(home.get(), DialogTime.class) != null);
        // Confirming the time dialog without moving it picks the current year, which is why
        // thisYear is formatted from the clock.
        click(last(home.get(), DialogTime.class).getView().findViewById(R.id.dialog_time_confirm));
        String thisYear = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
        assertEquals(thisYear, ((TextView) editor.findViewById(R.id.eventadd_start)).getText().toString());

        // repeat: the wheel's selected row stands out from the others
        click(editor.findViewById(R.id.eventadd_remind_repeat));
        waitFor(() -> last(home.get(), DialogWheelOne.class) != null);
        View wheelDialog = last(home.get(), DialogWheelOne.class).getView();
        WheelView<?> wheel = wheelDialog.findViewById(R.id.dialog_wheel_one);
        // The selected row uses colour 0xFF19192F and the others the same RGB at alpha 0x40. The
        // wait lets the wheel finish drawing before the colours are read.
        waitFor(() -> colour(wheel, "永不") == 0xFF19192F && colour(wheel, "每年") == 0x4019192F);
        wheel.setSelection(1);
        click(wheelDialog.findViewById(R.id.dialog_time_confirm));
        assertEquals("每年", ((TextView) editor.findViewById(R.id.eventadd_remind_repeat_value)).getText().toString());

        click(editor.findViewById(R.id.dialog_eventadd_submit));
        // The saved row is found by systemid "2", the value the server stores for this template's
        // event. The test waits for the request to reach the server.
        waitFor(() -> event(uid, "systemid", "2") != null);
        Map<String, Object> saved = event(uid, "systemid", "2");
        assertEquals(thisYear, saved.get("e_start_year"));
        assertEquals("2", saved.get("e_remind_repeat"));
        assertEquals("出生周年纪念日", saved.get("e_remind_title"));
        // the timeline and the Now tab reload through EventBus
        waitFor(() -> "出生".equals(events(rensheng).get(0).getE_name()) && events(rensheng).get(0).isIs_event_with());
        waitFor(() -> going.getData().size() == 2 && "出生".equals(going.getData().get(1).getE_name()));

        // 编辑: the reminder turned off
        popup(rensheng, 0, R.id.popupwindow_rensheng_edit);
        // Waits for a new editor whose view differs from the first, so the old one is not mistaken
        // for it.
        waitFor(() -> last(home.get(), DialogEventAdd.class) != null && last(home.get(), DialogEventAdd.class).getView() != editor);
        View again = last(home.get(), DialogEventAdd.class).getView();
        click(again.findViewById(R.id.eventadd_remind));
        click(again.findViewById(R.id.dialog_eventadd_submit));
        waitFor(() -> "0".equals(event(uid, "systemid", "2").get("e_remind")));
        // Turning the reminder off saves e_remind as "0" and clears the title to "".
        assertEquals("", event(uid, "systemid", "2").get("e_remind_title"));

        // 删除 asks first, then the template is offered again
        popup(rensheng, 0, R.id.popupwindow_rensheng_delete);
        waitFor(() -> last(home.get(), DialogTowChoose.class) != null);
        View ask = last(home.get(), DialogTowChoose.class).getView();
        assertEquals("确定要删除吗？", ((TextView) ask.findViewById(R.id.dialog_twochoose_content)).getText().toString());
        // The left button confirms; the server row then disappears and the template returns at
        // index 1.
        click(ask.findViewById(R.id.dialog_twochoose_left));
        waitFor(() -> event(uid, "systemid", "2") == null);
        waitFor(() -> "0".equals(events(rensheng).get(1).getE_id()) && "出生".equals(events(rensheng).get(1).getE_name()));
        // The Now tab goes back to one item, whose e_name reads "0".
        waitFor(() -> going.getData().size() == 1 && "0".equals(going.getData().get(0).getE_name()));
    }

    @Test
    public void pinAndUnpinMoveAnEventToTheTopAndBack() {
        int uid = signIn("13700000203");
        addEvent("学吉他", "2010", "");
        addEvent("跑步", "2015", "");
        RenShengFragment rensheng = timeline();
        assertEquals("跑步", events(rensheng).get(0).getE_name());

        // Pinning the older 学吉他 at index 1 moves it above 跑步, saves e_top "1" and closes the
        // popup.
        popup(rensheng, 1, R.id.popupwindow_rensheng_top);
        waitFor(() -> "学吉他".equals(events(rensheng).get(0).getE_name()));
        assertEquals("1", event(uid, "e_name", "学吉他").get("e_top"));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // The same popup item on a pinned event unpins it: e_top goes back to "0" and 跑步 returns
        // to the top.
        popup(rensheng, 0, R.id.popupwindow_rensheng_top);
        waitFor(() -> "跑步".equals(events(rensheng).get(0).getE_name()));
        assertEquals("0", event(uid, "e_name", "学吉他").get("e_top"));
    }
}
