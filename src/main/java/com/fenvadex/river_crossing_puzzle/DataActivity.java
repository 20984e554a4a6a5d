/*
 * Shows the text puzzles as swipeable pages and drives ads and analytics around them. onCreate
 * sends a screen hit, reads every Data row through DatabaseAccess, hands the list to
 * ViewPagerAdapter and jumps to the page index passed in the launching intent. Each later page
 * selection logs an event to Flurry and Firebase. On even page indexes it also starts an
 * interstitial load, and the ad's listener shows it as soon as it arrives.
 */
package com.fenvadex.river_crossing_puzzle;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvadex.river_crossing_puzzle.Adapter.ViewPagerAdapter;
import com.fenvadex.river_crossing_puzzle.databases.DatabaseAccess;
import com.fenvadex.river_crossing_puzzle.utils.CubeOutTransformer;
import com.fenvadex.river_crossing_puzzle.utils.Data;

import java.util.ArrayList;

public class DataActivity extends AppCompatActivity {
    SharedPreferenceManager prefManager;
    Toolbar toolbr;
    public TextView txtKode;
    TextView toolbar_title;
    TextView textKoda;
    FrameLayout backgroundFrame;
    ImageView imgFlip;
    /**
     * Reset to false whenever a new page is selected.
     */
    private boolean isBackOfCardShowing = false;
    private IntentFilter mIntentFilter;
    /**
     * Action string registered in mIntentFilter during onCreate.
     */
    public static final String mBroadcastStringAction = "com.fenvadex.river_crossing_puzzle.string";
    private String TAG = "BroadcastReceiver";
    private InterstitialAd interstitial;
    String question;
    String answer;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    ArrayList<Data> list = new ArrayList<Data>();

    private FirebaseAnalytics mFirebaseAnalytics;

    DatabaseAccess databaseAccess;
    private Animation animation1;
    private Animation animation2;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);
        trackerAnalytics();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        prefManager = new SharedPreferenceManager(this);
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(mBroadcastStringAction);
        toolbr = findViewById(R.id.toolbar);
        toolbar_title = toolbr.findViewById(R.id.toolbar_title);

        toolbar_title.setText("पहेली बुझो तो जाने");

        // Falls back to page 0 when the launching intent carries no position extra.
        position = getIntent().getIntExtra("position", 0);
        System.out.println("position : " + position);

        viewPager = findViewById(R.id.view_pager);
        databaseAccess = DatabaseAccess.getInstance(DataActivity.this);
        // The database is opened only for the getData call and closed right after it, so the whole
        // list is in memory before the adapter is built.
        databaseAccess.open();
        list = databaseAccess.getData();
        databaseAccess.close();
        viewPagerAdapter = new ViewPagerAdapter(DataActivity.this, list);
        viewPager.setAdapter(viewPagerAdapter);
        // This runs before the page-change listener is attached, so the initial jump is not logged
        // and does not trigger an ad.
        viewPager.setCurrentItem(position);
        // The true argument makes ViewPager draw pages in reverse order while CubeOutTransformer
        // animates them during a swipe.
        viewPager.setPageTransformer(true, new CubeOutTransformer());
        viewPagerAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                isBackOfCardShowing = false;

                System.out.println("Position = " + position);

                // The event name is the page index followed by a literal 1, so page 4 logs
                // TextPuzzle_41 and page 12 logs TextPuzzle_121.
                FlurryAgent.logEvent("TextPuzzle_"+position+"1");
                Bundle params1 = new Bundle();
                params1.putString("TextPuzzle_"+position+"1","TextPuzzle_"+position+"1");
                mFirebaseAnalytics.logEvent("TextPuzzle_"+position+"1", params1);

                System.out.println("alternate ads : " + (position % 2 == 0));

                // Show an interstitial on every other page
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
     * Creates a fresh InterstitialAd on every call, replacing the previous one in the field, and
     * requests an ad for the text-puzzle unit id.
     */
    public void interstitial_ad() {
        interstitial = new InterstitialAd(DataActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_text_puzzles));


        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);

        // Show the ad as soon as it has loaded
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
    }


    /**
     * Shows the current ad only if it has finished loading, then calls interstitial_ad to start
     * loading a replacement. If no ad is loaded, it does nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial_ad();
        }
    }

    /**
     * Reports a screen view through the application's app tracker, then turns on advertising id
     * collection for that tracker.
     */
    public void trackerAnalytics() {
        Tracker t = ((RiverCrossingApplication) getApplication()).getTracker(RiverCrossingApplication.TrackerName.APP_TRACKER);
        t.setScreenName("Text Puzzle Activity");
        t.send(new HitBuilders.AppViewBuilder().build());
        t.enableAdvertisingIdCollection(true);
    }
}
