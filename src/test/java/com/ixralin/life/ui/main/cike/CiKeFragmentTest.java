/*
 * Tests the Now tab (CiKeFragment) of the home screen. `now` saves a birthday and a lifespan as
 * the login would, builds MainActivity, and waits for the weather text "晴" as the sign that the
 * tab has loaded. Its controller goes in `home`, which `leaveHome` tears down, so every test calls
 * `now` first. `data` reads the list behind a RecyclerView's BaseQuickAdapter. The tests cover the
 * user's events, posts and planets with paging, the months lived and left, the settings round trip
 * through request code 2, and turning the lifespan off.
 */
package com.ixralin.life.ui.main.cike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.bean.Event;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.event.EventActivity;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.main.cike.setting.SettingCikeActivity;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.DialogTime;
import com.ixralin.life.view.DialogTowChoose;
import com.wx.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The expected time values are computed with the same whole-day, 365-day-year arithmetic as the
 * counts shown on the tab.
 */
public class CiKeFragmentTest extends AppTest {
    /**
     * One day in milliseconds; YEAR is 365 such days and ignores leap days.
     */
    private static final long DAY = 1000L * 60 * 60 * 24;
    private static final long YEAR = DAY * 365;

    private ActivityController<MainActivity> home;

    @After
    public void leaveHome() {
        // There is no null check: every test here calls `now`, which sets `home`.
        home.pause().stop().destroy();
    }

    /** Stores the birthday and lifespan as the login does and opens the home screen on the Now tab. */
    private CiKeFragment now() {
        return now("1990-01-01");
    }

    private CiKeFragment now(String birthday) {
        // The values are stored before the activity is built, so the tab reads them when it is
        // created.
        Preferences.getInstance().saveBirthday(birthday);
        Preferences.getInstance().saveMaxage("80");
        home = Robolectric.buildActivity(MainActivity.class).setup();
        CiKeFragment cike = last(home.get(), CiKeFragment.class);
        TextView weather = cike.getView().findViewById(R.id.cike_weather);
        // The test polls until the weather view shows "晴", the sign that the tab's data has
        // arrived.
        waitFor(() -> "晴".equals(weather.getText().toString()));
        return cike;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(View root, int recycler) {
        // The cast is unchecked, so T is taken from the caller's target type; a wrong T only fails
        // with ClassCastException when an element is used.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(recycler)).getAdapter()).getData();
    }

    /** Adds an own event for the signed-in user through Index/addevent. */
    public static void addEvent(String name, String startYear, String endYear) {
        // Only the years are set; month, day, system id and event id are sent as empty strings,
        // and an empty end year leaves the event open.
        call(API.INDEXADDEVENT, "name", name, "imgid", "1", "remind", "0", "systemid", "", "eid", "",
                "start_year", startYear, "start_month", "", "start_day", "", "end_year", endYear, "end_month", "", "end_day", "");
    }

    @Test
    public void nowShowsTheUsersEventsPostsAndPlanetsAndLoadsMore() {
        signIn("13700000101");
        // Eleven old events plus "学吉他" fill more than the eleven items of 刻轨迹's first page, so a
        // second page is needed.
        for (int i = 0; i < 11; i++) {
            addEvent("旧事" + i, "2000", "2001");
        }
        addEvent("学吉他", "2015", "");
        call(API.INDEXADDJOIN, "eid", "8");
        call(API.INDEXADDDYNAMIC, "eid", "8", "isopen", "1", "content", "海边的日出", "username", "旅人");
        CiKeFragment cike = now();
        View root = cike.getView();

        List<Event> guiji = data(root, R.id.cike_guiji);
        assertEquals("11", guiji.get(0).getE_name());
        assertEquals(11, guiji.size());
        List<Event> shijian = data(root, R.id.cike_shijian);
        assertEquals("1", shijian.get(0).getE_name());
        assertEquals("学吉他", shijian.get(1).getE_name());
        List<IndexXGView> before = data(root, R.id.cike_xg_before);
        assertEquals("海边的日出", before.get(1).getTp_content());
        List<Event> joined = data(root, R.id.cike_event_join);
        assertEquals("旅行", joined.get(0).getE_name());
        assertEquals(View.GONE, root.findViewById(R.id.cike_event_join_label).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.cike_xg_lately_layout).getVisibility());

        // scrolling to the end of 刻轨迹 asks Index/moreevent for page 2
        RecyclerView guijiList = root.findViewById(R.id.cike_guiji);
        // Scrolling to the last position triggers load-more; the wait relies on `guiji` being the
        // adapter's own list, which grows when page 2 is appended.
        guijiList.scrollToPosition(guijiList.getAdapter().getItemCount() - 1);
        waitFor(() -> guiji.size() == 12);
        assertEquals("旧事10", guiji.get(11).getE_name());

        // an event tile opens its planet
        RecyclerView shijianList = root.findViewById(R.id.cike_shijian);
        // The tile at position 1 is "学吉他", whose add button opens EventActivity.
        click(shijianList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cikeevent_add));
        assertEquals(EventActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void monthsLivedAndLeftCountThePartOfAYearToo() throws Exception {
        signIn("13700000104");
        // The birthday is 20 years and 180 days back, so the part-year shows in the months; about
        // 7485 days lived gives 7485 * 12 / 365 = 246 (integer division), so "246月".
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -20);
        born.add(Calendar.DAY_OF_YEAR, -180);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(born.getTime());
        View root = now(date).getView();
        // The test waits until the time-left list has its second entry, the months.
        waitFor(() -> data(root, R.id.cike_shengxia).size() > 1);
        long birthday = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        long lived = (System.currentTimeMillis() - birthday) / DAY;
        // Time left runs to birthday plus 80 YEARs, the lifespan `now` saved, and counts in whole
        // days.
        long left = (birthday + 80 * YEAR - System.currentTimeMillis()) / DAY;
        // Entry 1 of each list is the month count; entry 0 is the years, as checked in the next
        // test.
        assertEquals(lived * 12 / 365 + "月", data(root, R.id.cike_cunzai).get(1));
        assertEquals(left * 12 / 365 + "月", data(root, R.id.cike_shengxia).get(1));
    }

    @Test
    public void savedBirthdayAndLifespanReachTheNowTabOnReturn() throws Exception {
        signIn("13700000102");
        CiKeFragment cike = now();
        MainActivity main = home.get();
        click(cike.getView().findViewById(R.id.cike_setting));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Request code 2 is the one MainActivity later routes to the Now tab.
        assertEquals(2, started.requestCode);
        // Robolectric only records the start, so the settings screen is built from the captured
        // intent.
        SettingCikeActivity settings = Robolectric.buildActivity(SettingCikeActivity.class, started.intent).setup().get();
        TextView save = settings.findViewById(R.id.actionbar_login_right);

        // birthday: February 1995 on the wheels (their listeners are set on a background thread)
        click(settings.findViewById(R.id.setting_cike_birthday));
        waitFor(() -> last(settings, DialogTime.class) != null);
        View picker = last(settings, DialogTime.class).getView();
        WheelView<?> year = picker.findViewById(R.id.dialog_time_year);
        WheelView<?> month = picker.findViewById(R.id.dialog_time_month);
        WheelView<?> day = picker.findViewById(R.id.dialog_time_day);
        // January's day count is recorded so that a changed count after choosing month 1
        // (February, 28 or 29 days) proves the month listener is attached; the selection is
        // repeated until that happens.
        int januaryDays = day.getAdapter().getCount();
        waitFor(() -> {
            month.setSelection(1);
            return day.getAdapter().getCount() != januaryDays;
        });
        // The index is 1995 minus the year shown at adapter item 2; if that item reads "1950年",
        // row 45 is selected.
        year.setSelection(1995 - Integer.parseInt(year.getAdapter().getItem(2).toString().replace("年", "")));
        // the selected row is drawn in its own colour, the others fainter
        waitFor(() -> colour(month, "02月") == 0xFF19192F && colour(month, "03月") == 0x4019192F);
        click(picker.findViewById(R.id.dialog_time_confirm));
        // The day stays at its first value, so the chosen date reads 1995-02-01.
        assertEquals("1995-02-01", ((TextView) settings.findViewById(R.id.setting_cike_birthday_value)).getText().toString());

        ((TextView) settings.findViewById(R.id.setting_cike_maxage_value)).setText("90");
        click(save);
        waitFor(settings::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1995-02-01", server.user("13700000102").get("u_birthday"));
        assertEquals("90", server.user("13700000102").get("u_maxage"));

        // the result goes to MainActivity, which hands request 2 to the Now tab
        shadowOf(main).receiveResult(started.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        long birthday = new SimpleDateFormat("yyyy-MM-dd").parse("1995-02-01").getTime();
        long lived = (System.currentTimeMillis() - birthday) / YEAR;
        // Time left now uses the saved lifespan of 90, and both values are whole 365-day years.
        long left = (birthday + 90 * YEAR - System.currentTimeMillis()) / YEAR;
        List<String> cunzai = data(cike.getView(), R.id.cike_cunzai);
        List<String> shengxia = data(cike.getView(), R.id.cike_shengxia);
        assertEquals(lived + "年", cunzai.get(0));
        assertEquals(left + "年", shengxia.get(0));
    }

    @Test
    public void lifespanTurnedOffAsksBeforeLeavingAndHidesTheTimeLeft() {
        signIn("13700000103");
        CiKeFragment cike = now();
        MainActivity main = home.get();
        click(cike.getView().findViewById(R.id.cike_setting));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        SettingCikeActivity settings = Robolectric.buildActivity(SettingCikeActivity.class, started.intent).setup().get();
        TextView maxage = settings.findViewById(R.id.setting_cike_maxage_value);
        // The screen opens with the lifespan of 80 that `now` stored.
        assertEquals("80", maxage.getText().toString());

        // turning the lifespan off clears it
        click(settings.findViewById(R.id.setting_cike_maxage));
        assertEquals("", maxage.getText().toString());

        // leaving with it unsaved asks first; "取消" stays
        click(settings.findViewById(R.id.actionbar_login_back));
        waitFor(() -> last(settings, DialogTowChoose.class) != null);
        View ask = last(settings, DialogTowChoose.class).getView();
        assertEquals("当前内容还未保存，确定要离开吗？", ((TextView) ask.findViewById(R.id.dialog_twochoose_content)).getText().toString());
        click(ask.findViewById(R.id.dialog_twochoose_right));
        assertFalse(settings.isFinishing());

        // Saving with the lifespan off stores an empty u_maxage on the server.
        click(settings.findViewById(R.id.actionbar_login_right));
        waitFor(settings::isFinishing);
        assertEquals("", server.user("13700000103").get("u_maxage"));
        shadowOf(main).receiveResult(started.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        // With no lifespan the tab hides the whole time-left block.
        assertEquals(View.GONE, cike.getView().findViewById(R.id.cike_shengxia_layout).getVisibility());
    }

    /** The text colour of the wheel row showing the text, or 0 while no such row is laid out. */
    public static int colour(ViewGroup wheel, String text) {
        // Only the rows currently laid out as children are scanned, each cast to TextView, and the
        // first row whose text matches wins.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            TextView row = (TextView) wheel.getChildAt(i);
            if (text.equals(row.getText().toString())) {
                return row.getCurrentTextColor();
            }
        }
        // A 0 result never equals the non-zero colours waited for above, so the wait keeps polling
        // until the row is laid out.
        return 0;
    }
}
