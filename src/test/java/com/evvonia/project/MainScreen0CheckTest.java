/*
 * Launches MainScreen0Check, reads and sets the year picker in its dialog, then confirms. It
 * checks what the confirm does: the child-directed flags given to IronSource, the app key, and the
 * move to MainScreen0.
 */
package com.evvonia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The launcher's age check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreen0CheckTest {
    /**
     * Read from the clock when the class loads. With it as Y, the picker must run from Y-100 to Y
     * and start at Y-19.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** Launches the app's start screen, picks the year in its dialog (when given) and confirms. */
    private static MainScreen0Check confirm(Integer year) {
        MainScreen0Check activity = Robolectric.buildActivity(MainScreen0Check.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.klklssadkh);
        assertEquals(YEAR - 100, picker.getMinValue());
        assertEquals(YEAR, picker.getMaxValue());
        assertEquals(YEAR - 19, picker.getValue());
        // null leaves the preset Y-19 in place.
        if (year != null) {
            picker.setValue(year);
        }
        dialog.findViewById(R.id.dshfhfhdfsskkk).performClick();
        return activity;
    }

    @Test
    public void aYearLaterThanNineteenYearsAgoIsChildDirectedAndTheAppGoesOn() {
        // Y-18 is one year past the preset. It is child-directed while Y-19 is not, so the line
        // falls between them.
        MainScreen0Check activity = confirm(YEAR - 18);

        assertEquals("true", IronSource.getMetaData("is_child_directed"));
        assertEquals("true", IronSource.getMetaData("Vungle_coppa"));
        // init must receive the app_name_s string resource as the key.
        assertEquals(activity.getString(R.string.app_name_s), IronSource.getAppKey());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainScreen0.class.getName(), next.getComponent().getClassName());
        // Setting up MainScreen0 from the started intent checks that it opens without error.
        Robolectric.buildActivity(MainScreen0.class, next).setup();
    }

    @Test
    public void thePresetYearIsNotChildDirected() {
        confirm(null);

        assertEquals("false", IronSource.getMetaData("is_child_directed"));
        assertEquals("false", IronSource.getMetaData("Vungle_coppa"));
    }
}
