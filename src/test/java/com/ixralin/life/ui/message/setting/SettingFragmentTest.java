/*
 * Covers three things on the settings tab of the message centre. The first is the default home
 * tab: choosing it in a dialog updates the label and sets the page that a new home screen opens
 * on. The second is notifications: after a resume the switch and the push preferences follow the
 * system's notification setting. The third is the cache: its size is shown and clearing it deletes
 * the files.
 */
package com.ixralin.life.ui.message.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.Switch;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.message.MessageMainActivity;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.DialogSettingMain;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SettingFragmentTest extends AppTest {

    /** The message centre from the home screen's bottom bar, on its third tab (设置). */
    private static MessageMainActivity openSettings(MainActivity main) {
        // Both the home bottom bar and the tab bar use the shared click helper rather than
        // performClick.
        click(main.findViewById(R.id.bottom_main_message));
        MessageMainActivity centre = next(main, MessageMainActivity.class);
        click(centre.findViewById(R.id.actionbar_main_xinghai));
        return centre;
    }

    @Test
    public void theChosenDefaultTabIsWhereTheHomeScreenOpensNextTime() {
        signIn("13810000001");
        MessageMainActivity centre = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        TextView label = centre.findViewById(R.id.setting_main_value);
        // Before any choice the label shows the default home tab.
        assertEquals("此刻", label.getText().toString());

        click(centre.findViewById(R.id.setting_main));
        // The dialog is found among the centre's fragments by type. findFirst().get() throws
        // NoSuchElementException if the click opened no dialog.
        DialogSettingMain dialog = (DialogSettingMain) centre.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogSettingMain).findFirst().get();
        // The default option is labelled as the default home page in its own text.
        assertEquals("此刻（默认首页）", ((TextView) dialog.getView().findViewById(R.id.dialog_settingmain_cike)).getText().toString());
        click(dialog.getView().findViewById(R.id.dialog_settingmain_xinghai));
        // Picking an option updates the label at once, with no idle in between.
        assertEquals("星海", label.getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A home screen built after the choice opens on pager index 2, so the choice is stored
        // rather than held in the dialog.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
    }

    @Test
    public void pushFollowsTheNotificationSettingTheUserChangesInTheSystem() {
        signIn("13810000002");
        // The controller is kept so that pause and resume can re-read the system setting below.
        ActivityController<MessageMainActivity> controller = Robolectric.buildActivity(MessageMainActivity.class).setup();
        MessageMainActivity centre = controller.get();
        click(centre.findViewById(R.id.setting_notification));
        // Tapping the row opens the system's application details screen, where the user changes
        // notifications.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(centre).getNextStartedActivity().getAction());

        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The setting is read again only on resume, so the cycle is what brings the switch and the
        // preferences up to date.
        controller.pause().resume();
        assertFalse(((Switch) centre.findViewById(R.id.setting_notification_chooose)).isChecked());
        assertFalse(PreferencesJPush.getInstance().getJPush());
        // The default passed to getBoolean is false, so this passes only if push_stopped was
        // written as true.
        assertTrue(app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("push_stopped", false));

        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        controller.pause().resume();
        assertTrue(((Switch) centre.findViewById(R.id.setting_notification_chooose)).isChecked());
        assertTrue(PreferencesJPush.getInstance().getJPush());
        // Here the default is true, so the assertion needs push_stopped to be written as false; an
        // absent key would fail it.
        assertFalse(app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("push_stopped", true));
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        signIn("13810000003");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes is 4 KiB, so the size label should begin with 4 whatever unit it shows.
            out.write(new byte[4096]);
        }
        MessageMainActivity centre = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        TextView size = centre.findViewById(R.id.setting_cache_value);
        // The label text is passed as the failure message, so a wrong size shows up in the test
        // report.
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("4"));

        click(centre.findViewById(R.id.setting_cache));
        assertFalse(cached.exists());
        // After clearing, the size reads zero bytes and the file is gone.
        assertEquals("0B", size.getText().toString());
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
    }
}
