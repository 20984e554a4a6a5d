/*
 * Shows one puzzle full screen without a title bar. The layout holds refresh and info buttons plus
 * move and level labels, and the content frame holds a PuzzleFragment tagged "puzzle_frag". The
 * puzzle number comes from the "position" extra (1 if absent). Each load, at start or on refresh,
 * replaces the fragment with a new one.
 */
package com.fenvadex.river_crossing_puzzle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.fenvadex.river_crossing_puzzle.fragment.PuzzleFragment;

public class PuzzleActivity extends AppCompatActivity {

    public int position, infoCntr = 0;
    ImageView buttonRefresh;
    public ImageView buttonInfo;
    public TextView movesText, levelText;

    private InterstitialAd interstitialAd, interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.puzzle_activity);

        trackerAnalytics();

        position = getIntent().getIntExtra("position", 1);

        buttonRefresh = findViewById(R.id.btn_refresh);
        buttonInfo = findViewById(R.id.btn_info);
        movesText = findViewById(R.id.moves_text);
        levelText = findViewById(R.id.level_text);

        buttonRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh restarts the puzzle by replacing the fragment with a fresh instance, not
                // by resetting the old one.
                loadFragment();
            }
        });

        loadFragment();
    }

    /**
     * Uses the same screen name as OptionsActivity, so both screens are reported under one name.
     */
    public void trackerAnalytics() {
        Tracker t = ((RiverCrossingApplication) getApplication()).getTracker(RiverCrossingApplication.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName("Select Category Activity");
        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());
        t.enableAdvertisingIdCollection(true);
    }

    public void loadFragment() {
        // Positions divisible by 3 (3, 6, 9, and also 0) request an interstitial on every load,
        // refreshes included; the default of 1 never does.
        if (position % 3 == 0) {
            System.out.println("position : " + position + " " + position % 3);
            interstitial_ad_matchstick(PuzzleActivity.this);
        }

        Fragment fragment;
        fragment = new PuzzleFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment, "puzzle_frag").commit();
    }

    /**
     * Builds a new InterstitialAd for the given activity on each call, replacing the field, and
     * shows it as soon as it loads.
     */
    public void interstitial_ad_matchstick(Activity context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_matchstick_puzzles));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
