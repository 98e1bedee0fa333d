/*
 * Robolectric tests of the nickname screen's input rules. The save button and the Enter key both
 * refuse an empty or all-space name with a toast. The random-name button and the used-names dialog
 * both fill the field. Each test signs in its own number and copies the server's name into
 * Preferences before building SetNameActivity.
 */
package com.ixralin.life.ui.setting.personaldata.setname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.utils.Preferences;
import com.ixralin.life.view.ActionBarLogin;
import com.ixralin.life.view.DialogNameChoose;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SetNameActivityTest extends AppTest {

    @Test
    public void anEmptyNameIsRefusedAndARandomOrUsedNameFillsTheField() {
        signIn("13810000111");
        Preferences.getInstance().saveUsername((String) server.user("13810000111").get("u_name"));
        // Posts one dynamic under the name 晚星. The used-names dialog below must then list it as
        // its first row with the count 1次.
        call(API.INDEXADDDYNAMIC, "eid", "1", "username", "晚星", "content", "今天很好", "isopen", "1");
        SetNameActivity screen = Robolectric.buildActivity(SetNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetNameActivity.class)).setup().get();
        EditText name = screen.findViewById(R.id.setname_value);

        name.setText("");
        ((ActionBarLogin) screen.findViewById(R.id.actionbar)).getRightText().performClick();
        // performClick runs on the test thread. Idling the main looper runs work posted to it,
        // such as the toast, before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.setname_randomname).performClick();
        // The random name arrives through asynchronous work, so the test checks only that the
        // field becomes non-empty, not which name it gets.
        waitFor(() -> name.getText().length() > 0);

        screen.findViewById(R.id.setname_usedname).performClick();
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogNameChoose));
        RecyclerView used = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogNameChoose).findFirst().get().getView().findViewById(R.id.dialog_namechoose_recycler);
        RecyclerView.ViewHolder row = used.findViewHolderForAdapterPosition(0);
        assertEquals("晚星", ((TextView) row.itemView.findViewById(R.id.item_dialognamechoose_name)).getText().toString());
        assertEquals("1次", ((TextView) row.itemView.findViewById(R.id.item_dialognamechoose_count)).getText().toString());
        // Tapping a row must copy its name into the field once the main looper has run.
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("晚星", name.getText().toString());
    }

    @Test
    public void aNameOfSpacesIsRefusedHereBySaveAndByEnter() {
        signIn("13810000112");
        Preferences.getInstance().saveUsername((String) server.user("13810000112").get("u_name"));
        SetNameActivity screen = Robolectric.buildActivity(SetNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetNameActivity.class)).setup().get();
        EditText name = screen.findViewById(R.id.setname_value);
        // A name of only spaces counts as empty and must get the same toast as an empty name.
        name.setText("   ");
        click(((ActionBarLogin) screen.findViewById(R.id.actionbar)).getRightText());
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isFocusable());

        // The toast count is taken before Enter because the latest toast text alone would still be
        // the save button's. The count rising by one proves that Enter showed a toast of its own.
        int shown = ShadowToast.shownToastCount();
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
    }
}
