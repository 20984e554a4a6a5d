/*
 * Backs a two-page pager whose pages each hold a GridView of levels fed by GridAdapter.
 * instantiateItem inflates a page, gives its grid an adapter built with the page index, and
 * attaches a click listener. That listener first requests an interstitial ad. It then uses the
 * same offset and unlock test as GridAdapter to start PuzzleActivity with the chosen level number
 * in the "position" extra. Taps on cells that GridAdapter shows as locked only trigger the ad
 * request.
 */
package com.fenvadex.river_crossing_puzzle.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fenvadex.river_crossing_puzzle.PuzzleActivity;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;

public class MatchStickViewPagerAdapter extends PagerAdapter {

    Activity context;
    /**
     * gridview, handler and Adapter are overwritten by each instantiateItem call, so they refer
     * only to the most recently built page.
     */
    GridView gridview;
    private LayoutInflater inflater;
    SharedPreferenceManager prefManager;
    int pagerPosition;
    private Handler handler;
    private InterstitialAd interstitial;
    private FragmentManager manager;

    private InterstitialAd interstitialAd;
    private GridAdapter Adapter;
    ImageView imgView;
    public MatchStickViewPagerAdapter(Activity context) {
        this.context = context;
        prefManager = new SharedPreferenceManager(context);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated root view, so this cast and the one in destroyItem need
        // matchstick_viewpager_item to have a LinearLayout root.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.matchstick_viewpager_item, container, false);

        handler = new Handler();
        gridview = itemView.findViewById(R.id.gridview);
        Adapter = new GridAdapter(context,position);
        gridview.setAdapter(Adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int grid_position, long id) {

                interstitial_ad_matchstick(context);
                prefManager.connectDB();
                // Page 0 maps grid cell n to level n+1 and page 1 maps it to level n+26; for
                // example, cell 4 on page 1 is level 30.
                if (position == 0){
                    pagerPosition =1;

                }
                else{
                    pagerPosition =26;

                }
                System.out.println("Viewpager position "+position+" Grid Position "+grid_position);
                // A level opens when the stored value is at least its number, matching the cells
                // where GridAdapter hides the lock layer.
                if (prefManager.getInt("position") >= pagerPosition + grid_position) {
                    Intent i = new Intent(context, PuzzleActivity.class);
                    i.putExtra("position",  (pagerPosition + grid_position));
                    context.startActivity(i);
                }
                else {
                    // With nothing unlocked yet (stored -1), only the first cell of the first page
                    // opens, giving level 1.
                    if(prefManager.getInt("position") == -1 && grid_position == 0 &&  position == 0) {
                        Intent i = new Intent(context, PuzzleActivity.class);
                        i.putExtra("position",  (pagerPosition + grid_position));

                        context.startActivity(i);
                    }

                }

            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Each call builds a new InterstitialAd and shows it from onAdLoaded, so the ad appears
     * whenever loading completes, not at the moment of the tap.
     */
    public void interstitial_ad_matchstick(Activity activity) {

            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_matchstick_puzzles));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });


    }


}
