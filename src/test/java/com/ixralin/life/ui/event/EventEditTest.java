/*
 * Covers renaming and deleting the user's own event, reached from the main screen's timeline. The
 * test creates the event through the API and opens MainActivity's timeline tab. It taps the
 * event's row and edits the event through the DialogEventAdd editor opened from the page header.
 * After each change it checks the server's events table, the page header and the timeline adapter.
 * The MainActivity controller is kept in a field so that @After can take it down.
 */
package com.ixralin.life.ui.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.adapter.RenShengAdapter;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.main.rensheng.RenShengFragment;
import com.ixralin.life.view.DialogEventAdd;
import com.ixralin.life.view.DialogTowChoose;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J13 from a planet page: the settings of the user's own event (Index/setevent) edit and delete it. */
public class EventEditTest extends AppTest {
    /**
     * Set during the test and torn down after it. The test must assign it before it ends normally.
     */
    private ActivityController<MainActivity> home;

    @After
    public void leaveHome() {
        // Walks the main screen down through pause, stop and destroy so it does not stay live into
        // the next test.
        home.pause().stop().destroy();
    }

    /**
     * Compares e_id as a string, whatever type the server stores it as. Returns null once the
     * event is deleted, which the test checks.
     */
    private static Map<String, Object> event(String eid) {
        for (Map<String, Object> e : server.rows("events")) {
            if (eid.equals(String.valueOf(e.get("e_id")))) {
                return e;
            }
        }
        return null;
    }

    /** Opens the event's settings from its page header and waits for the editor. */
    private static View settings(EventActivity page) {
        View setting = page.findViewById(R.id.header_event_setting);
        click(setting);
        // Waits for both the fragment and its view; the fragment can be added before its view
        // exists.
        waitFor(() -> last(page, DialogEventAdd.class) != null && last(page, DialogEventAdd.class).getView() != null);
        // the editor asks for the keyboard 200 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Looked up again after idling instead of reusing a reference from before the wait.
        return last(page, DialogEventAdd.class).getView();
    }

    @Test
    public void ownEventOpenedFromTheTimelineIsRenamedAndDeleted() {
        signIn("13700000401");
        // The event starts in 2015, and that year shows in the editor's start field.
        String eid = call(API.INDEXADDEVENT, "name", "学吉他", "imgid", "1", "remind", "0", "systemid", "", "eid", "",
                "start_year", "2015", "start_month", "", "start_day", "", "end_year", "", "end_month", "", "end_day", "")
                .getString("info");
        home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get().findViewById(R.id.actionbar_main_rensheng));
        RenShengFragment rensheng = last(home.get(), RenShengFragment.class);
        RenShengAdapter timeline = (RenShengAdapter) rensheng.renshengRecycler.getAdapter();
        waitFor(() -> timeline.getData().size() > 0);

        RecyclerView list = rensheng.renshengRecycler;
        // The new event is read back at data index 0, while its row is at adapter position 1.
        list.scrollToPosition(1);
        // The holder appears only after the scroll has been laid out, so it is waited for.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        View left = row.findViewById(R.id.item_rensheng_recycler_left);
        // A timeline row shows the event on its left or its right side, and only the visible side
        // is tapped.
        click(left.getVisibility() == View.VISIBLE ? left : row.findViewById(R.id.item_rensheng_recycler_right));
        EventActivity page = next(home.get(), EventActivity.class);
        TextView name = page.findViewById(R.id.header_event_name);
        waitFor(() -> "学吉他".equals(name.getText().toString()));
        // The settings button shows on this page because the event is the user's own.
        assertEquals(View.VISIBLE, page.findViewById(R.id.header_event_setting).getVisibility());

        // 设置 brings the event back from Index/setevent into the editor; an own event's name is editable
        View editor = settings(page);
        TextView nameField = editor.findViewById(R.id.eventadd_name);
        assertEquals("学吉他", nameField.getText().toString());
        assertEquals("2015", ((TextView) editor.findViewById(R.id.eventadd_start)).getText().toString());
        nameField.setText("学尤克里里");
        click(editor.findViewById(R.id.dialog_eventadd_submit));
        // The rename must reach the server, the page header and the timeline, in that order of
        // checks.
        waitFor(() -> "学尤克里里".equals(event(eid).get("e_name")));
        waitFor(() -> "学尤克里里".equals(name.getText().toString()));
        waitFor(() -> "学尤克里里".equals(timeline.getData().get(0).getE_name()));

        // deleting it closes the page and the timeline drops it
        click(settings(page).findViewById(R.id.dialog_eventadd_delete));
        waitFor(() -> last(page, DialogTowChoose.class) != null);
        click(last(page, DialogTowChoose.class).getView().findViewById(R.id.dialog_twochoose_left));
        // Confirming the delete finishes the page, and the server no longer has the event.
        waitFor(page::isFinishing);
        assertEquals(null, event(eid));
        // The timeline's first item becomes the event with e_id 1 once the deleted one is gone.
        waitFor(() -> "1".equals(timeline.getData().get(0).getE_id()));
    }
}
