/*
 * Checks SettingActivity opened by an explicit intent. Each row should start its expected screen.
 * The notification switch should follow the system notification setting on resume and update push
 * state to match. The cache row should show the cache size and clear it, and back should finish
 * the screen. One test drives a single ActivityController throughout so that pause and resume can
 * be replayed.
 */
package com.ixralin.life.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Switch;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.BrowserActivity;
import com.ixralin.life.ui.setting.accountmanagement.AccountManagementActivity;
import com.ixralin.life.ui.setting.personaldata.PersonalDataActivity;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.PreferencesJPush;
import com.ixralin.life.view.ActionBarLogin;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppTest {

    /**
     * getNextStartedActivity removes the entry it returns, so consecutive clicks each check their
     * own start.
     */
    private static String started(SettingActivity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void itOpensFromIntentUtilAndWorksLikeTheSettingsTab() throws Exception {
        signIn("13810000701");
        Context app = RuntimeEnvironment.getApplication();
        // A 2048-byte file in the cache dir gives the size label a value whose text begins with 2.
        File cached = new File(app.getCacheDir(), "picture.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup();
        SettingActivity screen = controller.get();
        ActionBarLogin actionbar = screen.findViewById(R.id.actionbar);
        assertEquals("设置", actionbar.getTitle().getText().toString());

        click(screen.findViewById(R.id.setting_personal_data));
        assertEquals(PersonalDataActivity.class.getName(), started(screen));
        click(screen.findViewById(R.id.setting_account_management));
        assertEquals(AccountManagementActivity.class.getName(), started(screen));
        click(screen.findViewById(R.id.setting_about));
        Intent about = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        assertEquals(Config.API_ABOUT, about.getStringExtra("url"));

        click(screen.findViewById(R.id.setting_notification));
        // The notification row opens the system app-details settings instead of toggling anything
        // itself.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // Turning notifications off in the shadow NotificationManager and cycling pause and resume
        // makes the screen read the setting again. The switch, the push flag and push_stopped all
        // follow it.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        controller.pause().resume();
        assertFalse(((Switch) screen.findViewById(R.id.setting_notification_chooose)).isChecked());
        assertFalse(PreferencesJPush.getInstance().getJPush());
        // Each push_stopped check uses the opposite default, so only a value actually written
        // passes.
        assertTrue(app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("push_stopped", false));
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        controller.pause().resume();
        assertTrue(((Switch) screen.findViewById(R.id.setting_notification_chooose)).isChecked());
        assertTrue(PreferencesJPush.getInstance().getJPush());
        assertFalse(app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("push_stopped", true));

        TextView size = screen.findViewById(R.id.setting_cache_value);
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("2"));
        // Clearing deletes the file, and the label drops to 0B.
        click(screen.findViewById(R.id.setting_cache));
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());

        click(actionbar.getBackImage());
        assertTrue(screen.isFinishing());
    }
}
