/*
 * Drives a checklist screen with three items, each unlocked through a dialog that shows a
 * rectangle banner, a delayed status change and a filling progress bar. Most taps store a numeric
 * code in nextAction and pass through configureNext, which shows an interstitial when one is ready
 * and runs handleNextAction once it closes, or runs it at once otherwise. handleNextAction
 * switches on that code to navigate, open the dialog or finish an activation. configureDialog must
 * run before codes 10 to 12, because it assigns the dialog views those cases write to. Once all
 * three item checkboxes are ticked, the complete button moves on to MainActivity3.
 */
package com.evvonia.project;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.view.WindowManager;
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

public class MainActivity2 extends AppCompatActivity {
    /**
     * Replaced by a new Dialog on each configureDialog call; the Close listeners set in cases 10
     * to 12 read this field when tapped, so they dismiss whichever dialog is current then.
     */
    private Dialog activationDialog;
    private FloatingActionButton FloatingActionButtonUp;
    private CheckBox itemOneCheckBox;
    private CheckBox itemTwoCheckBox;
    private CheckBox itemThreeCheckBox;
    /**
     * unlockCheckBox, activateText, statusText, progressBar and adReadyView come from the dialog
     * layout and stay null until configureDialog first runs.
     */
    private CheckBox unlockCheckBox;
    private CheckBox extraCheckBoxA;
    private CheckBox extraCheckBoxB;
    private Button itemOneButton;
    private Button itemTwoButton;
    private Button itemThreeButton;
    private Button extraButtonA;
    private Button extraButtonB;
    private Button completeButton;
    private TextView activateText;
    private TextView statusText;
    /**
     * Written by the background thread in fillProgressBar while it counts from 0 to 200.
     */
    private int progressValue;
    private ProgressBar progressBar;
    /**
     * Pending action code: 1 returns to MainActivity, 2 checks completion, 5 to 7 open the dialog
     * for items one to three, and 10 to 12 activate those items; any other value makes
     * handleNextAction do nothing.
     */
    private int nextAction;
    private View adReadyView;
    /**
     * Banner of the current dialog, destroyed when that dialog is dismissed.
     */
    private IronSourceBannerLayout bannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Find views by ID
        FloatingActionButtonUp = findViewById(R.id.FloatingActionButtonUp);
        itemOneButton = findViewById(R.id.wr7tveughjn);
        itemTwoButton = findViewById(R.id.dncgdewejghtyru);
        itemThreeButton = findViewById(R.id.dfhreueiyrdcsr43);
        extraButtonA = findViewById(R.id.mndhey74854i);
        extraButtonB = findViewById(R.id.mndhey74854i2);
        itemOneCheckBox = findViewById(R.id.we87ftgiudsjn);
        itemTwoCheckBox = findViewById(R.id.nchfureiu45);
        itemThreeCheckBox = findViewById(R.id.heyu8t74tdf);
        extraCheckBoxA = findViewById(R.id.mnfhrye3u8945);
        extraCheckBoxB = findViewById(R.id.mnfhrye3u89452);
        completeButton = findViewById(R.id.dfu63rgfh);

        // Set up button click listeners
        FloatingActionButtonUp.setOnClickListener(view -> {
            nextAction = 1;
            configureNext();
        });

        // This is the same view held in itemOneButton; codes 5, 6 and 7 all open the same dialog,
        // and the stored code decides which item it later activates.
        findViewById(R.id.wr7tveughjn).setOnClickListener(view -> {
            nextAction = 5;
            configureNext();
        });

        findViewById(R.id.dncgdewejghtyru).setOnClickListener(view -> {
            nextAction = 6;
            configureNext();
        });

        findViewById(R.id.dfhreueiyrdcsr43).setOnClickListener(view -> {
            nextAction = 7;
            configureNext();
        });

        findViewById(R.id.developerStoreButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code to open the Google Play Store with your developer ID
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
            }
        });

        // Unlike the other taps, this calls handleNextAction directly, so no interstitial plays
        // before the completion check.
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextAction = 2;
                handleNextAction();
            }
        });
        // Back returns to MainActivity just as code 1 does, but without going through
        // configureNext, so no interstitial plays.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Action to perform when the back button is pressed

                startActivity(new Intent(MainActivity2.this, MainActivity.class));
                overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                finish();

            }
        });

    }

    /**
     * Runs handleNextAction after an interstitial closes or fails to show, or at once when none is
     * ready; in both paths the listener is cleared and a new interstitial load is started so one
     * may be ready for the next tap.
     */
    private void configureNext() {
        // Check if an ad is ready to be shown
        if (IronSource.isInterstitialReady()) {
            // A new listener is installed for each show. The close callback moves the flow on,
            // and a failed show does the same; every other callback does nothing.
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
                    onAdClosed(adInfo);
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {

                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    // The listener is removed before the reload so its callbacks cannot run
                    // handleNextAction a second time for this tap.
                    IronSource.setLevelPlayInterstitialListener(null);
                    IronSource.loadInterstitial();
                    handleNextAction();

                }
            });
            IronSource.showInterstitial();
        } else {
            IronSource.setLevelPlayInterstitialListener(null);
            IronSource.loadInterstitial();
            handleNextAction();
        }
    }

    private void handleNextAction() {
        switch (nextAction) {
            case 1:
                startActivity(new Intent(MainActivity2.this, MainActivity.class));
                overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                finish();
                break;
            case 2:
                // Only the three item checkboxes count; the extra checkboxes and unlockCheckBox
                // play no part in this check.
                if (itemOneCheckBox.isChecked() && itemTwoCheckBox.isChecked() && itemThreeCheckBox.isChecked()) {
                    startActivity(new Intent(MainActivity2.this, MainActivity3.class));
                    overridePendingTransition(R.anim.fab_down1, R.anim.fab_down2);
                    finish();
                } else {
                    // Html.fromHtml gives the toast text a colored bold span, and the toast is
                    // pinned to the top of the screen.
                    Toast toast = Toast.makeText(MainActivity2.this, Html.fromHtml("<font color='#911010' ><b>COMPLETE ALL</b></font>"), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                }
                break;
            case 5:
                configureDialog();
                break;
            case 6:
                configureDialog();
                break;
            case 7:
                configureDialog();
                break;
            // fillProgressBar takes 200 steps of at least 10 ms, about 2000 ms. The 2200 ms delay
            // lets the bar finish before the item is marked done.
            case 10:
                fillProgressBar();
                new Handler().postDelayed(() -> {
                    activateText.setText("Close");
                    itemOneCheckBox.setChecked(true);
                    unlockCheckBox.setChecked(true);
                    // Replacing the click listener turns the Activate label into a Close button;
                    // dismissing fires the dialog's dismiss listener, which destroys its banner.
                    activateText.setOnClickListener(view -> activationDialog.dismiss());
                    itemOneButton.setBackgroundColor(Color.parseColor("#FFF4D2"));
                }, 2200);
                break;
            case 11:
                fillProgressBar();
                new Handler().postDelayed(() -> {
                    activateText.setText("Close");
                    itemTwoCheckBox.setChecked(true);
                    unlockCheckBox.setChecked(true);
                    activateText.setOnClickListener(view -> activationDialog.dismiss());
                    itemTwoButton.setBackgroundColor(Color.parseColor("#FFF4D2"));
                }, 2200);
                break;
            case 12:
                fillProgressBar();
                new Handler().postDelayed(() -> {
                    activateText.setText("Close");
                    itemThreeCheckBox.setChecked(true);
                    unlockCheckBox.setChecked(true);
                    activateText.setOnClickListener(view -> activationDialog.dismiss());
                    itemThreeButton.setBackgroundColor(Color.parseColor("#FFF4D2"));
                }, 2200);
                break;
        }
    }

    /**
     * Counts progressValue up from 0 to 200 on a new thread, setting the bar after each step and
     * sleeping 10 ms between steps; an exception, such as an interrupted sleep, is ignored and the
     * loop goes on, since the increment has already happened.
     */
    private void fillProgressBar() {
        new Thread() {
            @Override
            public void run() {
                // Reset to 0 so a later activation starts the bar from empty again.
                progressValue = 0;
                while (progressValue < 200) {
                    try {
                        progressValue += 1;
                        progressBar.setProgress(progressValue);
                        sleep(10);
                    } catch (Exception e) {
                    }
                }
            }
        }.start();

    }

    private void configureDialog() {
        // A fresh dialog, banner and set of view references are created for every item tap.
        activationDialog = new Dialog(MainActivity2.this);
        activationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so neither Back nor an outside tap closes it; the only way out is the
        // Close listener set in cases 10 to 12.
        activationDialog.setCancelable(false);
        activationDialog.setContentView(R.layout.dialog1);

        activateText = activationDialog.findViewById(R.id.fd5vtewexwx);
        progressBar = activationDialog.findViewById(R.id.ewxe8wew);
        unlockCheckBox = activationDialog.findViewById(R.id.vtryrvy34);
        adReadyView = activationDialog.findViewById(R.id.ecrwrg3w87rhcu);
        statusText = activationDialog.findViewById(R.id.er7g2378hrui);

        statusText.setText("Loading...");
        activateText.setText("Activate Mod");
        adReadyView.setVisibility(View.GONE);
        FrameLayout mrecView = activationDialog.findViewById(R.id.MrecView);
        // The banner goes in at child index 0 of the MrecView frame, full width with its height
        // wrapping its content.
        bannerLayout = IronSource.createBanner(this, ISBannerSize.RECTANGLE);
        mrecView.addView(bannerLayout, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {

            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onAdClicked(AdInfo adInfo) {

            }

            @Override
            public void onAdScreenPresented(AdInfo adInfo) {

            }

            @Override
            public void onAdScreenDismissed(AdInfo adInfo) {

            }

            @Override
            public void onAdLeftApplication(AdInfo adInfo) {

            }
        });
        IronSource.loadBanner(bannerLayout);
        // Ties the banner's lifetime to this dialog by destroying the banner held in the field
        // when the dialog closes.
        activationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (bannerLayout != null) {
                    IronSource.destroyBanner(bannerLayout);
                }
            }
        });
        // After 2000 ms the status line changes and adReadyView appears; the Activate label
        // responds from the start, whatever the state of this delay.
        new Handler().postDelayed(() -> {
            statusText.setText("Ad Activate");
            adReadyView.setVisibility(View.VISIBLE);
        }, 2000);
        // Maps the open-dialog code to its activation code, 5 to 10, 6 to 11 and 7 to 12, then
        // goes through configureNext so an interstitial can play first. After one tap nextAction
        // is 10 to 12, which match no case here, so further taps do nothing until the label
        // becomes Close.
        activateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (nextAction) {
                    case 5:
                        nextAction = 10;
                        configureNext();
                        break;
                    case 6:
                        nextAction = 11;
                        configureNext();
                        break;
                    case 7:
                        nextAction = 12;
                        configureNext();
                        break;
                }
            }
        });
        activationDialog.show();
        // A transparent window background replaces the default dialog background; the width is 90%
        // of the screen, so a 1080 px wide screen gives 972 px, and the height wraps the content.
        Objects.requireNonNull(activationDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activationDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the IronSource SDK, paired with the onPause call
        // below.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
