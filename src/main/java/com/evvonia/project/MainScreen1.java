/*
 * Shows a screen with up and down buttons that share one Handler: each tap records its direction
 * in nextAction and reposts a single 100 ms run, which opens MainScreen0 or MainScreen2 with the
 * matching animations and finishes this screen. Back skips the delay and goes straight to
 * MainScreen0. Resume and pause go on to IronSource.
 */
package com.evvonia.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.IronSource;

/**
 * Second screen. Up and back go to MainScreen0 and down goes to MainScreen2.
 */
public class MainScreen1 extends AppCompatActivity {
    private FloatingActionButton FloatingActionButtonUp;
    private FloatingActionButton FloatingActionButtonDown;
    /**
     * Read only when the run fires, so if up and down are tapped within 100 ms the later tap
     * decides.
     */
    private int nextAction;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen1);

        FloatingActionButtonUp = findViewById(R.id.FloatingActionButtonUp);
        FloatingActionButtonDown = findViewById(R.id.FloatingActionButtonDown);

        FloatingActionButtonUp.setOnClickListener(view -> {
            nextAction = 1;
            handleNextAction();
        });
        FloatingActionButtonDown.setOnClickListener(view -> {
            nextAction = 2;
            handleNextAction();
        });
        // Replaces the default back, which would only finish this screen, with the same move as
        // up.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(MainScreen1.this, MainScreen0.class));
                overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                finish();
            }
        });
    }

    /**
     * Navigates after a 100 ms delay: 1 is up and 2 is down. A tap cancels an earlier one's run.
     */
    private void handleNextAction() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            // Other values do nothing; nextAction is set before every post, so its starting 0 is
            // never seen here.
            switch (nextAction) {
                case 1:
                    startActivity(new Intent(MainScreen1.this, MainScreen0.class));
                    // The fab_up pair marks moves toward MainScreen0 and the fab_down pair moves
                    // away; NavigationTest checks the enter half.
                    overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                    finish();
                    break;
                case 2:
                    startActivity(new Intent(MainScreen1.this, MainScreen2.class));
                    overridePendingTransition(R.anim.fab_down1, R.anim.fab_down2);
                    finish();
                    break;
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
