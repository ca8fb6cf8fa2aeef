/*
 * Drives MainActivity2 through its three item dialogs with the helpers from MainActivityTest. It
 * checks that the button dfu63rgfh opens MainActivity3 only when all three boxes are set, and that
 * a failed interstitial show still counts as done.
 */
package com.evvonia.project;

import static com.evvonia.project.MainActivityTest.assertStays;
import static com.evvonia.project.MainActivityTest.runDialog;

import android.widget.CheckBox;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Activating the three items on MainActivity2. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    @Test
    public void activatingAllThreeItemsLetsCompleteOpenMainActivity3() throws InterruptedException {
        // IronSource keeps its state in static fields that outlive a test, so each run starts with
        // no interstitial ready.
        MainActivityTest.useUpInterstitial();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();

        runDialog(activity, R.id.wr7tveughjn, R.id.we87ftgiudsjn, "Activate Mod", "Ad Activate");
        runDialog(activity, R.id.dncgdewejghtyru, R.id.nchfureiu45, "Activate Mod", "Ad Activate");
        runDialog(activity, R.id.dfhreueiyrdcsr43, R.id.heyu8t74tdf, "Activate Mod", "Ad Activate");

        // follow is called with no idle, so this button must start MainActivity3 inside the click,
        // unlike the delayed down buttons.
        activity.findViewById(R.id.dfu63rgfh).performClick();
        NavigationTest.follow(activity, MainActivity3.class, R.anim.fab_down1);
    }

    @Test
    public void anInterstitialThatFailsToShowStillActivatesTheItem() throws InterruptedException {
        MainActivityTest.useUpInterstitial();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The item's button finds no ad and loads one; the show on "Activate Mod" then fails.
        IronSource.failNextShow(new IronSourceError());

        // runDialog still requires both checkboxes to be set, so onAdShowFailed must end the same
        // way as a shown ad.
        runDialog(activity, R.id.wr7tveughjn, R.id.we87ftgiudsjn, "Activate Mod", "Ad Activate");
    }

    @Test
    public void completeWithAnItemMissingShowsCompleteAll() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.we87ftgiudsjn)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.nchfureiu45)).setChecked(true);

        activity.findViewById(R.id.dfu63rgfh).performClick();

        assertStays(activity);
    }
}
