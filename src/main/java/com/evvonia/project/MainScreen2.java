/*
 * Navigation screen between MainScreen1 and MainScreen3: the up button and Back go to MainScreen1
 * and the down button goes to MainScreen3, each with a matching slide animation. Button taps set
 * nextAction and go through handleNextAction, which delays the navigation on the shared handler,
 * while Back navigates at once.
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

public class MainScreen2 extends AppCompatActivity {
    private FloatingActionButton FloatingActionButtonUp;
    private FloatingActionButton FloatingActionButtonDown;
    private int nextAction;
    /**
     * Created with the activity on the main thread, so the delayed navigation runs there; its
     * queue is cleared on each tap.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen2);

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
        findViewById(R.id.developerStoreButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code to open the Google Play Store with your developer ID
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
            }
        });
        // Back goes straight to MainScreen1, without the 100 ms delay that the buttons use.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Action to perform when the back button is pressed

                startActivity(new Intent(MainScreen2.this, MainScreen1.class));
                overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                finish();

            }
        });

    }

    /**
     * Navigates after a 100 ms delay. nextAction is read when the delay fires, not when the tap is
     * posted, and a tap cancels the run of an earlier one.
     */
    private void handleNextAction() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            // Every path into handleNextAction sets nextAction to 1 or 2 first, so the delayed run
            // always navigates; the initial value 0 matches no case.
            switch (nextAction) {
                case 1:
                    startActivity(new Intent(MainScreen2.this, MainScreen1.class));
                    overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                    finish();
                    break;
                case 2:
                    startActivity(new Intent(MainScreen2.this, MainScreen3.class));
                    overridePendingTransition(R.anim.fab_down1, R.anim.fab_down2);
                    finish();
                    break;
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        // Forwards the activity lifecycle to the IronSource SDK, paired with the onPause call
        // below.
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
