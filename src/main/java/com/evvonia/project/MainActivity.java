/*
 * Runs a screen with three mod entries and up/down navigation buttons, all driven by one shared
 * action code. Clicks set that code and reach dispatchAction either directly or after an
 * interstitial through showAdThenProceed. Codes 5–7 open the download dialog built by
 * configureDialog. A tap on its title advances the code to 10–12 and goes through the ad path
 * again. Those codes fill the dialog's progress bar, then check the matching mod and turn the
 * title into a Close control. Down moves on to MainActivity2 only once all three mod checks are
 * set, while up and back both go to MainActivity1.
 */
package com.evvonia.project;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    private FloatingActionButton FloatingActionButtonUp, FloatingActionButtonDown;
    /**
     * Counter shared with the thread in fillProgressBar, which runs it from 0 to 200.
     */
    private int progress;
    private ProgressBar progressBar;
    private CheckBox modOneCheck, modTwoCheck, modThreeCheck, finalCheck;
    /**
     * These point into the current download dialog, not the activity layout, and stay null until
     * configureDialog first runs.
     */
    private TextView titleText, statusText;
    /**
     * Holds the most recent dialog; each configureDialog call replaces it, and the Close listeners
     * dismiss whichever dialog it holds at tap time.
     */
    private Dialog dialog;

    private View adContainer;
    private IronSourceBannerLayout bannerLayout;

    private Button modOneButton, modTwoButton, modThreeButton;
    /**
     * Read by dispatchAction and by the dialog's title listener; codes 1, 2, 5–7 and 10–12 are
     * handled, and any other value makes dispatchAction do nothing.
     */
    private int action;
    /**
     * Built during field setup on the main thread, so its posted runnables run on the UI thread.
     */
    private final Handler handler = new Handler();
    private CheckBox spareCheckOne, spareCheckTwo;
    private Button spareButtonOne, spareButtonTwo;
    private Dialog spareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FloatingActionButtonUp = findViewById(R.id.FloatingActionButtonUp);
        FloatingActionButtonDown = findViewById(R.id.FloatingActionButtonDown);
        modOneCheck = findViewById(R.id.vghyt5456);
        modTwoCheck = findViewById(R.id.bwihgfxcevr);
        modThreeCheck = findViewById(R.id.g87tomerthe);
        spareCheckOne = findViewById(R.id.ruinebdh);
        spareCheckTwo = findViewById(R.id.ruinebdh2);
        modOneButton = findViewById(R.id.nhgfertyuipi);
        modTwoButton = findViewById(R.id.uytertyio8u7ytfd);
        modThreeButton = findViewById(R.id.dffjkogy);
        spareButtonOne = findViewById(R.id.wetunbhr);
        spareButtonTwo = findViewById(R.id.wetunbhr2);

        FloatingActionButtonUp.setOnClickListener(view -> {
            action = 1;
            dispatchAction();
        });
        FloatingActionButtonDown.setOnClickListener(view -> {
            action = 2;
            dispatchAction();
        });

        // Code 5 goes straight to dispatchAction, so the first mod opens its dialog without an
        // interstitial.
        findViewById(R.id.nhgfertyuipi).setOnClickListener(view -> {
            action = 5;
            dispatchAction();
        });

        // Codes 6 and 7 pass through showAdThenProceed, so a ready interstitial plays before the
        // dialog opens.
        findViewById(R.id.uytertyio8u7ytfd).setOnClickListener(view -> {
            action = 6;
            showAdThenProceed();
        });

        findViewById(R.id.dffjkogy).setOnClickListener(view -> {
            action = 7;
            showAdThenProceed();
        });

        findViewById(R.id.developerStoreButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        });

        // Back does the same as action 1, opening MainActivity1 and finishing this screen, but
        // without the 100 ms delay.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(MainActivity.this, MainActivity1.class));
                overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                finish();
            }
        });
    }

    /**
     * Continues only after a shown interstitial closes or fails to show, or at once when none is
     * ready. Both paths request the next load and then run dispatchAction with whatever action
     * holds at that moment.
     */
    private void showAdThenProceed() {
        if (IronSource.isInterstitialReady()) {
            // The listener is registered before showInterstitial so that the close event reaches
            // it. Only onAdClosed and onAdShowFailed move the flow on.
            IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
                @Override
                public void onAdReady(AdInfo adInfo) {
                }

                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {
                }

                @Override
                public void onAdOpened(AdInfo adInfo) {
                }

                @Override
                public void onAdShowSucceeded(AdInfo adInfo) {
                }

                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                    // A failed show is treated as a close, so the pending step still runs.
                    onAdClosed(adInfo);
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {
                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    // Detaching this one-shot listener before reloading keeps it from firing again
                    // for the next interstitial.
                    IronSource.setLevelPlayInterstitialListener(null);
                    IronSource.loadInterstitial();
                    dispatchAction();
                }
            });
            IronSource.showInterstitial();
        } else {
            // With no ad ready, a load is still requested so a later call may find one, and the
            // step runs right away.
            IronSource.setLevelPlayInterstitialListener(null);
            IronSource.loadInterstitial();
            dispatchAction();
        }
    }

    // 1/2 navigate, 5-7 open the download dialog, 10-12 mark the matching mod as downloaded
    private void dispatchAction() {
        // The action field is read when the 100 ms delay ends, not when the click happened. A
        // second click inside that window replaces the value and cancels the first one's run.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            switch (action) {
                case 1:
                    Intent intent = new Intent(MainActivity.this, MainActivity1.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                    finish();
                    break;
                case 2:
                    // The checks are set only by codes 10–12; with only mods one and three done,
                    // the toast appears at the top and the screen stays.
                    if (modOneCheck.isChecked() && modTwoCheck.isChecked() && modThreeCheck.isChecked()) {
                        intent = new Intent(MainActivity.this, MainActivity2.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fab_down1, R.anim.fab_down2);
                        finish();
                    } else {
                        Toast toast = Toast.makeText(this, Html.fromHtml("<font color='#911010' ><b>COMPLETE ALL</b></font>"), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, 0);
                        toast.show();
                    }
                    break;
                // Codes 5–7 open the same dialog, and the code stays in action so the title
                // listener can tell which mod the dialog is for.
                case 5:
                    configureDialog();
                    break;
                case 6:
                    configureDialog();
                    break;
                case 7:
                    configureDialog();
                    break;
                case 10:
                    // About 200 steps of 10 ms take roughly 2000 ms, so the 2200 ms delay below
                    // lets the bar fill before the title turns to Close.
                    fillProgressBar();
                    // A new Handler is used here rather than the field, so a later click's
                    // removeCallbacksAndMessages does not cancel this step.
                    new Handler().postDelayed(() -> {
                        titleText.setText("Close");
                        modOneCheck.setChecked(true);
                        finalCheck.setChecked(true);
                        // Replaces the listener from configureDialog, so the title now dismisses
                        // the dialog, which also destroys its banner, instead of starting another
                        // download.
                        titleText.setOnClickListener(view -> {
                            dialog.dismiss();
                        });
                        // The lighter background marks this mod's button as done.
                        modOneButton.setBackgroundColor(Color.parseColor("#FFF4D2"));
                    }, 2200);
                    break;
                case 11:
                    fillProgressBar();
                    new Handler().postDelayed(() -> {
                        titleText.setText("Close");
                        modTwoCheck.setChecked(true);
                        finalCheck.setChecked(true);
                        titleText.setOnClickListener(view -> {dialog.dismiss();});
                        modTwoButton.setBackgroundColor(Color.parseColor("#FFF4D2"));
                    }, 2200);
                    break;
                case 12:
                    fillProgressBar();
                    new Handler().postDelayed(() -> {
                        titleText.setText("Close");
                        modThreeCheck.setChecked(true);
                        finalCheck.setChecked(true);
                        titleText.setOnClickListener(view -> {dialog.dismiss();});
                        modThreeButton.setBackgroundColor(Color.parseColor("#FFF4D2"));
                    }, 2200);
                    break;
            }
        }, 100);
    }

    /**
     * A background thread counts up in steps of 1 with a 10 ms sleep each. It writes to whichever
     * progressBar the latest dialog set. An exception from sleep is caught, and the loop keeps
     * counting.
     */
    private void fillProgressBar() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Resetting to 0 makes each download start from an empty bar.
                progress = 0;
                while (progress < 200) {
                    try {
                        progress += 1;
                        progressBar.setProgress(progress);
                        sleep(10);
                    } catch (Exception e) {
                    }
                }
            }
        };
        thread.start();
    }

    @SuppressLint("SetTextI18n")
    private void configureDialog() {
        // A new dialog is built for each call. It cannot be cancelled, so after a download only
        // the Close title dismisses it.
        dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog1);

        titleText = dialog.findViewById(R.id.fd5vtewexwx);
        progressBar = dialog.findViewById(R.id.ewxe8wew);
        finalCheck = dialog.findViewById(R.id.vtryrvy34);
        adContainer = dialog.findViewById(R.id.ecrwrg3w87rhcu);
        statusText = dialog.findViewById(R.id.er7g2378hrui);

        statusText.setText("Loading...");
        titleText.setText("Download Mod");
        // The container stays hidden until the 2000 ms delay below shows it.
        adContainer.setVisibility(View.GONE);

        FrameLayout mrecView = dialog.findViewById(R.id.MrecView);
        // A rectangle-sized banner is inserted at index 0 of the frame, matching its width.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.RECTANGLE);
        mrecView.addView(bannerLayout, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override public void onAdLoaded(AdInfo adInfo) {}
            @Override public void onAdLoadFailed(IronSourceError ironSourceError) {}
            @Override public void onAdClicked(AdInfo adInfo) {}
            @Override public void onAdScreenPresented(AdInfo adInfo) {}
            @Override public void onAdScreenDismissed(AdInfo adInfo) {}
            @Override public void onAdLeftApplication(AdInfo adInfo) {}
        });
        // Loading starts at once while the container is hidden, which gives the banner the 2000 ms
        // below to arrive.
        IronSource.loadBanner(bannerLayout);

        // The banner held in the field is destroyed when this dialog goes away.
        dialog.setOnDismissListener(dialogInterface -> {
            if (bannerLayout != null) {
                IronSource.destroyBanner(bannerLayout);
            }
        });

        new Handler().postDelayed(() -> {
            statusText.setText("Ad Download Mod");
            adContainer.setVisibility(View.VISIBLE);
        }, 2000);

        // Maps the open code to its download code by adding 5 (5→10, 6→11, 7→12) and then goes
        // through the ad path. Once advanced, further taps match no case until the Close listener
        // replaces this one.
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (action) {
                    case 5:
                        action = 10;
                        showAdThenProceed();
                        break;
                    case 6:
                        action = 11;
                        showAdThenProceed();
                        break;
                    case 7:
                        action = 12;
                        showAdThenProceed();
                        break;
                }
            }
        });

        dialog.show();
        // The window exists once the dialog is shown. A transparent background lets the layout
        // draw its own shape, and the width is 90% of the screen, so 1080 px gives 972 px.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the ad SDK tracks this activity's lifecycle.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
