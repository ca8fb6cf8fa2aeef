/*
 * Taps MainActivity3's button first with no app that views the add-on type, expecting no started
 * activity and a toast. It then taps with one registered, expecting a VIEW intent for a content
 * URI under the app's provider with a read grant. Each time, the bytes are read back through the
 * content resolver and compared with the complement.mcaddon asset, on a repeat tap and after the
 * cache copy is deleted.
 */
package com.evvonia.project;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/** Handing the bundled add-on to the app that opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {
    /**
     * Both the registered opener's filter and the expected intent type use it, so resolution
     * hinges on the two matching.
     */
    private static final String TYPE = "application/mcaddon";

    /** Taps the button and returns the intent that it started, or null. */
    private static Intent tap(MainActivity3 activity) {
        activity.findViewById(R.id.dfu63rgfh).performClick();
        // idle(0) runs tasks already due on the main looper without moving its clock.
        MainActivityTest.idle(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static byte[] read(InputStream in) throws Exception {
        // The stream is closed even if the read throws.
        try (in) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theAddOnIsHandedToTheAppThatOpensItOrAToastSaysThereIsNone() throws Exception {
        MainActivity3 activity = Robolectric.buildActivity(MainActivity3.class).setup().get();

        assertNull(tap(activity));
        assertEquals("Minecraft not found.", ShadowToast.getTextOfLatestToast().toString());

        // The app that opens add-ons is a host program: here an activity registered for the type.
        ComponentName opener = new ComponentName("org.example.opener", "org.example.opener.Open");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType(TYPE);
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(opener);
        packageManager.addIntentFilterForActivity(opener, filter);
        byte[] asset = read(activity.getAssets().open("complement.mcaddon"));

        // A second tap starts clean: the copy is not appended to the first one.
        for (int tap = 0; tap < 2; tap++) {
            Intent view = tap(activity);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(TYPE, view.getType());
            // The URI holds no per-tap part, so every tap hands out the same address.
            assertEquals(Uri.parse("content://com.evvonia.project.provider/complement/complement.mcaddon"), view.getData());
            // Without this flag the receiving app could not read the content URI.
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // Equal bytes show that the copy is whole and holds the asset once, not twice.
            assertArrayEquals(asset, read(activity.getContentResolver().openInputStream(view.getData())));
        }

        // The system cleared the cache but the files-dir copy stayed: that copy is not appended to.
        File folder = new File(activity.getCacheDir(), "complement");
        // listFiles returns null if the folder does not exist; the taps above created it.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        assertArrayEquals(asset, read(activity.getContentResolver().openInputStream(tap(activity).getData())));
    }
}
