/*
 * Drives the planet screen, EventActivity, under Robolectric against the test server. Each test
 * first seeds events, posts and profile edits through `call` as one or more signed-in users. It
 * then switches the session to the viewer, opens the screen with an intent, and waits until the
 * feed, the header, toasts and the server's rows show the effect of each click. The static helpers
 * open the screen, find the list, its feed, rows and dialogs, click and let the frame pass, and
 * scroll until paging ends. XGDetailActivityTest imports these helpers. Before each test, EventBus
 * subscribers left by earlier tests are removed, so a post made in one test cannot make a screen
 * from another reload.
 */
package com.ixralin.life.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.adapter.IndexXGListAdapter;
import com.ixralin.life.base.BaseActivity;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.addxg.topiclist.TopicListActivity;
import com.ixralin.life.ui.event.report.ReportActivity;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.MD5Util;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.DialogEventShaixuan;
import com.ixralin.life.view.DialogTowChoose;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Planet feeds (J17-J19, J22, J24 from the feed); the screen is tall so header and rows all show. */
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class EventActivityTest extends AppTest {

    /**
     * Screens left open by earlier tests stay subscribed to EventBus and reload on each post (a deleted
     * planet or post then toasts over the one checked): they are taken off it, as if closed.
     */
    public static void closeEarlierScreens() throws ReflectiveOperationException {
        // Reads EventBus's private subscriber map by reflection. If the library has no field of
        // this name, getDeclaredField throws NoSuchFieldException, which the method passes on.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied into a new list first, because unregister changes the same map while
        // the loop walks it.
        for (Object screen : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }

    /**
     * Runs before every test in this class, so each test starts with no screen still listening on
     * the default bus.
     */
    @Before
    public void alone() throws ReflectiveOperationException {
        closeEarlierScreens();
    }

    /** Publishes a post as the signed-in user under the alias 路人 and returns its tp_id. */
    public static String post(String eid, String content, String tid) {
        // The topic id may be empty, meaning no topic. The post is always public (isopen 1) and
        // always under the same alias, which XGDetailActivityTest later expects on the author's
        // own comments. The new id is read from info.tp_id in the reply.
        return call(API.INDEXADDDYNAMIC, "eid", eid, "isopen", "1", "content", content, "tid", tid, "username", "路人")
                .getJSONObject("info").getString("tp_id");
    }

    /** A new event of the signed-in user: a planet of its own with an empty feed. */
    static String planet(String name) {
        // Only start_year is set; every other date field and systemid are empty. The reply's info
        // is the new event's eid, returned as a string.
        return call(API.INDEXADDEVENT, "name", name, "imgid", "2", "remind", "0", "systemid", "", "eid", "", "start_year",
                "2020", "start_month", "", "start_day", "", "end_year", "", "end_month", "", "end_day", "").getString("info");
    }

    /** Makes the registered user the session again (0: a guest). */
    public static void as(int uid) {
        // Only the stored uid and token change; nobody is signed in again. This lets a test go
        // back to a user it signed in earlier.
        Preferences.getInstance().saveUid(uid);
        // The token is generated from the uid and Config.API_KEY. uid 0 gets an empty token
        // instead, which is what makes the session a guest.
        Preferences.getInstance().saveToken(uid == 0 ? "" : MD5Util.generate(uid + Config.API_KEY));
    }

    public static EventActivity open(String eid, String tid) {
        // The tests here pass an empty tid to open a planet's whole feed; type is always "0".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventActivity.class)
                .putExtra("eid", eid).putExtra("tid", tid).putExtra("type", "0");
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // when it returns.
        return Robolectric.buildActivity(EventActivity.class, intent).setup().get();
    }

    public static RecyclerView list(Activity activity) {
        // Any activity whose layout has this id works. The detail screen's comment list uses the
        // same id.
        return activity.findViewById(R.id.activity_list_recycler);
    }

    public static List<IndexXGView> feed(EventActivity activity) {
        // The adapter's data list grows as pages arrive, so its size tells how many pages have
        // loaded. The cast fails on screens with another adapter.
        return ((IndexXGListAdapter) list(activity).getAdapter()).getData();
    }

    public static String text(Object root, int id) {
        // root must be a View (a row or a dialog's view) or an Activity; anything else throws
        // ClassCastException in the cast.
        return ((TextView) (root instanceof View ? ((View) root).findViewById(id) : ((Activity) root).findViewById(id)))
                .getText().toString();
    }

    /** The list's child showing this text, once it is laid out. */
    public static View row(RecyclerView list, String text) {
        // A one-element array, because the lambda may only capture effectively final locals but
        // has to hand the found row back.
        View[] found = new View[1];
        waitFor(() -> {
            // Only children that are laid out at the moment are searched, so a row scrolled out of
            // view is not found. The loop stops at the first match.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = withText(list.getChildAt(i), text) != null ? list.getChildAt(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Scrolls to the list's end until its last page is in (the end row shows), so no page is on the way. */
    public static void settled(RecyclerView list) {
        waitFor(() -> {
            // Each check scrolls again to the current last item, so a page appended since the
            // previous check is also scrolled through.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            View end = list.findViewById(R.id.load_more_load_end_view);
            // The end view is looked up under the list and counts only once it is visible. Its
            // absence or being hidden keeps the wait going.
            return end != null && end.getVisibility() == View.VISIBLE;
        });
    }

    /** The view showing exactly this text under root, or null. */
    public static View withText(View root, String text) {
        // The whole text must match; a row that only contains the text does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        View found = null;
        // A depth-first search that stops at the first hit. A leaf view that does not match yields
        // null.
        for (int i = 0; root instanceof ViewGroup && found == null && i < ((ViewGroup) root).getChildCount(); i++) {
            found = withText(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /** Clicks and lets the frame pass (ButterKnife drops a second click in the same frame). */
    public static void clickHandled(View view) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(view.performClick());
        // Runs the tasks queued on the main looper, letting the click's work and the frame finish
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the dialog of this type once it shows. */
    public static View dialog(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        // The assignment inside the condition keeps the first fragment of that type that the
        // activity's support fragment manager holds. The wait ends once one is there.
        waitFor(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null);
        return found[0].getView();
    }

    @Test
    public void feedIsPagedAndFilteredBySexAndAge() {
        // The planet belongs to `me`. Two other users post into it: she is born 1996 (sex 2) and
        // posts 11 times; he is born 1986 (sex 1) and posts once. That gives 12 posts.
        int me = signIn("13817000001");
        String eid = planet("读书会");
        signIn("13817000002");
        call(API.USEREDITUSER, "sex", "2", "birthday", "1996-05-05", "maxage", "80");
        for (int i = 1; i <= 11; i++) {
            post(eid, "她的第" + i + "点星光", "");
        }
        signIn("13817000003");
        call(API.USEREDITUSER, "sex", "1", "birthday", "1986-05-05", "maxage", "80");
        post(eid, "他的星光", "");
        // The viewer goes back to the planet's owner without a new sign-in.
        as(me);

        EventActivity activity = open(eid, "");
        // The first page holds 10 of the 12 posts; the 2 that are left need a second page.
        waitFor(() -> feed(activity).size() == 10);
        assertEquals("读书会", text(activity, R.id.header_event_name));
        assertEquals("12点星光", text(activity, R.id.header_event_count));
        settled(list(activity));
        // 10 + 2 = 12, so both pages are in.
        assertEquals(12, feed(activity).size());
        // His post was made last and is first in the feed.
        assertEquals("他的星光", feed(activity).get(0).getTp_content());

        // opposite sex of the viewer (a man): her posts only
        clickHandled(activity.findViewById(R.id.bottom_event_shaixuan));
        View filter = dialog(activity, DialogEventShaixuan.class);
        clickHandled(filter.findViewById(R.id.dialog_event_shaixuan_sex_isomerism));
        clickHandled(filter.findViewById(R.id.dialog_event_shaixuan_confirm));
        // Her posts are 10 on the first page and 1 on the next; settled brings the 11th in.
        waitFor(() -> feed(activity).stream().allMatch(p -> p.getTp_content().startsWith("她")));
        settled(list(activity));
        assertEquals(11, feed(activity).size());

        // any sex, born 1985-89: his post only
        clickHandled(activity.findViewById(R.id.bottom_event_shaixuan));
        filter = dialog(activity, DialogEventShaixuan.class);
        clickHandled(filter.findViewById(R.id.dialog_event_shaixuan_sex_null));
        clickHandled(filter.findViewById(R.id.dialog_event_shaixuan_age_85));
        clickHandled(filter.findViewById(R.id.dialog_event_shaixuan_confirm));
        // Only the 1986 birthday falls in the 1985-89 range; 1996 does not, so one post is left.
        waitFor(() -> feed(activity).size() == 1 && "他的星光".equals(feed(activity).get(0).getTp_content()));
    }

    @Test
    public void joinAndLeaveAPlanetButNotAsAGuest() {
        // Planet 8 is expected to exist already with the title 旅行.
        int uid = signIn("13817000011");
        EventActivity activity = open("8", "");
        waitFor(() -> "旅行".equals(text(activity, R.id.actionbar_login_title)));
        assertEquals("加入", text(activity, R.id.header_event_isjoin));
        clickHandled(activity.findViewById(R.id.header_event_isjoin_layout));
        waitFor(() -> "已加入".equals(text(activity, R.id.header_event_isjoin)));
        // Joining adds a row pairing this uid with eid 8; leaving removes every row of this uid.
        assertTrue(server.rows("joins").stream().anyMatch(j -> j.get("uid").equals(uid) && j.get("eid").equals(8)));
        // The loading dialog must be gone once the join has been shown.
        assertFalse(BaseActivity.dialogLoading.isAdded());
        clickHandled(activity.findViewById(R.id.header_event_isjoin_layout));
        waitFor(() -> "加入".equals(text(activity, R.id.header_event_isjoin)));
        assertTrue(server.rows("joins").stream().noneMatch(j -> j.get("uid").equals(uid)));

        // As a guest, the same click only shows the toast and the label stays 加入.
        as(0);
        EventActivity guest = open("8", "");
        waitFor(() -> "旅行".equals(text(guest, R.id.actionbar_login_title)));
        clickHandled(guest.findViewById(R.id.header_event_isjoin_layout));
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入", text(guest, R.id.header_event_isjoin));
    }

    @Test
    public void allTopicsLeadToOneTopicsFeed() {
        signIn("13817000021");
        // Both posts go to planet 3 under topics 5 and 4. The number in the text keeps them apart
        // from posts that other tests make on that planet.
        post("3", "同桌的星光13817000021", "5");
        post("3", "老师的星光13817000021", "4");
        EventActivity activity = open("3", "");
        View labels = activity.findViewById(R.id.header_event_labels);
        waitFor(() -> withText(labels, "#全部话题#") != null);
        assertTrue(withText(labels, "#同桌的你#") != null);
        clickHandled(withText(labels, "#全部话题#"));
        // The label 全部话题 leads to the topic list. A row there opens a second EventActivity for a
        // single topic.
        TopicListActivity topics = next(activity, TopicListActivity.class);
        clickHandled(row(list(topics), "同桌的你"));
        EventActivity topic = next(topics, EventActivity.class);
        waitFor(() -> feed(topic).stream().anyMatch(p -> p.getTp_content().equals("同桌的星光13817000021")));
        assertEquals("话题", text(topic, R.id.actionbar_login_title));
        assertEquals("#同桌的你#", text(topic, R.id.header_event_topic_topic));
        // The post under the other topic must not show in this topic's feed.
        assertTrue(feed(topic).stream().noneMatch(p -> p.getTp_content().startsWith("老师的星光")));
    }

    @Test
    public void likeDeleteOrReportFromTheFeed() {
        signIn("13817000031");
        String eid = planet("跑步");
        // The other user's post comes first, then `me` signs in and posts, so the feed holds one
        // post of each.
        String theirs = post(eid, "别人的星光", "");
        int me = signIn("13817000032");
        String mine = post(eid, "我的星光", "");
        EventActivity activity = open(eid, "");
        RecyclerView list = list(activity);
        settled(list);

        clickHandled(row(list, "别人的星光").findViewById(R.id.item_xglist_islike));
        waitFor(() -> "1喜欢".equals(text(row(list, "别人的星光"), R.id.item_xglist_like)));
        // A like toasts 已喜欢, raises the row's count to 1喜欢 and adds a like row for this uid and
        // tpid. A second click removes that row again.
        assertEquals("已喜欢", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("likes").stream().anyMatch(l -> l.get("uid").equals(me) && String.valueOf(l.get("tpid")).equals(theirs)));
        clickHandled(row(list, "别人的星光").findViewById(R.id.item_xglist_islike));
        waitFor(() -> "喜欢".equals(text(row(list, "别人的星光"), R.id.item_xglist_like)));
        assertTrue(server.rows("likes").stream().noneMatch(l -> String.valueOf(l.get("tpid")).equals(theirs)));

        clickHandled(row(list, "别人的星光").findViewById(R.id.item_xglist_more));
        // "More" on someone else's post opens the report screen directly. The post travels as a
        // serializable IndexXGView extra.
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(theirs, ((IndexXGView) report.getSerializableExtra("indexXGView")).getTp_id());

        clickHandled(row(list, "我的星光").findViewById(R.id.item_xglist_more));
        // On one's own post, "more" asks first. The left button of DialogTowChoose confirms, and
        // the feed drops from 2 posts to 1.
        clickHandled(dialog(activity, DialogTowChoose.class).findViewById(R.id.dialog_twochoose_left));
        waitFor(() -> feed(activity).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("posts").stream().noneMatch(p -> String.valueOf(p.get("tp_id")).equals(mine)));
    }
}
