/*
 * Covers registration end to end against the test server. The new-user answers are stored first,
 * then the phone and password are typed into RegisterActivity. Next the SMS code is requested and
 * entered in InputCodeActivity, and MainActivity opens. The test then checks the server's user
 * row, the stored session, and the IM and push state. A second test checks when submit is enabled
 * and that a number already registered is offered the login screen.
 */
package com.ixralin.life.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.inputcode.InputCodeActivity;
import com.ixralin.life.ui.login.LoginActivity;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.MD5Util;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.utils.PreferencesJPush;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J03: register with the SMS code, then sign in to the server and the IM and open the home screen. */
public class RegisterActivityTest extends AppTest {

    /** Types the text one character at a time, as the keyboard does. */
    private static void type(EditText field, String text) {
        // Appending one character at a time runs the field's text watchers on each keystroke. The
        // phone field's spacing depends on this, as the 139 0006 0001 check shows.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    @Test
    public void registersWithTheCodeAndOpensTheHomeScreenSignedIn() {
        String mobile = "13900060001";
        // the new-user answers, and an IM not yet logged in, as on a fresh start
        Preferences.getInstance().saveBirthday("1995-05-20");
        Preferences.getInstance().saveMaxage("30");
        Preferences.getInstance().saveSex("2");
        // Logging the IM out first means the LOGINED status asserted at the end comes from this
        // registration.
        NIMClient.getService(AuthService.class).logout();

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = register.findViewById(R.id.register_phone);
        type(phone, mobile);
        // The field formats the 11 digits as groups of 3, 4 and 4 separated by spaces.
        assertEquals("139 0006 0001", phone.getText().toString());
        type(register.findViewById(R.id.register_password), "abc12345");
        click(register.findViewById(R.id.register_submit));
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        InputCodeActivity input = next(register, InputCodeActivity.class);

        click(input.findViewById(R.id.inputcode_code_get));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码已发送到" + mobile, ((TextView) input.findViewById(R.id.inputcode_phone_show)).getText().toString());
        ((EditText) input.findViewById(R.id.inputcode_code)).setText(server.smsCode(mobile));
        click(input.findViewById(R.id.inputcode_submit));
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);
        next(input, MainActivity.class);

        Map<String, Object> user = server.user(mobile);
        // The server stores the MD5 of the password, not the password itself.
        assertEquals(MD5Util.generate("abc12345"), user.get("u_pass"));
        assertEquals("30", user.get("u_maxage"));
        assertEquals("2", user.get("u_sex"));
        assertEquals("1995-05-20", user.get("u_birthday"));
        int uid = (Integer) user.get("u_id");
        assertEquals(uid, Preferences.getInstance().getUid());
        // The token is the MD5 of the uid joined to Config.API_KEY. For uid 7, the string hashed
        // is "7" followed by the key.
        assertEquals(MD5Util.generate(uid + Config.API_KEY), Preferences.getInstance().getToken());
        assertEquals(mobile, Preferences.getInstance().getTel());
        assertEquals(user.get("u_name"), Preferences.getInstance().getUsername());
        assertEquals("30", Preferences.getInstance().getMaxage());
        // signed in to the IM under the account the server gave, push on
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // The sender of a freshly built message shows which IM account is logged in, and it must
        // match the one in the user row.
        assertEquals(user.get("u_yx_user"), MessageBuilder.createTextMessage("x", SessionTypeEnum.P2P, "").getFromAccount());
        assertTrue(PreferencesJPush.getInstance().getJPush());
        // push_stopped is read with a default of true, so the check passes only if the key was
        // written as false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0).getBoolean("push_stopped", true));
    }

    @Test
    public void submitNeedsAFullNumberAndAPasswordNotAllDigitsAndARegisteredNumberIsOfferedTheLogin() {
        String mobile = "13900060002";
        // Signing in registers the number on the server. Clearing preferences then leaves the app
        // logged out while the number stays taken.
        signIn(mobile);
        Preferences.getInstance().clear();

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText password = register.findViewById(R.id.register_password);
        // With only ten digits entered, submit stays disabled.
        type(register.findViewById(R.id.register_phone), mobile.substring(0, 10));
        type(password, "abc123");
        assertFalse(register.findViewById(R.id.register_submit).isEnabled());
        type(register.findViewById(R.id.register_phone), mobile.substring(10));
        assertTrue(register.findViewById(R.id.register_submit).isEnabled());
        // An all-digit password and a five-character password both disable submit. abc123, six
        // characters with letters, is accepted.
        password.setText("123456");
        assertFalse(register.findViewById(R.id.register_submit).isEnabled());
        password.setText("abc12");
        assertFalse(register.findViewById(R.id.register_submit).isEnabled());
        password.setText("abc123");

        click(register.findViewById(R.id.register_submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("该账号已注册，是否使用该账号登录？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_content)).getText().toString());
        // The dialog's right button accepts the offer to log in.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_right));
        next(register, LoginActivity.class);
    }
}
