/*
 * Opens the home screen as a guest and taps one gated item on each tab. Each tap must raise the
 * same login-or-register dialog; its left button opens LoginActivity and its right button opens
 * RookieActivity. The controller is kept in `home` so that `leaveHome` can tear the activity down
 * after the test. `shown` looks for the dialog on the activity and then on the Star sea pages, and
 * `gate` waits for it, checks its text and taps a button.
 */
package com.ixralin.life.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.login.LoginActivity;
import com.ixralin.life.ui.main.cike.CiKeFragment;
import com.ixralin.life.ui.main.rensheng.RenShengFragment;
import com.ixralin.life.ui.main.xinghai.XingHaiFragmentTest;
import com.ixralin.life.ui.main.xinghai.hot.HotFragment;
import com.ixralin.life.ui.rookie.RookieActivity;
import com.ixralin.life.view.DialogTowChoose;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The login-or-register dialog that the home tabs show a guest on a gated item. */
public class HomeGuestTest extends AppTest {
    /**
     * Holds the home screen's controller for teardown; it stays null if the test fails before the
     * screen is built.
     */
    private ActivityController<MainActivity> home;

    @After
    public void leaveHome() {
        // Skips teardown when no home screen was built.
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** Checks that the login-or-register dialog is up and taps one of its two buttons. */
    private void gate(int button) {
        // The dialog may come up after an asynchronous step, so the test polls for it.
        waitFor(() -> shown() != null);
        View dialog = shown().getView();
        assertEquals("为避免你的数据丢失，请登录信标；\n新人请注册", ((TextView) dialog.findViewById(R.id.dialog_twochoose_content)).getText().toString());
        click(dialog.findViewById(button));
    }

    /** The login-or-register dialog shown by the activity or its tabs, or by a Star sea page. */
    private DialogTowChoose shown() {
        DialogTowChoose dialog = last(home.get(), DialogTowChoose.class);
        // Falls back to the Star sea pages when the activity lookup finds no dialog, because that
        // tab's dialog is reached through them.
        return dialog != null ? dialog : XingHaiFragmentTest.inStarSea(home.get(), DialogTowChoose.class);
    }

    private static View laidOut(RecyclerView list, int position) {
        // Scrolling makes the list bind the row; the wait covers the time before layout creates
        // its view holder, until then the lookup returns null.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gatedItemsOfTheHomeTabsOfferLoginOrRegister() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();

        // Now: the settings gear
        click(last(home.get(), CiKeFragment.class).getView().findViewById(R.id.cike_setting));
        gate(R.id.dialog_twochoose_left);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the action bar's tabs
        click(main.findViewById(R.id.actionbar_main_xinghai));
        gate(R.id.dialog_twochoose_right);
        assertEquals(RookieActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Even though the dialog was raised, the pager still moved to the tapped tab at index 1.
        assertEquals(1, main.mainViewPager.getCurrentItem());

        // Life, reached by swiping: a guest sees the templates, and their add button is gated
        main.mainViewPager.setCurrentItem(0);
        RenShengFragment rensheng = last(home.get(), RenShengFragment.class);
        // More than three items means the row at position 2 exists.
        waitFor(() -> rensheng.renshengRecycler.getAdapter().getItemCount() > 3);
        View row = laidOut(rensheng.renshengRecycler, 2);
        View left = row.findViewById(R.id.item_rensheng_recycler_left_name_system_add);
        // The row's add button sits on either the left or the right side, so the visible one is
        // tapped.
        click(left.isShown() ? left : row.findViewById(R.id.item_rensheng_recycler_right_name_system_add));
        gate(R.id.dialog_twochoose_right);

        // Star sea: a planet
        main.mainViewPager.setCurrentItem(2);
        RecyclerView hot = XingHaiFragmentTest.inStarSea(main, HotFragment.class).getView().findViewById(R.id.fragment_xinghai_list);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // The first hot row holds a nested grid, and its first cell is the planet that gets
        // tapped.
        RecyclerView grid = laidOut(hot, 0).findViewById(R.id.item_xinghai_recycler);
        click(laidOut(grid, 0).findViewById(R.id.item_xinghai_root));
        gate(R.id.dialog_twochoose_right);
    }
}
