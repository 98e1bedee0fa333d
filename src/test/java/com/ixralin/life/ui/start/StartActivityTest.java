/*
 * Robolectric tests of app launch. StartActivity must hand over to MainActivity, whose three-tab
 * pager opens on the middle tab. A main screen opened with a session the server refuses must show
 * the expired-login toast.
 */
package com.ixralin.life.ui.start;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartActivityTest extends AppTest {

    @Test
    public void launchEndsOnMainActivityWithItsThreeTabs() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainActivity main = next(start, MainActivity.class);

        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 1 is the middle tab, 此刻, so the home screen opens between 人生 and 星海.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("人生", ((TextView) main.findViewById(R.id.actionbar_main_rensheng)).getText().toString());
        assertEquals("此刻", ((TextView) main.findViewById(R.id.actionbar_main_cike)).getText().toString());
        assertEquals("星海", ((TextView) main.findViewById(R.id.actionbar_main_xinghai)).getText().toString());
    }

    @Test
    public void aReplyWithCodeZeroReachesTheApplicationHandler() {
        // a logged-in session whose token the server no longer accepts
        Preferences.getInstance().saveUid(999);
        Preferences.getInstance().saveToken("stale");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The toast follows an asynchronous request, so the test waits until any toast appears
        // before checking its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
