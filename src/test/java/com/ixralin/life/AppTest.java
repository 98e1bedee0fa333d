package com.ixralin.life;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixralin.life.http.API;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.AppInfo;
import com.ixralin.life.utils.MD5Util;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.utils.PreferencesJPush;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import okhttp3.Call;
import okhttp3.Response;

import server.LifeServer;

/**
 * Base of the job tests: one server stand-in for the run on 127.0.0.1, Config's URLs pointed at
 * it, media the player can "play", and a wait for replies that arrive on okhttp's threads. The
 * background tune is switched off (as the music screen's switch does): its looping player would keep
 * the main looper busy under every test; the music tests switch it back on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * One server for the whole run: the first test starts it and every later test class reuses it,
     * so its rows pile up across tests and each test signs in with its own mobile.
     */
    protected static LifeServer server;

    @Before
    public void pointAtServer() {
        if (server == null) {
            // Port 0 asks for any free port, so the URLs below are built from baseUrl() and never
            // from a fixed port.
            server = LifeServer.start(0);
        }
        Config.API_URL = server.baseUrl();
        // These page URLs are copies built from API_URL, so they must be rebuilt after it changes,
        // e.g. API_URL + "web/agree/type/" + the app type.
        Config.API_AGREE = Config.API_URL + "web/agree/type/" + AppInfo.getApptype();
        Config.API_POLICY = Config.API_URL + "web/policy/type/" + AppInfo.getApptype();
        Config.API_ABOUT = Config.API_URL + "web/about/type/" + AppInfo.getApptype();
        // Every source reports a 1000 ms duration and a 0 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PreferencesJPush.getInstance().saveMyapplicationMusicIsstart(false);
    }

    /**
     * Runs what the test left on the main looper: ButterKnife's click debouncing turns clicks back
     * on from there, and a test that ends before it would leave every later click ignored.
     */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // 1000 rounds with a 10 ms sleep each give the ten seconds; idling adds its own time on
        // top.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked again before sleeping, so a condition met by this idle ends the loop without
            // a wait.
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Still false here only when all rounds have run out.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps the view and lets the main thread run, as between two taps of a user (ButterKnife takes the next tap once it has). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of the type that the activity added last, or null. */
    protected static <T extends Fragment> T last(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A later match overwrites an earlier one, so the last of the manager's fragments
            // wins; no match leaves null.
            found = type.isInstance(f) ? type.cast(f) : found;
        }
        return found;
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // This removes the intent from the queue, so a second call sees the screen started after
        // it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // The message is the class that was started, so a failure names the wrong screen.
        assertTrue(intent.getComponent().getClassName(), expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Posts one request signed as the app signs it (with the stored session) and returns the reply. */
    protected static JSONObject call(String api, String... fields) {
        HttpParams params = API.getUserParams();
        // Fields come as name, value pairs; an odd count runs past the end of the array.
        for (int i = 0; i < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        // One-slot array so the callback, on okhttp's thread, can pass the body out. Only
        // onSuccess fills it, so a failed request ends in the timeout.
        String[] reply = new String[1];
        API.buildRequest(params, api).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                reply[0] = body;
            }
        });
        waitFor(() -> reply[0] != null);
        return JSON.parseObject(reply[0]);
    }

    /** Registers the mobile on the server (password "pass1234") and stores its session as the login does. */
    protected static int signIn(String mobile) {
        call(API.INDEXSENDCODE, "mobile", mobile);
        // The check code is read back from the server, which recorded the one it sent to this
        // mobile.
        int uid = call(API.INDEXREGISTER, "mobile", mobile, "checkcode", server.smsCode(mobile),
                "password", MD5Util.generate("pass1234"), "sex", "1", "maxage", "80", "birthday", "1990-01-01")
                .getJSONObject("info").getIntValue("u_id");
        Preferences.getInstance().saveUid(uid);
        // The session token is MD5 of the uid followed by the API key, e.g. uid 7 gives MD5("7" +
        // API_KEY).
        Preferences.getInstance().saveToken(MD5Util.generate(uid + Config.API_KEY));
        Preferences.getInstance().saveTel(mobile);
        return uid;
    }
}
