package com.ixralin.life.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.message.MessageMainActivity;
import com.ixralin.life.ui.register.RegisterActivity;
import com.ixralin.life.utils.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J07: the agreement, policy and about pages open in the browser screen from the server. */
public class BrowserActivityTest extends AppTest {

    /** Checks the screen's title and loaded URL, and returns the page the server serves there. */
    private static String page(BrowserActivity browser, String title, String url) throws Exception {
        assertEquals(title, ((TextView) browser.findViewById(R.id.actionbar_login_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) browser.findViewById(R.id.web)).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next returns the whole
            // stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void agreementPolicyAndAboutLoadTheServersPages() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.findViewById(R.id.register_fwxy));
        assertTrue(page(next(register, BrowserActivity.class), "注册协议", Config.API_AGREE).contains("<h3>用户服务协议</h3>"));
        click(register.findViewById(R.id.register_grxxbhzc));
        assertTrue(page(next(register, BrowserActivity.class), "个人信息保护政策", Config.API_POLICY).contains("<h3>个人信息保护政策</h3>"));

        MessageMainActivity centre = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        // findViewById returns null until the row is in the hierarchy, so the test polls for it
        // before clicking.
        waitFor(() -> centre.findViewById(R.id.setting_about) != null);
        click(centre.findViewById(R.id.setting_about));
        BrowserActivity about = next(centre, BrowserActivity.class);
        // Captures the whole tel: link, digits and dashes only, from the served page; if the page
        // has none, find returns false and the assertion fails.
        Matcher tel = Pattern.compile("href=\"(tel:[0-9-]+)\"").matcher(page(about, "关于我们", Config.API_ABOUT));
        assertTrue(tel.find());

        // the page's phone link opens the dialer instead of loading
        WebView web = about.findViewById(R.id.web);
        // A true return means the client handled the URL itself, so the WebView does not load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tel.group(1)));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(tel.group(1), dial.getDataString());
    }
}
