/*
 * Shows a screen with one down button: a tap waits 100 ms on a Handler, then opens MainScreen1
 * with the down animations and finishes this screen, and resume and pause are passed on to
 * IronSource.
 */
package com.evvonia.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.IronSource;

/**
 * First screen after the age check. Down goes to MainScreen1.
 */
public class MainScreen0 extends AppCompatActivity {
    private FloatingActionButton FloatingActionButtonDown;
    /**
     * Created with the activity on the main thread, so the delayed run starts activities there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen0);

        FloatingActionButtonDown = findViewById(R.id.FloatingActionButtonDown);
        // A tap cancels an earlier one's run, so a double tap opens MainScreen1 once.
        FloatingActionButtonDown.setOnClickListener(view -> {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> {
                startActivity(new Intent(MainScreen0.this, MainScreen1.class));
                overridePendingTransition(R.anim.fab_down1, R.anim.fab_down2);
                // Finishing keeps a single screen alive, so back from MainScreen1 builds a new
                // MainScreen0 rather than returning to this one.
                finish();
            }, 100);
        });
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
