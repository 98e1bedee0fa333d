/*
 * Tests the login screen. The `login` helper builds the screen, fills in phone and password, taps
 * submit and returns at once, so each caller waits for the outcome it expects. The success test
 * first wipes the local preferences and the IM session, then checks that login restores the uid,
 * token, number, name, lifespan, birthday, IM account and push state before opening MainActivity.
 * The failure test checks the toast for a wrong password and the register dialog for an unknown
 * number.
 */
package com.ixralin.life.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.rookie.RookieActivity;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.MD5Util;
import com.ixralin.life.utils.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J04: log in with mobile and password, then the profile, the IM login and the home screen. */
public class LoginActivityTest extends AppTest {

    private static LoginActivity login(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        click(login.findViewById(R.id.login_submit));
        return login;
    }

    @Test
    public void logsInAndOpensTheHomeScreenWithTheUsersProfile() {
        String mobile = "13900060021";
        int uid = signIn(mobile);
        // With preferences cleared and the IM client logged out, only the server account is left,
        // so everything checked below must come from this login.
        Preferences.getInstance().clear();
        NIMClient.getService(AuthService.class).logout();

        LoginActivity login = login(mobile, "pass1234");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);

        assertEquals(uid, Preferences.getInstance().getUid());
        // The token is the MD5 of the uid's digits followed by Config.API_KEY; for uid 42 the
        // input is "42" plus the key.
        assertEquals(MD5Util.generate(uid + Config.API_KEY), Preferences.getInstance().getToken());
        assertEquals(mobile, Preferences.getInstance().getTel());
        assertEquals(server.user(mobile).get("u_name"), Preferences.getInstance().getUsername());
        // The lifespan "80" and the birthday "1990-01-01" are read back from the account's server
        // profile.
        assertEquals("80", Preferences.getInstance().getMaxage());
        assertEquals("1990-01-01", Preferences.getInstance().getBirthday());
        // A freshly built message takes the IM client's current account as its sender, which shows
        // the client is logged in as the user's u_yx_user.
        assertEquals(server.user(mobile).get("u_yx_user"), MessageBuilder.createTextMessage("x", SessionTypeEnum.P2P, "").getFromAccount());
        // The lookup defaults to true, so the check fails unless the login wrote false under
        // "push_stopped".
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0).getBoolean("push_stopped", true));
    }

    @Test
    public void aWrongPasswordIsRefusedAndAnUnknownNumberIsOfferedRegistration() {
        String mobile = "13900060022";
        signIn(mobile);
        Preferences.getInstance().clear();

        LoginActivity login = login(mobile, "wrong123");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A uid of 0 means the refused login saved no user.
        assertEquals(0, Preferences.getInstance().getUid());
        assertNull(shadowOf(login).getNextStartedActivity());

        // This number was never signed in, so the server has no account for it.
        LoginActivity unknown = login("13900060023", "pass1234");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("该账号未注册，是否立即注册？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_content)).getText().toString());
        // The right button of this dialog goes to registration, which is RookieActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_right));
        assertEquals(RookieActivity.class.getName(), shadowOf(unknown).getNextStartedActivity().getComponent().getClassName());
    }
}
