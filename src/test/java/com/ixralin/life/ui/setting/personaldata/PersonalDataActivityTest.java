/*
 * Robolectric tests of the personal-data screen. Each test signs in its own mobile number through
 * AppTest, sets the starting profile in Preferences, builds PersonalDataActivity and works its
 * rows and dialogs. It then checks the record that server.user(mobile) returns and the values kept
 * in Preferences. The starting profile is sex "1", birthday 1990-01-01 and lifespan 80, and it is
 * set before open() is called. dialog() finds the dialog fragment a tap has just shown.
 */
package com.ixralin.life.ui.setting.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.setting.personaldata.setname.SetNameActivity;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogTime;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.view.DialogWheelOne;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PersonalDataActivityTest extends AppTest {

    /** Signs in and keeps the profile in Preferences as the login does. */
    static void signInWithProfile(String mobile) {
        signIn(mobile);
        // The name is copied from the server's record, so the stored username matches u_name; the
        // nickname test expects SetNameActivity's field to show exactly this value.
        Preferences.getInstance().saveUsername((String) server.user(mobile).get("u_name"));
        // Sex "1" is the value the gender row must show as 男生 when the first test opens the
        // screen.
        Preferences.getInstance().saveSex("1");
        Preferences.getInstance().saveBirthday("1990-01-01");
        // Lifespan 80 is the baseline the unsaved-changes and nickname tests expect to find
        // unchanged on the server afterwards.
        Preferences.getInstance().saveMaxage("80");
    }

    static PersonalDataActivity open() {
        // setup() takes the activity through create, start and resume, so its views hold the
        // stored profile when this returns.
        return Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class)).setup().get();
    }

    static <T> T dialog(PersonalDataActivity screen, Class<T> type) {
        // Takes the first fragment of the requested type; findFirst().get() throws
        // NoSuchElementException when no such dialog is showing, which fails the test at this
        // call.
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void genderAndLifespanAreSavedOnTheServerAndInTheSession() {
        signInWithProfile("13810000101");
        PersonalDataActivity screen = open();
        // The action bar's right text acts as the save button and must be disabled until a field
        // changes.
        TextView save = ((ActionBarLogin) screen.findViewById(R.id.actionbar)).getRightText();
        assertEquals("男生", ((TextView) screen.findViewById(R.id.personal_data_gender_value)).getText().toString());
        assertFalse(save.isEnabled());

        click(screen.findViewById(R.id.personal_data_gender));
        // Selecting wheel position 2 and confirming must make the row show 女生 and, after saving,
        // store sex "2". The wheel dialog's confirm button reuses the dialog_time_confirm id.
        View wheel = dialog(screen, DialogWheelOne.class).getView();
        ((WheelView<?>) wheel.findViewById(R.id.dialog_wheel_one)).setSelection(2);
        click(wheel.findViewById(R.id.dialog_time_confirm));
        assertEquals("女生", ((TextView) screen.findViewById(R.id.personal_data_gender_value)).getText().toString());
        ((EditText) screen.findViewById(R.id.personal_data_age_input)).setText("95");
        assertTrue(save.isEnabled());

        click(save);
        // The test waits for the save button to become disabled again before reading the server,
        // so these asserts run after the save has completed.
        waitFor(() -> !save.isEnabled());
        assertEquals("2", server.user("13810000101").get("u_sex"));
        assertEquals("95", server.user("13810000101").get("u_maxage"));
        // The birthday was never edited here, yet the server must hold it, so the save sends the
        // birthday kept in Preferences along with the edited fields.
        assertEquals("1990-01-01", server.user("13810000101").get("u_birthday"));
        assertEquals("2", Preferences.getInstance().getSex());
        assertEquals("95", Preferences.getInstance().getMaxage());

        // the lifespan switch off clears the lifespan
        click(screen.findViewById(R.id.personal_data_age_choose));
        // Turning the lifespan switch off hides the input. The next save must then store an empty
        // lifespan both on the server and in Preferences.
        assertEquals(View.GONE, screen.findViewById(R.id.personal_data_age_input_layout).getVisibility());
        click(save);
        waitFor(() -> "".equals(server.user("13810000101").get("u_maxage")));
        waitFor(() -> "".equals(Preferences.getInstance().getMaxage()));
    }

    @Test
    public void withNoBirthdayStoredTheBirthdayRowOpensThePicker() {
        signInWithProfile("13810000104");
        // With the stored birthday blanked, tapping the birthday row must still open a DialogTime
        // picker.
        Preferences.getInstance().saveBirthday("");
        PersonalDataActivity screen = open();
        click(screen.findViewById(R.id.personal_data_birthday));
        // last(...) gives null until the picker is present, so the test waits for it before
        // pressing confirm.
        waitFor(() -> last(screen, DialogTime.class) != null);
        click(last(screen, DialogTime.class).getView().findViewById(R.id.dialog_time_confirm));
        // Confirming without turning a wheel must give 1995-05-20, the picker's starting date when
        // no birthday is stored. That new value also enables save.
        assertEquals("1995-05-20", ((TextView) screen.findViewById(R.id.personal_data_birthday_value)).getText().toString());
        assertTrue(((ActionBarLogin) screen.findViewById(R.id.actionbar)).getRightText().isEnabled());
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        signInWithProfile("13810000102");
        PersonalDataActivity screen = open();
        ((EditText) screen.findViewById(R.id.personal_data_age_input)).setText("70");
        // With the lifespan edited to 70 and not saved, back must raise a two-choice dialog
        // instead of finishing the screen.
        click(((ActionBarLogin) screen.findViewById(R.id.actionbar)).getBackImage());
        View ask = dialog(screen, DialogTowChoose.class).getView();
        assertEquals("当前内容还未保存，确定要离开吗？", ((TextView) ask.findViewById(R.id.dialog_twochoose_content)).getText().toString());
        assertFalse(screen.isFinishing());
        // The left button confirms leaving. The activity finishes and the server still holds 80,
        // because the 70 was never saved.
        click(ask.findViewById(R.id.dialog_twochoose_left));
        assertTrue(screen.isFinishing());
        assertEquals("80", server.user("13810000102").get("u_maxage"));
    }

    @Test
    public void aNewNameComesBackFromSetNameAndKeepsTheLifespan() {
        signInWithProfile("13810000103");
        PersonalDataActivity screen = open();
        click(screen.findViewById(R.id.personal_data_nick));
        // The nickname row starts SetNameActivity, and next(...) returns that activity. Its field
        // must start with the username stored in Preferences.
        SetNameActivity setName = next(screen, SetNameActivity.class);
        EditText name = setName.findViewById(R.id.setname_value);
        assertEquals(Preferences.getInstance().getUsername(), name.getText().toString());

        name.setText("长夜");
        click(((ActionBarLogin) setName.findViewById(R.id.actionbar)).getRightText());
        // After saving the name the server holds 长夜, while the lifespan stays 80 on the server and
        // in Preferences. Saving only the name therefore must not clear the other profile fields.
        waitFor(setName::isFinishing);
        assertEquals("长夜", server.user("13810000103").get("u_name"));
        assertEquals("80", server.user("13810000103").get("u_maxage"));
        assertEquals("80", Preferences.getInstance().getMaxage());

        // The test passes SetNameActivity's result code and intent to the screen through the
        // shadow's receiveResult. The screen must then show the new name in its nick row.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(setName).getResultCode(), shadowOf(setName).getResultIntent());
        assertEquals("长夜", ((TextView) screen.findViewById(R.id.personal_data_nick_value)).getText().toString());
    }
}
