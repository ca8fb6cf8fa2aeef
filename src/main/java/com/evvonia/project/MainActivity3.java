/*
 * Installs a bundled add-on file: a tap clears a folder in the cache directory, copies the asset
 * into app-private storage, copies that into the cache folder and hands it to another app through
 * a FileProvider content URI. prepareComplementFolder runs first on the click, and the copy and
 * launch are posted to the main thread's queue, to run after the click handler returns. Back and
 * the up button both return to MainActivity.
 */
package com.evvonia.project;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.IronSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

public class MainActivity3 extends AppCompatActivity {
    private FloatingActionButton FloatingActionButtonUp;
    /**
     * Only 1 is acted on, which returns to MainActivity.
     */
    private int nextAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        FloatingActionButtonUp = findViewById(R.id.FloatingActionButtonUp);
        FloatingActionButtonUp.setOnClickListener(view -> {
            nextAction = 1;
            configureNext();
        });
        findViewById(R.id.dfu63rgfh).setOnClickListener(view -> {

            // Create a complement folder inside the app's cache directory
            File complementFolder = new File(getCacheDir(), "complement");

            // Prepare the complement folder by cleaning up any existing content
            prepareComplementFolder(complementFolder);

            // The posted block runs after prepareComplementFolder has emptied the folder, so on a
            // normal run complementFile is missing and the copy branch runs on every tap.
            new Handler().post(() -> {
                File complementFile = new File(complementFolder + "/complement.mcaddon");

                if (!complementFile.exists()) {
                    File targetFile = new File(getFilesDir(), "complement.mcaddon");
                    AssetManager assetManager = getAssets();
                    InputStream is;
                    OutputStream os;
                    // The asset is opened by targetFile's name, so the asset and the private copy
                    // share the name complement.mcaddon.
                    try {
                        is = assetManager.open(targetFile.getName());
                        // Private mode overwrites a copy left from an earlier tap.
                        os = MainActivity3.this.openFileOutput(targetFile.getName(), Context.MODE_PRIVATE);
                        // copyStream leaves both streams open, so they are closed here; an
                        // exception anywhere in this copy is only logged.
                        copyStream(is, os);
                        is.close();
                        os.flush();
                        os.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // If both copies fail, complementFile stays missing and the tap ends with no
                    // message.
                    complementFile = new File(complementFolder + "/" + targetFile.getName());
                    try {
                        copyFile(targetFile, complementFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // getUriForFile needs an authority matching a FileProvider declared for this
                // package, with paths that cover the cache folder; otherwise it throws.
                if (complementFile.exists()) {
                    // Generate a secure URI for the complement file using FileProvider
                    Uri uri = FileProvider.getUriForFile(MainActivity3.this, getPackageName() + ".provider", complementFile);
                    // Read permission on the content URI is granted to the receiving app, which
                    // needs it to open a file in this app's cache.
                    Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/mcaddon").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        // An empty list of matching activities and any exception both end in the
                        // same not-found toast instead of starting an activity.
                        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                            startActivity(intent);
                        } else {
                            Toast toast = Toast.makeText(MainActivity3.this, Html.fromHtml("<font color='#911010' ><b>Minecraft not found.</b></font>"), Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.TOP, 0, 0);
                            toast.show();
                        }
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(MainActivity3.this, Html.fromHtml("<font color='#911010' ><b>Minecraft not found.</b></font>"), Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, 0);
                        toast.show();
                    }
                }

            });
        });
        findViewById(R.id.developerStoreButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code to open the Google Play Store with your developer ID
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
            }
        });

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Action to perform when the back button is pressed

                startActivity(new Intent(MainActivity3.this, MainActivity.class));
                overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
                finish();

            }
        });
    }

    private void configureNext() {
        handleNextAction();
    }

    private void handleNextAction() {
        if (nextAction == 1) {
            startActivity(new Intent(MainActivity3.this, MainActivity.class));
            overridePendingTransition(R.anim.fab_up1, R.anim.fab_up2);
            finish();
        }
    }

    /**
     * Deletes each top-level entry of an existing folder and the private copy in the files
     * directory, or creates the folder if it is absent, so each tap starts from empty; a null
     * list() result fails fast through requireNonNull.
     */
    private void prepareComplementFolder(File complementFolder) {
        if (complementFolder.exists()) {
            if (Objects.requireNonNull(complementFolder.list()).length > 0) {
                String[] files = complementFolder.list();
                for (int i = 0; i < files.length; i++) {
                    new File(complementFolder, files[i]).delete();
                }
            }
            File targetFile = new File(getFilesDir(), "complement.mcaddon");
            if (targetFile.exists()) {
                targetFile.delete();
            }
        } else {
            complementFolder.mkdirs();
        }
    }


    /**
     * Copies in 1024-byte chunks until read returns -1 at the end of the stream; neither stream is
     * closed here, so the caller must close them.
     */
    private void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) != -1) {
            os.write(buffer, 0, length);
        }
    }

    /**
     * Copies src to dst in one channel transfer from offset 0 for src's full size; dst is created,
     * or truncated if it exists, when its output stream opens.
     */
    public void copyFile(File src, File dst) throws IOException {
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = new FileOutputStream(dst);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();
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
