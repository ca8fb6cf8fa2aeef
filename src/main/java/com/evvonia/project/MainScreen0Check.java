/*
 * Age gate shown on launch: a non-cancellable dialog asks for a year, sets the IronSource
 * child-directed flags from it, initializes the SDK and moves on to MainScreen0. The dialog is
 * opened directly in onCreate, and the screen's own button is hidden, so the dialog is the way
 * forward.
 */
package com.evvonia.project;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

import java.util.Calendar;

public class MainScreen0Check extends AppCompatActivity {
    private NumberPicker yearPicker;
    private Button ageCheckButton;
    private TextView titleText;
    private Dialog ageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen0_check);

        titleText = findViewById(R.id.dgshfugoshfklnv);
        ageCheckButton = findViewById(R.id.gfegegfdww);

        ageCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAgeDialog();
            }
        });

        ageCheckButton.setVisibility(View.GONE);

        showAgeDialog();
    }

    private void showAgeDialog() {
        ageDialog = new Dialog(MainScreen0Check.this);
        ageDialog.setCancelable(false);
        ageDialog.setContentView(R.layout.pick);
        yearPicker = ageDialog.findViewById(R.id.klklssadkh);
        // The picker covers the 100 years up to the current one, does not wrap past either end,
        // and starts 19 years back.
        yearPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        yearPicker.setMinValue(Calendar.getInstance().get(Calendar.YEAR) - 100);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(Calendar.getInstance().get(Calendar.YEAR) - 19);
        ageDialog.findViewById(R.id.dshfhfhdfsskkk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageDialog.dismiss();
                // Only a year strictly later than the current year minus 19 counts as
                // child-directed: the default, exactly 19 years back, gives false, while one year
                // later gives true.
                if (yearPicker.getValue() > (Calendar.getInstance().get(Calendar.YEAR) - 19)) {
                    // Both keys always get the same value, and they are set before init is called;
                    // init takes its app key from a string resource.
                    IronSource.setMetaData("is_child_directed", "true");
                    IronSource.setMetaData("Vungle_coppa", "true");
                } else {
                    IronSource.setMetaData("is_child_directed", "false");
                    IronSource.setMetaData("Vungle_coppa", "false");
                }
                IronSource.init(MainScreen0Check.this, getResources().getString(R.string.app_name_s));
                // finish removes the gate from the back stack, so Back on the next screen does not
                // return here.
                startActivity(new Intent(MainScreen0Check.this, MainScreen0.class));
                finish();

            }
        });
        ageDialog.show();
        //noinspection DataFlowIssue
        ageDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        // Back exits the process, because the dialog cannot be cancelled. A new callback is
        // registered on every showAgeDialog call.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                System.exit(0);
            }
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
