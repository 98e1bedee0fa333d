/*
 * Checks that MainActivity's first-run guide spreads its steps across launches. The first launch
 * shows step one and then step two, the second shows only step three, and the third shows no
 * guide. Each launch builds a new MainActivity, so the guide's progress must persist beyond the
 * activity instance.
 */
package com.ixralin.life.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DialogGuideTest extends AppTest {

    /** The guide MainActivity shows when it opens, or null. */
    private static View guideOnNewHomeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets a guide shown by posted work be added before the fragments
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogGuide)
                .map(f -> f.getView()).findFirst().orElse(null);
    }

    @Test
    public void eachGuideIsShownOnce() {
        View guide = guideOnNewHomeScreen();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.dialog_guide_one).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.dialog_guide_two).getVisibility());
        click(guide.findViewById(R.id.dialog_guide_one_iknow));
        assertEquals(View.GONE, guide.findViewById(R.id.dialog_guide_one).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.dialog_guide_two).getVisibility());
        click(guide.findViewById(R.id.dialog_guide_two_iknow));
        // The second step's button must dismiss the whole dialog, which detaches its view from the
        // window.
        assertFalse(guide.isAttachedToWindow());

        guide = guideOnNewHomeScreen();
        assertEquals(View.GONE, guide.findViewById(R.id.dialog_guide_one).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.dialog_guide_two).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.dialog_guide_three).getVisibility());
        click(guide.findViewById(R.id.dialog_guide_three_iknoe));

        assertEquals(null, guideOnNewHomeScreen());
    }
}
