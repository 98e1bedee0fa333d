/*
 * Tests the Star sea tab of MainActivity. Its Hot, New and Joined pages each show a recycler of
 * categories, each row holding a grid of planet cards, and a style dialog switches the cards
 * between star and card looks. starSea() opens the home screen into home, which leaveHome destroys
 * after each test. inStarSea finds pages and dialogs in the tab's child fragment manager, and
 * list, categories and planet read through the adapters down to one laid-out card. Server changes
 * are made with call before the action bar's refresh reloads the page shown.
 */
package com.ixralin.life.ui.main.xinghai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.adapter.IndexXingHaiAdapter;
import com.ixralin.life.bean.Event;
import com.ixralin.life.http.API;
import com.ixralin.life.result.IndexXinghaiResult;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.main.xinghai.hot.HotFragment;
import com.ixralin.life.ui.main.xinghai.join.JoinFragment;
import com.ixralin.life.ui.main.xinghai.news.NewFragment;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.DialogXingHaiStyleChoose;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class XingHaiFragmentTest extends AppTest {
    private ActivityController<MainActivity> home;

    @After
    public void leaveHome() {
        home.pause().stop().destroy();
    }

    /** Opens the home screen and switches to the Star sea tab, as a tap on "星海" does. */
    private MainActivity starSea() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get().findViewById(R.id.actionbar_main_xinghai));
        // The Star sea tab is page 2 of the view pager.
        assertEquals(2, home.get().mainViewPager.getCurrentItem());
        return home.get();
    }

    /** The fragment of the type that the Star sea tab added last to its own manager (its pages, their dialogs), or null. */
    public static <T extends Fragment> T inStarSea(MainActivity main, Class<T> type) {
        T found = null;
        for (Fragment f : last(main, XingHaiFragment.class).getChildFragmentManager().getFragments()) {
            // Keeps overwriting found, so the last match in the manager wins and a reopened dialog
            // replaces an earlier one. It stays null when nothing matches.
            found = type.isInstance(f) ? type.cast(f) : found;
        }
        return found;
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.fragment_xinghai_list);
    }

    private static List<IndexXinghaiResult> categories(Fragment page) {
        return ((IndexXingHaiAdapter) list(page).getAdapter()).getData();
    }

    /** The planet card at the index of the category row, laid out. */
    private static View planet(Fragment page, int category, int index) {
        // Waits twice: the category row must be laid out before its inner grid exists, and then
        // the grid must lay out the card.
        waitFor(() -> list(page).findViewHolderForAdapterPosition(category) != null);
        RecyclerView grid = list(page).findViewHolderForAdapterPosition(category).itemView.findViewById(R.id.item_xinghai_recycler);
        waitFor(() -> grid.findViewHolderForAdapterPosition(index) != null);
        return grid.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void hotNewAndJoinedPlanetsLoadRefreshAndOpenTheirPage() {
        signIn("13700000501");
        MainActivity main = starSea();
        HotFragment hot = inStarSea(main, HotFragment.class);
        // the pages belong to the tab, so they live and are restored with it
        assertSame(last(main, XingHaiFragment.class), hot.getParentFragment());
        waitFor(() -> categories(hot).size() > 0);
        List<String> names = new ArrayList<>();
        for (IndexXinghaiResult category : categories(hot)) {
            for (Event planet : category.getEc_lists()) {
                names.add(planet.getE_name());
            }
        }
        // Hot shows nine planets across all categories, counted from each category's ec_lists.
        assertEquals(9, names.size());
        assertTrue(names.contains("养宠物"));

        // nothing joined yet
        JoinFragment join = inStarSea(main, JoinFragment.class);
        // The Joined page shows its empty view while nothing is joined.
        waitFor(() -> join.getView().findViewById(R.id.empty_view_content) != null);
        assertEquals("这里一片混沌 没有任何星球", ((TextView) join.getView().findViewById(R.id.empty_view_content)).getText().toString());

        // after a post on 养宠物 and joining 恋爱, the action bar's refresh reloads the page shown
        call(API.INDEXADDDYNAMIC, "eid", "9", "isopen", "1", "content", "它叫团子", "username", "萤火虫");
        call(API.INDEXADDJOIN, "eid", "6");
        XingHaiFragment xinghai = last(home.get(), XingHaiFragment.class);
        click(xinghai.getView().findViewById(R.id.fragment_xinghai_new));
        click(main.findViewById(R.id.actionbar_main_left));
        NewFragment news = inStarSea(main, NewFragment.class);
        // The planet with the newest post, 养宠物, comes first under the 生活 category.
        waitFor(() -> "养宠物".equals(categories(news).get(0).getEc_lists().get(0).getE_name()));
        assertEquals("生活", categories(news).get(0).getEc_name());

        click(xinghai.getView().findViewById(R.id.fragment_xinghai_join));
        click(main.findViewById(R.id.actionbar_main_left));
        // After the refresh the Joined page holds exactly one category, 情感, containing 恋爱.
        waitFor(() -> categories(join).size() == 1);
        assertEquals("情感", categories(join).get(0).getEc_name());
        assertEquals("恋爱", categories(join).get(0).getEc_lists().get(0).getE_name());

        click(planet(join, 0, 0).findViewById(R.id.item_xinghai_root));
        // Tapping the card starts an activity carrying the planet's id 6 as "eid".
        assertEquals("6", shadowOf(main).getNextStartedActivity().getStringExtra("eid"));
    }

    @Test
    public void styleChoiceSwitchesPlanetsBetweenStarAndCard() {
        signIn("13700000502");
        HotFragment hot = inStarSea(starSea(), HotFragment.class);
        waitFor(() -> categories(hot).size() > 0);
        View first = planet(hot, 0, 0);
        // The default style shows the star view and hides the card.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_xinghai_star).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.item_xinghai_card).getVisibility());

        XingHaiFragment xinghai = last(home.get(), XingHaiFragment.class);
        click(xinghai.getView().findViewById(R.id.fragment_xinghai_setting));
        waitFor(() -> last(home.get(), DialogXingHaiStyleChoose.class) != null);
        TextView option = last(home.get(), DialogXingHaiStyleChoose.class).getView().findViewById(R.id.dialog_xinghaistylechoose_pattern);
        assertEquals("卡片模式", option.getText().toString());
        click(option);
        // Choosing 卡片模式 saves style "1". Cards already on screen switch to the card view, whose
        // count text ends with 点星光.
        assertEquals("1", PreferencesJPush.getInstance().getDialogXingHaiStyle());
        waitFor(() -> planet(hot, 0, 0).findViewById(R.id.item_xinghai_card).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, planet(hot, 0, 0).findViewById(R.id.item_xinghai_star).getVisibility());
        assertTrue(((TextView) planet(hot, 0, 0).findViewById(R.id.item_xinghai_card_count)).getText().toString().endsWith("点星光"));

        click(xinghai.getView().findViewById(R.id.fragment_xinghai_setting));
        waitFor(() -> last(home.get(), DialogXingHaiStyleChoose.class) != null);
        option = last(home.get(), DialogXingHaiStyleChoose.class).getView().findViewById(R.id.dialog_xinghaistylechoose_pattern);
        // Reopened, the dialog offers the other style, 星球模式.
        assertEquals("星球模式", option.getText().toString());
    }
}
