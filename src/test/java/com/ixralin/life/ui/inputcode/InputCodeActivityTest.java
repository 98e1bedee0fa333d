/*
 * Tests the code step of registration. `start` builds InputCodeActivity with a mobile and a
 * password extra. The tests cover a wrong code, which creates no server user and opens no next
 * screen, and a code request to an unreachable API, which must enable the send button again. The
 * last test taps customer service: the number is fetched, saved in PreferencesJPush and shown in a
 * dialog whose left button dials it.
 */
package com.ixralin.life.ui.inputcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.PreferencesJPush;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J03's code step when the code is wrong, and J06 from it: the customer-service number is fetched and dialled. */
public class InputCodeActivityTest extends AppTest {

    /**
     * The password extra is the same for every test, since none of them gets past the code step.
     */
    private static InputCodeActivity start(String mobile) {
        Intent intent = new Intent().putExtra("mobile", mobile).putExtra("password", "abc12345");
        return Robolectric.buildActivity(InputCodeActivity.class, intent).setup().get();
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        String mobile = "13900060011";
        InputCodeActivity input = start(mobile);
        click(input.findViewById(R.id.inputcode_code_get));
        // The wait ends only once the server has issued a code and some toast has been shown,
        // because the request runs asynchronously.
        waitFor(() -> server.smsCode(mobile) != null && ShadowToast.getTextOfLatestToast() != null);
        // Picks whichever of "0000" and "1111" differs from the issued code, so the submitted code
        // never matches.
        String wrong = server.smsCode(mobile).equals("0000") ? "1111" : "0000";
        ((EditText) input.findViewById(R.id.inputcode_code)).setText(wrong);
        click(input.findViewById(R.id.inputcode_submit));

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No account exists for the number after a refused code.
        assertNull(server.user(mobile));
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void aFailedCodeRequestTurnsTheSendButtonBackOn() {
        // Points the API at port 1 on the loopback address, so the code request cannot reach the
        // server and fails with the network error toast.
        Config.API_URL = "http://127.0.0.1:1/";
        InputCodeActivity input = start("13900060013");
        TextView send = input.findViewById(R.id.inputcode_code_get);
        click(send);
        waitFor(() -> "网络连接断开，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button is enabled again and shows its original label, not a
        // countdown.
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void customerServiceFetchesTheNumberAndDialsIt() {
        InputCodeActivity input = start("13900060012");
        click(input.findViewById(R.id.inputcode_code_no));

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The expected number is read from the same public-info endpoint the screen queries.
        String tel = call(API.INDEXPUBLICINFO, "device", "test").getJSONObject("info").getString("wc_tel");
        // The screen stored the number it fetched.
        assertEquals(tel, PreferencesJPush.getInstance().getWcTel());
        assertEquals("请联系客服" + tel,
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_content)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_twochoose_left));
        Intent dial = shadowOf(input).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getDataString());
    }
}
