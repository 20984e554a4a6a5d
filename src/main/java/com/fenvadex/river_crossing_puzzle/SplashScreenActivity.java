/*
 * Shows a splash screen for about ten seconds, then opens LauncherActivity and finishes. onCreate
 * initializes the Mobile Ads SDK, logs the Firebase messaging token and starts a LogToken task
 * with this activity as listener. It also clears ten interstitial flags in
 * SharedPreferenceManager, tints the progress bar, requests a start-up interstitial and starts a
 * worker thread. The worker advances the bar through the handler and performs the launch.
 * onDestroy interrupts the worker so the launch is skipped when the activity goes away first.
 */
package com.fenvadex.river_crossing_puzzle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;
import com.fenvadex.river_crossing_puzzle.firebaseMessaging.LogToken;

public class SplashScreenActivity extends Activity implements LogToken.AddTokenListener{
    private InterstitialAd interstitial;
    int progressBarStatus = 0;
    private Handler progressBarHandler = new Handler();
    private Thread background;

    ProgressBar progressBar;
    SharedPreferenceManager sharedPreferenceManager;
    private String TAG = "SplashScreen";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen_main);
        // The SDK is initialized with the app id before interstitial_ad issues its first request
        // further down.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        // getToken can return null when no token has been generated yet; the formatted message is
        // only logged.
        String token = FirebaseInstanceId.getInstance().getToken();
        String msg = getString(R.string.msg_token_fmt, token);
        Log.d(TAG + " !null", msg);
        LogToken logToken = new LogToken(this, this);
        logToken.execute();
        sharedPreferenceManager = new SharedPreferenceManager(this);
        // Resets game_over_interstitial_0 to _4 and game_reset_interstitial_0 to _4, ten flags, on
        // every start of the splash.
        for (int i = 0; i < 5; i++) {
            sharedPreferenceManager.setBoolean("game_over_interstitial_" + i,false);
            sharedPreferenceManager.setBoolean("game_reset_interstitial_" + i,false);
        }

        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        progressBar.setMax(100);

        int color = getResources().getColor(R.color.progress);

        // Both drawables are tinted so the bar shows the progress color in both indeterminate and
        // determinate mode.
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        Drawable progressDrawable = progressBar.getProgressDrawable();
        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        progressBarStatus = 0;
        interstitial_ad();


        // The bar moves in five steps of 20 with a 2000 ms sleep each, so 0 to 100 takes about 10
        // s. Each step is posted through the handler because views may only be changed on the main
        // thread, and each posted runnable sets the value of its own step.
        background = new Thread(new Runnable() {
            public void run() {
                while (progressBarStatus < 100) {
                    progressBarStatus += 20;
                    // The step is copied into a final local because progressBarStatus keeps
                    // changing on this thread while the posted runnable waits.
                    final int step = progressBarStatus;

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Returning on interrupt skips the rest of the loop and the launch block
                        // below.
                        return;
                    }
                    progressBarHandler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(step);
                        }
                    });
                }

                // Once the progress is complete, the user goes to LauncherActivity.

                if (progressBarStatus >= 100) {
                    try {
                        Thread.sleep(100);
                        // After the fifth step a further 100 ms pause comes before the launch; an
                        // interrupt during it lands in the catch below and skips startActivity and
                        // finish.
                        Intent i = new Intent(getBaseContext(), LauncherActivity.class);
                        startActivity(i);
                        runOnUiThread(new Runnable() {
                            public void run() {
                            }
                        });

                        finish();

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        background.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress thread, so LauncherActivity does not open after the user left
        // (Back) or a second time (a rotation runs onCreate again).
        background.interrupt();
    }

    public void interstitial_ad() {

        interstitial = new InterstitialAd(SplashScreenActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_on_start));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // The ad is shown as soon as it loads, which may fall anywhere in the ten-second
                // countdown or after LauncherActivity has started.
                interstitial.show();
            }
        });

    }

    @Override
    public void onTokenAdded(String response) {
    }
}
