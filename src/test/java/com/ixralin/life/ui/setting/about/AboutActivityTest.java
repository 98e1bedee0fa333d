/*
 * Opens AboutActivity by an explicit intent, checks the actionbar title, and checks that the back
 * image finishes the screen.
 */
package com.ixralin.life.ui.setting.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AboutActivityTest extends AppTest {

    @Test
    public void itOpensFromIntentUtilWithItsTitleAndGoesBack() {
        // setup() runs create, start and resume, so the actionbar title is set by the time it is
        // read.
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        ActionBarLogin actionbar = screen.findViewById(R.id.actionbar);
        assertEquals("关于我们", actionbar.getTitle().getText().toString());
        actionbar.getBackImage().performClick();
        assertTrue(screen.isFinishing());
    }
}
