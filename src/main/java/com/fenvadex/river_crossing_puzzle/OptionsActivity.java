/*
 * Hosts the category screen. On start it sends an analytics screen view, preloads an exit
 * interstitial and puts a HomeFragment tagged "Home" in the content frame. loadFragment either
 * swaps in a puzzle fragment, after first making a fresh interstitial request that shows itself
 * once loaded, or opens GridActivity. Back looks up either puzzle fragment by its tag and returns
 * from it to Home. It shows the exit ad and the exit dialog only when neither puzzle fragment is
 * found.
 */
package com.fenvadex.river_crossing_puzzle;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.fenvadex.river_crossing_puzzle.fragment.HomeFragment;
import com.fenvadex.river_crossing_puzzle.fragment.KodiFragment;
import com.fenvadex.river_crossing_puzzle.fragment.PicPuzzleFragment;

public class OptionsActivity extends AppCompatActivity {

    /**
     * interstitial holds the latest category ad and is replaced on each request; interstitial_exit
     * is loaded once in onCreate and shown only from onBackPressed.
     */
    private InterstitialAd interstitial, interstitial_exit, interstitialAd;
    Fragment fragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        trackerAnalytics();

        load_ad();

        fragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "Home").commit();

    }

    @Override
    public void onBackPressed() {
        // Replace removes the earlier fragment from the manager, so a non-null lookup means this
        // fragment is the current one. If it exists but is not visible, back does nothing.
        KodiFragment kodiFragment = (KodiFragment) getSupportFragmentManager().findFragmentByTag("Kodi");
        if (kodiFragment != null) {
            if (kodiFragment.isVisible()) {
                fragment = new HomeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "Home").commit();
            }
        } else {
            PicPuzzleFragment picPuzzleFragment = (PicPuzzleFragment) getSupportFragmentManager().findFragmentByTag("PicPuzzle");
            if (picPuzzleFragment != null) {
                if (picPuzzleFragment.isVisible()) {
                    fragment = new HomeFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "Home").commit();
                }
            } else {

                display_ad();

                // ExitDialog is shown through the platform fragment manager, not the support one
                // that runs the content frame.
                FragmentManager manager = getFragmentManager();
                ExitDialog exitDialog = new ExitDialog();

                exitDialog.setStyle(ExitDialog.STYLE_NORMAL, R.style.CustomDialogTheme);

                exitDialog.show(manager, "dialog");

                if (interstitial != null && interstitial.isLoaded())
                    interstitial.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void interstitial_ad_text() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_text_puzzles));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            // Shows the ad the moment loading ends, so it may appear over whichever fragment is on
            // screen by then.
            public void onAdLoaded() {
                interstitial.show();
            }
        });
    }

    public void interstitial_ad_image() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_image_puzzles));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitial.show();
            }
        });
    }

    /**
     * Position 0 puts in a KodiFragment tagged "Kodi", 1 a PicPuzzleFragment tagged "PicPuzzle",
     * and 2 starts GridActivity; other values do nothing. The tags are what onBackPressed searches
     * for.
     */
    public void loadFragment(int position) {

        if (position == 0) {
            interstitial_ad_text();
            Fragment fragment = new KodiFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "Kodi").commit();
        } else if (position == 1) {
            interstitial_ad_image();
            Fragment fragment = new PicPuzzleFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "PicPuzzle").commit();
        } else if (position == 2) {
            startActivity(new Intent(this, GridActivity.class));
        }
    }

    /**
     * Advertising-ID collection is turned on only after the first screen view has been sent.
     */
    public void trackerAnalytics() {
        Tracker t = ((RiverCrossingApplication) getApplication()).getTracker(RiverCrossingApplication.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName("Select Category Activity");
        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());
        t.enableAdvertisingIdCollection(true);
    }

    /**
     * The listener is empty, so loading never shows this ad; display_ad shows it when back is
     * pressed with no puzzle fragment present.
     */
    public void load_ad() {
        interstitial_exit = new InterstitialAd(this);
        interstitial_exit.setAdUnitId(getString(R.string.interstitial_on_exit));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitial_exit.loadAd(adRequest);
        interstitial_exit.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
        });
    }

    public void display_ad() {
        if (interstitial_exit != null && interstitial_exit.isLoaded()) {
            interstitial_exit.show();
        }
    }
}
