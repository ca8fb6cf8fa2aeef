/*
 * Walks the screens in CHAIN, down from MainScreen0 to MainActivity and by up and back the other
 * way. Each step checks the started class, the enter animation and that the old screen finished.
 * MainActivity2 and MainActivity3 lead back to MainActivity, and five screens must open a
 * developer page.
 */
package com.evvonia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Moving between screens with the up/down buttons and back; the store button. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The down order: each entry's down opens the next, and its up and back open the one before.
     */
    private static final List<Class<? extends AppCompatActivity>> CHAIN = Arrays.asList(MainScreen0.class,
            MainScreen1.class, MainScreen2.class, MainScreen3.class, MainActivity1.class, MainActivity.class);

    /** Checks that the screen left started the expected one with the animation and finished, then opens it. */
    static AppCompatActivity follow(AppCompatActivity from, Class<? extends AppCompatActivity> to, int enterAnim) {
        ShadowActivity shadow = shadowOf(from);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        // Only the enter half of the transition is checked: fab_down1 for down moves, fab_up1 for
        // up and back.
        assertEquals(enterAnim, shadow.getPendingTransitionEnterAnimationResourceId());
        assertTrue(from.isFinishing());
        // The next screen is built from the started intent so that the walk can go on from it.
        return Robolectric.buildActivity(to, next).setup().get();
    }

    /** Taps the button and lets the 100 ms delay pass. */
    static AppCompatActivity tap(AppCompatActivity from, int button, Class<? extends AppCompatActivity> to, int enterAnim) {
        from.findViewById(button).performClick();
        // 100 ms matches the screens' postDelayed, so the run has fired when follow checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return follow(from, to, enterAnim);
    }

    @Test
    public void downLeadsThroughTheChain() {
        AppCompatActivity screen = Robolectric.buildActivity(MainScreen0.class).setup().get();
        // subList(1, size) skips the first screen, which is built directly; five taps end on
        // MainActivity.
        for (Class<? extends AppCompatActivity> next : CHAIN.subList(1, CHAIN.size())) {
            screen = tap(screen, R.id.FloatingActionButtonDown, next, R.anim.fab_down1);
        }
    }

    @Test
    public void upAndBackLeadTheOtherWay() {
        AppCompatActivity byUp = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppCompatActivity byBack = Robolectric.buildActivity(MainActivity.class).setup().get();
        // i runs from 4, MainActivity1, down to 0, MainScreen0, so both walks make five moves from
        // MainActivity.
        for (int i = CHAIN.size() - 2; i >= 0; i--) {
            byUp = tap(byUp, R.id.FloatingActionButtonUp, CHAIN.get(i), R.anim.fab_up1);
            // Back runs the screen's back handling inside the call, so follow needs no idle.
            byBack.onBackPressed();
            byBack = follow(byBack, CHAIN.get(i), R.anim.fab_up1);
        }
    }

    @Test
    public void upAndBackFromTheLastScreensLeadToMainActivity() {
        for (Class<? extends AppCompatActivity> screen : Arrays.asList(MainActivity2.class, MainActivity3.class)) {
            // Neither screen is in CHAIN; both must lead straight to MainActivity, by up and by
            // back.
            tap(Robolectric.buildActivity(screen).setup().get(), R.id.FloatingActionButtonUp, MainActivity.class,
                    R.anim.fab_up1);
            AppCompatActivity byBack = Robolectric.buildActivity(screen).setup().get();
            byBack.onBackPressed();
            follow(byBack, MainActivity.class, R.anim.fab_up1);
        }
    }

    @Test
    public void theStoreButtonOpensTheDevelopersPage() {
        for (Class<? extends AppCompatActivity> screen : Arrays.asList(MainScreen2.class, MainScreen3.class,
                MainActivity.class, MainActivity2.class, MainActivity3.class)) {
            AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.developerStoreButton).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // Only the prefix is checked, so the developer id after it can change freely.
            assertTrue(page.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        }
    }
}
