/*
 * Drives the message centre under Robolectric in two ways. A signed-in user reaches it from the
 * home screen's bottom bar and switches tabs. A guest opens it with the preferences cleared and is
 * sent to log in. The open helper is also called from the block-list test; it idles the main
 * looper so that work posted during setup has run before anyone inspects the activity.
 */
package com.ixralin.life.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.login.LoginActivity;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29: the message centre from the home screen's bottom bar, with its three tabs. */
public class MessageMainActivityTest extends AppTest {

    /** Opens the message centre with the Intent IntentUtil.StartMessageMainActivity builds. */
    public static MessageMainActivity open() {
        MessageMainActivity centre = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        // Setup leaves messages on the main looper pending. Idling runs them, so the returned
        // activity shows the result of its initial load.
        shadowOf(Looper.getMainLooper()).idle();
        return centre;
    }

    static String text(MessageMainActivity centre, int id) {
        // The cast is unchecked. An id that belongs to a view other than a TextView throws
        // ClassCastException, and an id that is missing throws NullPointerException.
        return ((TextView) centre.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnMessagesWithItsThreeTabs() {
        signIn("15900090101");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.bottom_main_message).performClick();
        MessageMainActivity centre = next(home, MessageMainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = centre.findViewById(R.id.main_viewpager);
        // The centre opens on index 1, the middle of its three pages, not on the first.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("星光", text(centre, R.id.actionbar_main_rensheng));
        assertEquals("消息", text(centre, R.id.actionbar_main_cike));
        assertEquals("设置", text(centre, R.id.actionbar_main_xinghai));

        // A tab click moves the pager at once, so the next assertion needs no idle. The idle after
        // it lets the page switch's posted work finish before the next click.
        centre.findViewById(R.id.actionbar_main_rensheng).performClick();
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.actionbar_main_xinghai).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The home button finishes the centre, as isFinishing shows straight after the click.
        centre.findViewById(R.id.bottom_main_tohome).performClick();
        assertEquals(true, centre.isFinishing());
    }

    @Test
    public void aGuestIsAskedToLogInForTheTabs() {
        // With the stored preferences emptied, the centre opens with no signed-in user.
        Preferences.getInstance().clear();
        MessageMainActivity centre = open();
        // The login toast appears on opening, before any tab is touched.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        centre.findViewById(R.id.actionbar_main_rensheng).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_content) != null);
        assertEquals("为避免你的数据丢失，请登录信标；\n新人请注册",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_content)).getText().toString());
        // The refused tab switch leaves the pager on its starting index 1.
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.main_viewpager)).getCurrentItem());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_left).performClick();
        // The dialog's left button leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
