package com.ixralin.life.ui.addevent;

import static com.ixralin.life.ui.main.rensheng.RenShengFragmentTest.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.adapter.AddEventAdapter;
import com.ixralin.life.adapter.CikeEventAdapter;
import com.ixralin.life.bean.Event;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.main.cike.CiKeFragment;
import com.ixralin.life.view.DialogEventAdd;
import com.ixralin.life.view.DialogStar;
import com.ixralin.life.view.DialogTime;
import com.ixralin.life.view.DialogTowChoose;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AddEventActivityTest extends AppTest {
    /**
     * Set by addEvent, which each test calls; leaveHome pauses, stops and destroys it so its
     * MainActivity does not outlive the test.
     */
    private ActivityController<MainActivity> home;
    /**
     * Kept so the restore test can recreate this same AddEventActivity through its controller.
     */
    private ActivityController<AddEventActivity> adding;

    @After
    public void leaveHome() {
        home.pause().stop().destroy();
    }

    /** The rows of 刻时间 (events still going) on the Now tab; the first is the count tile. */
    private List<Event> going() {
        // last returns the most recently added CiKeFragment, so it still works if the activity has
        // added more than one.
        CiKeFragment cike = last(home.get(), CiKeFragment.class);
        return ((CikeEventAdapter) ((RecyclerView) cike.getView().findViewById(R.id.cike_shijian)).getAdapter()).getData();
    }

    /** Opens 添加事件 from the count tile of the Now tab's 刻轨迹, as the app does (request 2). */
    private AddEventActivity addEvent() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // The list fills from a server reply; waiting for its first row holds back the tap until
        // the fragment has loaded and the tile's holder can be looked up.
        waitFor(() -> going().size() > 0);
        CiKeFragment cike = last(home.get(), CiKeFragment.class);
        RecyclerView guiji = cike.getView().findViewById(R.id.cike_guiji);
        click(guiji.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cikeevent_add));
        ShadowActivity.IntentForResult started = shadowOf(home.get()).getNextStartedActivityForResult();
        // The first test later expects this screen to report result code 2 as well.
        assertEquals(2, started.requestCode);
        adding = Robolectric.buildActivity(AddEventActivity.class, started.intent).setup();
        AddEventActivity add = adding.get();
        // The catalogue loads asynchronously, and callers index into its data, so without this
        // wait get(0) could fail.
        waitFor(() -> catalogue(add).getData().size() > 0);
        return add;
    }

    /** As in a new process: the classes' static fields that hold objects are empty. */
    public static void newProcess(Class<?>... classes) throws IllegalAccessException {
        // Only static, non-final reference fields are cleared: final fields are not written this
        // way, and primitives cannot hold null. An object stored in such a field during the first
        // run therefore reads null after recreation, as it would in a fresh process.
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                    // Lets private fields be written as well.
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    private static AddEventAdapter catalogue(AddEventActivity add) {
        return (AddEventAdapter) ((RecyclerView) add.findViewById(R.id.addevent_recycler)).getAdapter();
    }

    private static View catalogueRow(AddEventActivity add, int index) {
        RecyclerView list = add.findViewById(R.id.addevent_recycler);
        // Data index i sits at adapter position i + 1, one row ahead of the data. Scrolling there
        // first gets that row bound, because findViewHolderForAdapterPosition finds only rows that
        // are laid out.
        list.scrollToPosition(index + 1);
        waitFor(() -> list.findViewHolderForAdapterPosition(index + 1) != null);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /** Opens the editor from the header's add button and picks this year as the start. */
    private static View newEventWithAStart(AddEventActivity add) {
        click(add.findViewById(R.id.header_addevent_add));
        waitFor(() -> last(add, DialogEventAdd.class) != null);
        // the editor asks for the keyboard 200 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View editor = last(add, DialogEventAdd.class).getView();
        click(editor.findViewById(R.id.eventadd_start));
        waitFor(() -> last(add, DialogTime.class) != null);
        // Confirming without turning the wheel keeps its preset value, which the first test
        // expects to be this year.
        click(last(add, DialogTime.class).getView().findViewById(R.id.dialog_time_confirm));
        return editor;
    }

    @Test
    public void ownAndCatalogueEventsAreAddedAndDeletedAndTheNowTabReloads() {
        int uid = signIn("13700000301");
        AddEventActivity add = addEvent();
        assertEquals("出生", catalogue(add).getData().get(0).getE_name());
        // Done stays disabled until an event has been saved; it is enabled after the first save
        // below.
        assertFalse(add.findViewById(R.id.actionbar_login_right).isEnabled());

        // an own event: a name typed in the header's editor
        View editor = newEventWithAStart(add);
        ((TextView) editor.findViewById(R.id.eventadd_name)).setText("学吉他");
        // The reminder title follows the typed name with 周年纪念日 appended.
        assertEquals("学吉他周年纪念日", ((TextView) editor.findViewById(R.id.eventadd_remind_title)).getText().toString());
        click(editor.findViewById(R.id.dialog_eventadd_submit));
        waitFor(() -> event(uid, "e_name", "学吉他") != null);
        // An own event is stored with an empty systemid.
        assertEquals("", event(uid, "e_name", "学吉他").get("systemid"));
        RecyclerView mine = add.findViewById(R.id.header_addevent_recycler);
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("学吉他", ((AddEventAdapter) mine.getAdapter()).getData().get(0).getE_name());
        assertTrue(add.findViewById(R.id.actionbar_login_right).isEnabled());
        // After saving, the screen holds result code 2 and the Now tab reloads, so the new event
        // appears in going() right after the count tile.
        assertEquals(2, shadowOf(add).getResultCode());
        waitFor(() -> going().size() == 2 && "学吉他".equals(going().get(1).getE_name()));

        // a catalogue event (毕业): its row shows the start once saved
        click(catalogueRow(add, 2).findViewById(R.id.item_addevent_root));
        // Comparing with editor makes the wait hold until a new DialogEventAdd is shown, not the
        // earlier one that last could still return.
        waitFor(() -> last(add, DialogEventAdd.class) != null && last(add, DialogEventAdd.class).getView() != editor);
        View graduation = last(add, DialogEventAdd.class).getView();
        assertEquals("毕业", ((TextView) graduation.findViewById(R.id.eventadd_name_system)).getText().toString());
        click(graduation.findViewById(R.id.eventadd_start));
        waitFor(() -> last(add, DialogTime.class) != null);
        click(last(add, DialogTime.class).getView().findViewById(R.id.dialog_time_confirm));
        click(graduation.findViewById(R.id.dialog_eventadd_submit));
        waitFor(() -> event(uid, "e_name", "毕业") != null);
        String thisYear = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
        assertEquals(thisYear, event(uid, "e_name", "毕业").get("e_start_year"));
        // catalogueRow scrolls and looks up the holder again on every poll, so each check reads
        // the row as it is bound now.
        waitFor(() -> thisYear.equals(((TextView) catalogueRow(add, 2).findViewById(R.id.item_addevent_starttime)).getText().toString()));

        // a long press deletes it and the row offers the template again
        catalogueRow(add, 2).findViewById(R.id.item_addevent_root).performLongClick();
        waitFor(() -> last(add, DialogTowChoose.class) != null);
        // The left button of the two-choice dialog confirms; in the second test it also confirms
        // leaving.
        click(last(add, DialogTowChoose.class).getView().findViewById(R.id.dialog_twochoose_left));
        waitFor(() -> event(uid, "e_name", "毕业") == null);
        // Once the event is deleted, the row shows its add marker again.
        waitFor(() -> catalogueRow(add, 2).findViewById(R.id.item_addevent_add).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEventWithoutANameIsRefusedAndUnsavedChangesAskBeforeLeaving() {
        int uid = signIn("13700000302");
        AddEventActivity add = addEvent();
        View editor = newEventWithAStart(add);
        // Submit is enabled even without a name; the refusal comes as a toast when it is tapped.
        assertTrue(editor.findViewById(R.id.dialog_eventadd_submit).isEnabled());
        click(editor.findViewById(R.id.dialog_eventadd_submit));
        waitFor(() -> "请输入事件名称".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing at all was stored for this user.
        assertNull(event(uid, "e_uid", String.valueOf(uid)));

        click(editor.findViewById(R.id.dialog_eventadd_back));
        waitFor(() -> last(add, DialogTowChoose.class) != null);
        View ask = last(add, DialogTowChoose.class).getView();
        assertEquals("当前内容还未保存，确定要离开吗？", ((TextView) ask.findViewById(R.id.dialog_twochoose_content)).getText().toString());
        click(ask.findViewById(R.id.dialog_twochoose_left));
        // Confirming the leave dismisses the editor, so last finds none.
        waitFor(() -> last(add, DialogEventAdd.class) == null);
    }

    @Test
    public void theEditorAndItsCoverPickerComeBackWhenTheSystemRestoresTheScreen() throws IllegalAccessException {
        signIn("13700000303");
        AddEventActivity add = addEvent();
        click(catalogueRow(add, 2).findViewById(R.id.item_addevent_root));
        waitFor(() -> last(add, DialogEventAdd.class) != null);
        click(last(add, DialogEventAdd.class).getView().findViewById(R.id.eventadd_img));
        waitFor(() -> last(add, DialogStar.class) != null);

        // Clearing the statics of both dialog classes before recreate makes the restored dialogs
        // rebuild from saved state only, not from objects left over from the first instance.
        newProcess(DialogEventAdd.class, DialogStar.class);
        AddEventActivity again = adding.recreate().get();
        View editor = last(again, DialogEventAdd.class).getView();
        assertEquals("毕业", ((TextView) editor.findViewById(R.id.eventadd_name_system)).getText().toString());
        RecyclerView covers = last(again, DialogStar.class).getView().findViewById(R.id.fragment_dialogstar_recycler);
        assertEquals(8, covers.getAdapter().getItemCount());
    }

    @Test
    public void theCoverPickerOpensWhenThereAreNoCovers() {
        signIn("13700000304");
        server.without("covers", () -> {
            AddEventActivity add = addEvent();
            click(add.findViewById(R.id.header_addevent_add));
            waitFor(() -> last(add, DialogEventAdd.class) != null);
            View editor = last(add, DialogEventAdd.class).getView();
            click(editor.findViewById(R.id.eventadd_img));
            waitFor(() -> last(add, DialogStar.class) != null);
            click(last(add, DialogStar.class).getView().findViewById(R.id.dialog_star_confirm));
            assertEquals("点击选择", ((TextView) editor.findViewById(R.id.eventadd_img_name)).getHint().toString());
        });
    }
}
