/*
 * Holds the helpers that the other tests share, and the tests for MainActivity's three downloads.
 * runDialog plays one item's dialog against the main looper's clock, checking the loading state,
 * the banner, the progress to 200 and the close. assertStays checks the refusal when a box is
 * missing.
 */
package com.evvonia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Downloading the three mods on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due,
        // which is how posted delays are let pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Shows any interstitial that is ready, so that the next one is loaded first. */
    static void useUpInterstitial() {
        // Dropping the listener first keeps an earlier test's activity from hearing this show.
        IronSource.setLevelPlayInterstitialListener(null);
        IronSource.showInterstitial();
        // Holds either way: showInterstitial clears the ready flag, and returns early if it was
        // already clear.
        assertFalse(IronSource.isInterstitialReady());
    }

    /**
     * Runs one item's dialog as a user does: the item's button, the ad, a tap on the title, the
     * progress, and "Close". Then checks that the item is marked.
     */
    static void runDialog(AppCompatActivity activity, int button, int check, String title, String adStatus)
            throws InterruptedException {
        activity.findViewById(button).performClick();
        // 100 ms lets a delayed opening of the dialog run before the latest dialog is looked up.
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView titleText = dialog.findViewById(R.id.fd5vtewexwx);
        TextView statusText = dialog.findViewById(R.id.er7g2378hrui);
        View adContainer = dialog.findViewById(R.id.ecrwrg3w87rhcu);
        FrameLayout mrecView = dialog.findViewById(R.id.MrecView);
        assertEquals(title, titleText.getText().toString());
        assertEquals("Loading...", statusText.getText().toString());
        assertEquals(View.GONE, adContainer.getVisibility());
        // After 2000 ms of looper time the ad has loaded: its status text shows and the banner
        // sits in MrecView.
        idle(2000);
        assertEquals(adStatus, statusText.getText().toString());
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        assertTrue(mrecView.getChildAt(0) instanceof IronSourceBannerLayout);

        titleText.performClick();
        // 2300 ms runs the looper's part of the progress; the rest is waited for below.
        idle(2300);
        ProgressBar progressBar = dialog.findViewById(R.id.ewxe8wew);
        // Polls at most 1000 times at 10 ms each, about 10 s of real time, because the bar may
        // still be short of 200 after the idle.
        for (int i = 0; i < 1000 && progressBar.getProgress() < 200; i++) {
            Thread.sleep(10);
        }
        assertEquals(200, progressBar.getProgress());
        assertEquals("Close", titleText.getText().toString());
        assertTrue(((CheckBox) dialog.findViewById(R.id.vtryrvy34)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(check)).isChecked());

        // The title now reads Close, and tapping it again dismisses the dialog, which must also
        // remove the banner.
        titleText.performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(0, mrecView.getChildCount());
    }

    /** The "COMPLETE ALL" toast at the top, and the screen stays. */
    static void assertStays(AppCompatActivity activity) {
        assertEquals("COMPLETE ALL", ShadowToast.getTextOfLatestToast().toString());
        assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadingAllThreeModsLetsDownOpenMainActivity2() throws InterruptedException {
        useUpInterstitial();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        runDialog(activity, R.id.nhgfertyuipi, R.id.vghyt5456, "Download Mod", "Ad Download Mod");
        runDialog(activity, R.id.uytertyio8u7ytfd, R.id.bwihgfxcevr, "Download Mod", "Ad Download Mod");
        runDialog(activity, R.id.dffjkogy, R.id.g87tomerthe, "Download Mod", "Ad Download Mod");

        NavigationTest.tap(activity, R.id.FloatingActionButtonDown, MainActivity2.class, R.anim.fab_down1);
    }

    @Test
    public void downWithAModMissingShowsCompleteAll() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.vghyt5456)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.bwihgfxcevr)).setChecked(true);

        activity.findViewById(R.id.FloatingActionButtonDown).performClick();
        // 100 ms covers the down button's delay, so any started screen would already be visible to
        // assertStays.
        idle(100);

        assertStays(activity);
    }
}
