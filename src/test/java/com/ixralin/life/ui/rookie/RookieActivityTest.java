/*
 * Tests the first-run questions in RookieActivity. A birthday picker dialog opens at start,
 * followed by a lifespan entry and a gender choice. After the gender choice the activity finishes
 * and starts RegisterActivity. The answers are read back from Preferences. The tests also cover
 * the never-thought lifespan, day clamping in a shorter month, and picking a gender again after
 * going back.
 */
package com.ixralin.life.ui.rookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.register.RegisterActivity;
import com.ixralin.life.utils.Preferences;
import com.wx.wheelview.widget.WheelView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** J02: the new-user questions (birthday, expected lifespan, gender) lead to registration. */
public class RookieActivityTest extends AppTest {

    /** Opens the questions and confirms the birthday picker at its initial date. */
    private static RookieActivity startAndConfirmBirthday() {
        // The picker dialog appears after setup, so the test waits for it before pressing confirm.
        RookieActivity rookie = Robolectric.buildActivity(RookieActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_time_confirm));
        return rookie;
    }

    /** Lets the second pass that the last answer stays in view before the questions move on. */
    private static void oneSecond() {
        // idleFor advances the looper's clock, which runs the delayed step without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void answersAreStoredForRegistrationWhichOpensNext() {
        RookieActivity rookie = startAndConfirmBirthday();
        assertEquals("1995年05月20日", ((TextView) rookie.findViewById(R.id.rookie_birthday)).getText().toString());
        ((EditText) rookie.findViewById(R.id.rookie_age)).setText("30");
        click(rookie.findViewById(R.id.rookie_age_confirm));
        assertEquals("30岁", ((TextView) rookie.findViewById(R.id.rookie_age_label)).getText().toString());
        click(rookie.findViewById(R.id.rookie_gender_girl));

        oneSecond();
        // The activity finishes only after the delay, and RegisterActivity must have been started
        // by then.
        waitFor(rookie::isFinishing);
        next(rookie, RegisterActivity.class);
        assertEquals("1995-05-20", Preferences.getInstance().getBirthday());
        // stored as a number: the Now tab and the register request read it as one
        assertEquals("30", Preferences.getInstance().getMaxage());
        assertEquals("2", Preferences.getInstance().getSex());
    }

    @Test
    public void lifespanNeedsTextOrNeverThoughtWhichStoresNone() {
        RookieActivity rookie = startAndConfirmBirthday();
        ((EditText) rookie.findViewById(R.id.rookie_age)).setText("  ");
        assertFalse(rookie.findViewById(R.id.rookie_age_confirm).isEnabled());
        click(rookie.findViewById(R.id.rookie_age_never));
        assertEquals("没想过", ((TextView) rookie.findViewById(R.id.rookie_age_label)).getText().toString());
        click(rookie.findViewById(R.id.rookie_gender_secrecy));

        oneSecond();
        waitFor(rookie::isFinishing);
        // Never-thought stores an empty lifespan. The gender codes seen in these tests are 1 for
        // boy, 2 for girl and 3 for secrecy.
        assertEquals("", Preferences.getInstance().getMaxage());
        assertEquals("3", Preferences.getInstance().getSex());
    }

    @Test
    public void theThirtyFirstTurnsIntoTheLastDayOfAShorterMonth() {
        RookieActivity rookie = Robolectric.buildActivity(RookieActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView<?> month = picker.findViewById(R.id.dialog_time_month);
        WheelView<?> day = picker.findViewById(R.id.dialog_time_day);
        // 31 May 1995 (the wheels' listeners are set on a background thread; the day's logs each pick)
        waitFor(() -> {
            // Index 30 is day 31. The selection is repeated inside the wait until an mDay log
            // shows the listener has picked it up.
            day.setSelection(30);
            return !ShadowLog.getLogsForTag("mDay").isEmpty();
        });
        // Month index 1 is February. With day 31 selected, confirming yields 28, the last day of
        // February 1995.
        month.setSelection(1);
        click(picker.findViewById(R.id.dialog_time_confirm));
        assertEquals("1995年02月28日", ((TextView) rookie.findViewById(R.id.rookie_birthday)).getText().toString());
    }

    @Test
    public void aGenderPickedAgainAfterBackOpensRegistrationOnce() throws InterruptedException {
        RookieActivity rookie = startAndConfirmBirthday();
        click(rookie.findViewById(R.id.rookie_age_never));
        click(rookie.findViewById(R.id.rookie_gender_girl));
        // Back leaves the gender step after a first pick, so the second pick must not start a
        // second registration screen.
        click(rookie.findViewById(R.id.actionbar_login_back));
        click(rookie.findViewById(R.id.rookie_gender_boy));

        oneSecond();
        waitFor(rookie::isFinishing);
        // The half-second sleep lets real time pass before checking that no second activity was
        // started.
        Thread.sleep(500);
        next(rookie, RegisterActivity.class);
        // After next has taken the RegisterActivity start, no further started activity may remain.
        assertNull(shadowOf(rookie).getNextStartedActivity());
        assertEquals("1", Preferences.getInstance().getSex());
    }
}
