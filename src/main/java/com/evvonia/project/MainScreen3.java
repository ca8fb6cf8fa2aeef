/*
 * Runs a screen whose two arrow buttons lead to neighbouring screens and whose third button opens
 * a store page in an outside app. Each arrow tap sets the shared pendingDirection field and then
 * schedules one delayed navigation on the handler. Every move starts the target activity, plays a
 * transition and finishes this one. The resume and pause hooks pass the lifecycle on to
 * IronSource.
 */
package com.evvonia.project;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.IronSource;

public class MainScreen3 extends AppCompatActivity {
    private FloatingActionButton FloatingActionButtonUp;
    private FloatingActionButton FloatingActionButtonDown;
    // 1 = go up to MainScreen2, 2 = go down to MainActivity1
    private int pendingDirection;
    /**
     * Built during construction on the main thread, this handler binds to that thread's looper, so
     * the delayed navigation runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen3);

        FloatingActionButtonUp = findViewById(R.id.FloatingActionButtonUp);
        FloatingActionButtonDown = findViewById(R.id.FloatingActionButtonDown);

        FloatingActionButtonUp.setOnClickListener(view -> {
            pendingDirection = 1;
            onNavigationRequested();
        });
        FloatingActionButtonDown.setOnClickListener(view -> {
            pendingDirection = 2;
            onNavigationRequested();
        });

        findViewById(R.id.developerStoreButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view intent goes to whatever app handles such links; if none does,
                // startActivity throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        });

        // The callback is enabled from the start, so back never just closes this screen; it goes
        // at once to MainScreen2 with the up animation and skips the arrow taps' delay.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(MainScreen3.this, MainScreen2.class));
                overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                finish();
            }
        });
    }

    private void onNavigationRequested() {
        navigateAfterDelay();
    }

    private void navigateAfterDelay() {
        // The direction is read when the 100 ms delay ends, not at the tap, so a second tap within
        // that time overrides the first one's direction and cancels its run.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (pendingDirection == 1) {
                startActivity(new Intent(MainScreen3.this, MainScreen2.class));
                overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                finish();
            } else if (pendingDirection == 2) {
                startActivity(new Intent(MainScreen3.this, MainActivity1.class));
                overridePendingTransition(R.anim.fab_down1, R.anim.fab_down2);
                finish();
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IronSource gets the resume here and the matching pause in onPause, in step with the
        // activity lifecycle.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
