/*
 * Shows a grid of picture puzzles, with the image list read from the database each time the view
 * is created. Tapping a tile logs a numbered event to Flurry and Firebase. It then opens
 * PicPuzzlesActivity with the tile's zero-based position as the "position" extra. On three chosen
 * positions it also requests an interstitial ad, which shows itself once it loads.
 */
package com.fenvadex.river_crossing_puzzle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvadex.river_crossing_puzzle.Adapter.PicPuzzleGridAdapter;
import com.fenvadex.river_crossing_puzzle.PicPuzzlesActivity;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.databases.DatabaseAccess;

import java.util.ArrayList;

public class PicPuzzleFragment extends Fragment {
    private Toolbar toolbar;
    private TextView toolbar_title;
    private GridView picGrid;
    PicPuzzleGridAdapter gridAdapter;
    DatabaseAccess db;
    ArrayList<String> picList;
    private InterstitialAd interstitial;
    private FirebaseAnalytics mFirebaseAnalytics;

    public PicPuzzleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View itemView = inflater.inflate(R.layout.fragment_pic_puzzle, container, false);
        toolbar = itemView.findViewById(R.id.toolbar);
        toolbar_title = itemView.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getActivity().getString(R.string.pic_puzzle_title));
        picGrid = itemView.findViewById(R.id.pic_gridview);

        // This empty list is replaced at once by the list returned from the database query.
        picList = new ArrayList<>();

        db = DatabaseAccess.getInstance(getActivity());
        // The connection is opened before the query and closed right after it, so the whole list
        // is read before the close.
        db.open();
        picList = db.getPicPuzzleImg();
        db.close();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        gridAdapter = new PicPuzzleGridAdapter(getActivity(), picList);
        picGrid.setAdapter(gridAdapter);

        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // id is the grid position, so id 4 gives the puzzle number "PicturePuzzle_5".
                FlurryAgent.logEvent("PicturePuzzle_" + (id + 1));
                Bundle bundle = new Bundle();
                bundle.putString("PicturePuzzle_" + (id + 1), "PicturePuzzle_" + (id + 1));
                mFirebaseAnalytics.logEvent("PicturePuzzle_" + (id + 1), bundle);
                Intent i = new Intent(getActivity(), PicPuzzlesActivity.class);
                // The position is zero-based, so the first tile sends 0.
                i.putExtra("position", position);
                startActivity(i);

                // Only the first, third and sixth tiles trigger an ad: position 2 requests one,
                // while position 3 does not.
                if (position == 0 || position == 2 || position == 5) {
                    interstitial_ad();
                }
            }
        });

        return itemView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each call creates a new InterstitialAd and replaces the field, then shows the ad from the
     * listener as soon as it loads.
     */
    public void interstitial_ad() {
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.interstitial_image_puzzles));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
    }

    /**
     * Works only after interstitial_ad has run, because the field is assigned only there;
     * otherwise it is null. When set, it shows the ad only if loading has already finished.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
