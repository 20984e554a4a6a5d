/*
 * Shows the picture puzzles as swipeable pages. Rows read through DatabaseAccess feed a
 * PicViewPagerAdapter, and the pager opens at the "position" extra (0 if absent) with a cube
 * transition. Every page change clears the card flag and logs an event to both Flurry and
 * Firebase. On even page numbers it also requests an interstitial that shows itself once loaded.
 */
package com.fenvadex.river_crossing_puzzle;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.animation.Animation;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvadex.river_crossing_puzzle.Adapter.PicViewPagerAdapter;
import com.fenvadex.river_crossing_puzzle.databases.DatabaseAccess;
import com.fenvadex.river_crossing_puzzle.utils.CubeOutTransformer;
import com.fenvadex.river_crossing_puzzle.utils.Data;

import java.util.ArrayList;

public class PicPuzzlesActivity extends AppCompatActivity {

    Toolbar toolbr;
    TextView toolbar_title;

    ViewPager viewPager;

    DatabaseAccess databaseAccess;
    ArrayList<Data> list = new ArrayList<>();

    PicViewPagerAdapter picViewPagerAdapter;
    int position;

    private Animation animation1, animation2;
    /**
     * Cleared whenever a new page is selected.
     */
    private boolean isBackOfCardShowing = false;

    private InterstitialAd interstitial;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_puzzles);

        trackerAnalytics();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        toolbr = findViewById(R.id.toolbar);
        toolbar_title = toolbr.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.pic_puzzle_title));

        // Read before the adapter is set, and used only to pick the first page.
        position = getIntent().getIntExtra("position", 0);

        viewPager = findViewById(R.id.pic_view_pager);

        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();

        list = databaseAccess.getPuzzleData();

        picViewPagerAdapter = new PicViewPagerAdapter(this, list);
        viewPager.setAdapter(picViewPagerAdapter);
        // The listener is added after this call, so opening at the starting page logs no event and
        // requests no ad.
        viewPager.setCurrentItem(position);

        viewPager.setPageTransformer(true, new CubeOutTransformer());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                isBackOfCardShowing = false;

                System.out.println("Position = " + position);
                System.out.println("scrolled..");

                // String concatenation appends the digit 1 rather than adding it: page 3 gives
                // "PicturePuzzle_31" and page 10 gives "PicturePuzzle_101". The same string serves
                // as the Firebase event name and as the bundle's key and value.
                FlurryAgent.logEvent("PicturePuzzle_" + position + "1");

                final Bundle params = new Bundle();
                params.putString("PicturePuzzle_" + position + "1", "PicturePuzzle_" + position + "1");
                mFirebaseAnalytics.logEvent("PicturePuzzle_" + position + "1", params);

                // Pages 0, 2, 4 and so on each start a new ad request, which replaces the previous
                // InterstitialAd in the field.
                if (position % 2 == 0) {
                    interstitial_ad();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The listener shows the ad as soon as it loads, so a fast swipe can bring up an ad over a
     * later page.
     */
    public void interstitial_ad() {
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
     * Expects interstitial_ad to have assigned the field first. After showing the loaded ad it
     * requests the next one, and that request's listener shows it as soon as it loads.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial_ad();
        }
    }

    public void trackerAnalytics() {
        Tracker t = ((RiverCrossingApplication) getApplication()).getTracker(RiverCrossingApplication.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName("Picture Puzzle Activity");
        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());
        t.enableAdvertisingIdCollection(true);
    }

}
