/*
 * Tests the password screen in its two modes: recovery, reached from the login screen's forget
 * link, where the number is typed in, and change, reached from account management, where the
 * stored number is shown as a label and the input is hidden. Each flow asks for an SMS code, reads
 * the code the fake server issued and submits it. The recovery test goes on to
 * SetNewPasswordActivity, hands that screen's result back to the find screen by hand, and then
 * checks the stored hash and the login API. A third test checks that the customer-service dialog
 * dials the number saved in PreferencesJPush.
 */
package com.ixralin.life.ui.findpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.login.LoginActivity;
import com.ixralin.life.ui.setnewpassword.SetNewPasswordActivity;
import com.ixralin.life.ui.setting.accountmanagement.AccountManagementActivity;
import com.ixralin.life.utils.MD5Util;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.utils.PreferencesJPush;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J05: recover or change the password by SMS code; J06 from here with the number already stored. */
public class FindPasswordActivityTest extends AppTest {

    /**
     * The action bar title is what tells the two modes apart: "密码找回" for recovery and "修改密码" for a
     * change.
     */
    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.actionbar_login_title)).getText().toString();
    }

    @Test
    public void recoveredPasswordLogsInAndTheOldOneIsRefused() {
        String mobile = "13900060031";
        signIn(mobile);
        // Clearing the local preferences signs the app out while the account stays on the server,
        // so the login screen starts as a guest.
        Preferences.getInstance().clear();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_password_forget));
        FindPasswordActivity find = next(login, FindPasswordActivity.class);
        assertEquals("密码找回", title(find));
        ((EditText) find.findViewById(R.id.findpassword_phone)).setText(mobile);
        click(find.findViewById(R.id.findpassword_code_get));
        // The code request finishes asynchronously, so the test polls until the toast shows up.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) find.findViewById(R.id.findpassword_code)).setText(server.smsCode(mobile));
        click(find.findViewById(R.id.findpassword_submit));
        // Peeking leaves the intent queued, so `next` can still consume it, while the copy kept
        // here is passed back as the request in `receiveResult`.
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        Intent request = shadowOf(find).peekNextStartedActivity();
        SetNewPasswordActivity set = next(find, SetNewPasswordActivity.class);

        ((EditText) set.findViewById(R.id.setnewpassword_password)).setText("newpass99");
        click(set.findViewById(R.id.setnewpassword_password_submit));
        waitFor(set::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not route the result on its own; delivering the new-password screen's
        // result by hand is what makes the find screen finish.
        shadowOf(find).receiveResult(request, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertTrue(find.isFinishing());

        assertEquals(MD5Util.generate("newpass99"), server.user(mobile).get("u_pass"));
        assertEquals(1, call(API.INDEXLOGIN, "mobile", mobile, "password", MD5Util.generate("newpass99"), "openid", "").getIntValue("code"));
        // The earlier password "pass1234" now gets the server's "密码错误" message instead of a login.
        assertEquals("密码错误", call(API.INDEXLOGIN, "mobile", mobile, "password", MD5Util.generate("pass1234"), "openid", "").getString("msg"));
    }

    @Test
    public void signedInTheChangeUsesTheStoredNumberAndAWrongCodeIsRefused() {
        String mobile = "13900060032";
        signIn(mobile);

        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        click(account.findViewById(R.id.accountmanagement_updatapassword));
        FindPasswordActivity find = next(account, FindPasswordActivity.class);
        assertEquals("修改密码", title(find));
        assertEquals(mobile, ((TextView) find.findViewById(R.id.findpassword_phone_label)).getText().toString());
        // In change mode the phone input is GONE and the number comes from the signed-in account.
        assertEquals(View.GONE, find.findViewById(R.id.findpassword_phone).getVisibility());
        click(find.findViewById(R.id.findpassword_code_get));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) find.findViewById(R.id.findpassword_code)).setText(server.smsCode(mobile).equals("0000") ? "1111" : "0000");
        // typing the code while the minute runs leaves the send button off
        assertFalse(find.findViewById(R.id.findpassword_code_get).isEnabled());
        // The code typed above is whichever of "0000" and "1111" differs from the issued code, so
        // it is always wrong.
        click(find.findViewById(R.id.findpassword_submit));

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null here means no SetNewPasswordActivity was started after the wrong code.
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    @Test
    public void customerServiceDialsTheStoredNumber() {
        // The number comes from the server's public-info response, and it is saved where the
        // screen reads it before the screen is built.
        String tel = call(API.INDEXPUBLICINFO, "device", "test").getJSONObject("info").getString("wc_tel");
        PreferencesJPush.getInstance().saveWcTel(tel);

        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        click(find.findViewById(R.id.findpassword_code_no));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("请联系客服" + tel,
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_content)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_left));
        // The left button hands the number to the dialler as an ACTION_DIAL intent with a tel:
        // URI.
        Intent dial = shadowOf(find).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getDataString());
    }
}
