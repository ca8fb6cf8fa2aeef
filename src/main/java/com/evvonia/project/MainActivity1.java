/*
 * Runs a middle screen between MainScreen3 and MainActivity. Up and back both open MainScreen3,
 * and down returns to MainActivity, each with its own slide animation and finishing this screen.
 * Button clicks set the action code and reach dispatchAction through proceed. Unlike MainActivity,
 * no interstitial is shown on this path. The activity also forwards resume and pause to the ad
 * SDK.
 */
package com.evvonia.project;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.IronSource;

public class MainActivity1 extends AppCompatActivity {

    private FloatingActionButton FloatingActionButtonUp;
    private FloatingActionButton FloatingActionButtonDown;

    /**
     * Action 1 means up and 2 means down; the value is read only when the delayed run fires.
     */
    private int action;
    private final Handler handler = new Handler();
    private Dialog spareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        FloatingActionButtonUp = findViewById(R.id.FloatingActionButtonUp);
        FloatingActionButtonDown = findViewById(R.id.FloatingActionButtonDown);

        FloatingActionButtonUp.setOnClickListener(view -> {
            action = 1;
            proceed();
        });

        FloatingActionButtonDown.setOnClickListener(view -> {
            action = 2;
            proceed();
        });

        // Back goes to MainScreen3 straight away, without the 100 ms delay used by the up button.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(MainActivity1.this, MainScreen3.class));
                overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                finish();
            }
        });
    }

    /**
     * Only forwards to dispatchAction; no ad is shown first.
     */
    private void proceed() {
        dispatchAction();
    }

    private void dispatchAction() {
        // The action is read when the 100 ms delay ends, and a click cancels the run of an earlier
        // one, so the last click inside that window wins.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            switch (action) {
                case 1:
                    Intent intent = new Intent(MainActivity1.this, MainScreen3.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                    finish();
                    break;
                case 2:
                    // Cases of a switch share one scope, so the intent declared in case 1 is
                    // reused here without a type.
                    intent = new Intent(MainActivity1.this, MainActivity.class);
                    startActivity(intent);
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
