/*
 * Checks the joined-planets screen. A newly signed-in user with no joins sees the empty-view text.
 * After two events are joined through the API, a new screen lists both with the one joined last at
 * the top. Tapping that top row starts EventActivity with its eid.
 */
package com.ixralin.life.ui.message.setting.joinevent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.event.EventActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class JoinEventActivityTest extends AppTest {

    /**
     * setup() runs create, start and resume, and every call builds a new instance. That is why the
     * test opens a second screen after joining instead of reusing the first.
     */
    private static JoinEventActivity open() {
        return Robolectric.buildActivity(JoinEventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JoinEventActivity.class)).setup().get();
    }

    @Test
    public void thePlanetsIJoinedAreListedAndOpenTheirFeed() {
        signIn("13810000201");
        JoinEventActivity none = open();
        waitFor(() -> none.findViewById(R.id.empty_view_content) != null);
        assertEquals("这里一片混沌 没有任何星球", ((TextView) none.findViewById(R.id.empty_view_content)).getText().toString());

        call(API.INDEXADDJOIN, "eid", "3");
        call(API.INDEXADDJOIN, "eid", "5");
        JoinEventActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.activity_list_recycler);
        // The wait covers both the adapter data and the row at position 1.
        // findViewHolderForAdapterPosition returns null until a row is bound, so the data alone is
        // not enough before the rows are read.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        TextView newest = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_xinghai_star_name);
        // Row 0 holds the event joined last, so its name is compared with the server's events row
        // at index 4. The click below confirms that this row carries eid 5.
        assertEquals(server.rows("events").get(4).get("e_name"), newest.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent feed = shadowOf(screen).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("5", feed.getStringExtra("eid"));
    }
}
