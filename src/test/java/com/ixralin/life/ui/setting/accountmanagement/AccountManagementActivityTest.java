/*
 * Checks logout from AccountManagementActivity. The test signs in to the server, the IM and push.
 * Confirming the logout dialog must clear the stored session, log the IM out, stop push and finish
 * the screen. The start screen then leads to MainActivity, where a guest tapping a tab is asked to
 * log in or register.
 */
package com.ixralin.life.ui.setting.accountmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.start.StartActivity;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.utils.PreferencesJPush;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J08: log out, back to the start as a guest. */
public class AccountManagementActivityTest extends AppTest {

    /**
     * Reads a text view from the most recent dialog. Callers use it only after a dialog exists,
     * because getLatestDialog is null before that.
     */
    private static TextView dialogView(int id) {
        return (TextView) ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void logoutClearsTheSessionStopsPushAndStartsOverAsAGuest() {
        String mobile = "13900060051";
        signIn(mobile);
        // Logs in to the IM with the server's account for this number and an empty token, so there
        // is an IM session for logout to end.
        NimUIKit.login(new LoginInfo((String) server.user(mobile).get("u_yx_user"), ""), null);
        // Push is switched on beforehand so that the checks after logout show a change.
        PreferencesJPush.getInstance().saveJPush(true);
        JPushInterface.resumePush(RuntimeEnvironment.getApplication());

        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        assertEquals(mobile, ((TextView) account.findViewById(R.id.accountmanagement_phone_value)).getText().toString());
        click(account.findViewById(R.id.accountmanagement_logout));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("确定要退出该账号吗？", dialogView(R.id.dialog_twochoose_content).getText().toString());
        // The left button confirms the logout.
        click(dialogView(R.id.dialog_twochoose_left));

        assertEquals(0, Preferences.getInstance().getUid());
        assertEquals("", Preferences.getInstance().getToken());
        assertEquals("", Preferences.getInstance().getTel());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertFalse(PreferencesJPush.getInstance().getJPush());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0).getBoolean("push_stopped", false));
        assertTrue(account.isFinishing());

        // the home screen now treats the user as a guest: a tab asks to log in or register
        MainActivity main = next(next(account, StartActivity.class), MainActivity.class);
        click(main.findViewById(R.id.actionbar_main_xinghai));
        waitFor(() -> "登录信标".equals(dialogView(R.id.dialog_twochoose_left).getText().toString()));
        assertEquals("新人注册", dialogView(R.id.dialog_twochoose_right).getText().toString());
    }
}
