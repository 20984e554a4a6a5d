/*
 * Builds the home menu, where four text labels each lead to a different puzzle section. A tap on
 * any label loads a fresh animation and plays it on that label. The animation's start plays a
 * click sound. Its end logs an analytics event to Flurry and Firebase and then opens the section,
 * either as a new activity or through the host OptionsActivity. The text-puzzle and matchstick
 * paths also request an interstitial ad that shows itself once it loads. Creating the view also
 * seeds a one-time coin balance in SharedPreferenceManager, guarded by a "give" flag.
 */
package com.fenvadex.river_crossing_puzzle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvadex.river_crossing_puzzle.GridActivity;
import com.fenvadex.river_crossing_puzzle.OptionsActivity;
import com.fenvadex.river_crossing_puzzle.PaheliFramework.LevelsActivity;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;
import com.fenvadex.river_crossing_puzzle.SplashActivity;

public class HomeFragment extends Fragment {
    private Toolbar toolbar;
    private TextView toolbar_title;
    /**
     * Shared by all four click handlers and overwritten on every tap; inside each listener the
     * callback parameter of the same name hides this field.
     */
    Animation animation;
    /**
     * Holds the ad for the text-puzzle path only; interstitialAd below holds the matchstick ad, so
     * the two paths never replace each other's object.
     */
    private InterstitialAd interstitial;
    private TextView hindi_puzzles, matchstick_puzzles, hindi_pic_puzzles, hindi_river_crossing;
    InterstitialAd interstitialAd;
    /**
     * Copy of the stored "give" flag, read once in onCreateView.
     */
    private boolean mGiveCoins;
    private SharedPreferenceManager sharedPreferenceManager;
    private FirebaseAnalytics mFirebaseAnalytics;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View itemView = inflater.inflate(R.layout.fragment_home, container, false);
        hindi_puzzles = itemView.findViewById(R.id.text_kodi);
        hindi_pic_puzzles = itemView.findViewById(R.id.text_picture_puzzles);
        matchstick_puzzles = itemView.findViewById(R.id.matchstick_puzzles);
        hindi_river_crossing = itemView.findViewById(R.id.text_match_stick);
        toolbar = itemView.findViewById(R.id.toolbar);
        toolbar_title = itemView.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getActivity().getString(R.string.home_title));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        sharedPreferenceManager = new SharedPreferenceManager(getActivity());
        mGiveCoins = sharedPreferenceManager.getBoolean("give");
        // When the flag reads false, the balance is set to 100 and the flag is set true, so later
        // views do not reset it: spend down to 40 coins, and a recreated view still leaves 40.
        if (!mGiveCoins) {
            sharedPreferenceManager.setInt("coins", 100);
            sharedPreferenceManager.setBoolean("give", true);
        }

        hindi_puzzles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds its own Animation and listener, so the field only refers to the
                // most recent one.
                animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.back_to_front_animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        clickSound();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The same resource string serves as the Flurry event name, the Firebase
                        // event name, and both the key and the value of the bundle.
                        FlurryAgent.logEvent(getResources().getString(R.string.text_puzzles));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.text_puzzles), getResources().getString(R.string.text_puzzles));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.text_puzzles), bundle);
                        // LevelsActivity is started first and the ad request follows; the ad
                        // appears whenever its load finishes.
                        startActivity(new Intent(getActivity(), LevelsActivity.class));
                        interstitial_ad_text(getActivity());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                hindi_puzzles.startAnimation(animation);

            }
        });

        hindi_pic_puzzles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.back_to_front_animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        clickSound();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        FlurryAgent.logEvent(getResources().getString(R.string.pic_puzzles));
                        ((OptionsActivity) getActivity()).loadFragment(1);
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.pic_puzzles), getResources().getString(R.string.pic_puzzles));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.pic_puzzles), bundle);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                hindi_pic_puzzles.startAnimation(animation);

            }
        });

        matchstick_puzzles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.back_to_front_animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        clickSound();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        FlurryAgent.logEvent(getResources().getString(R.string.matchstick_puzzles));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.matchstick_puzzles), getResources().getString(R.string.matchstick_puzzles));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.matchstick_puzzles), bundle);
                        // The ad request is made before GridActivity starts, which is the reverse
                        // of the order on the text-puzzle path.
                        interstitial_ad_matchstick(getActivity());
                        startActivity(new Intent(getActivity(), GridActivity.class));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                matchstick_puzzles.startAnimation(animation);
            }
        });

        hindi_river_crossing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.back_to_front_animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        clickSound();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        FlurryAgent.logEvent(getResources().getString(R.string.river_crossing));
                        Bundle bundle = new Bundle();
                        bundle.putString(getResources().getString(R.string.river_crossing), getResources().getString(R.string.river_crossing));
                        mFirebaseAnalytics.logEvent(getResources().getString(R.string.river_crossing), bundle);
                        // This path logs its event and opens SplashActivity with no ad request.
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                hindi_river_crossing.startAnimation(animation);

            }
        });

        return itemView;
    }

    /**
     * Each call builds a new InterstitialAd with the text-puzzle unit id and replaces the previous
     * object in the field, so every tap makes a new ad request.
     */
    private void interstitial_ad_text(Activity activity) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(getString(R.string.interstitial_text_puzzles));
        // Create ad request.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest1);
        // The listener is attached after loadAd is called; loading is asynchronous, so onAdLoaded
        // still fires later and shows the ad at once.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Plays button.mp3 from the app assets using a new MediaPlayer on every call, so rapid taps
     * can overlap sounds.
     */
    public void clickSound() {
        try {
            MediaPlayer mp = new MediaPlayer();
            AssetFileDescriptor descriptor = getActivity().getAssets().openFd("button.mp3");
            // The asset is read through its descriptor with a start offset and length, because an
            // asset file can be a slice of a larger file.
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor is closed once setDataSource has returned; the player no longer needs
            // it.
            descriptor.close();
            mp.prepare();
            mp.setVolume(1f, 1f);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Each player releases itself when playback ends, so the local reference
                    // dropped after start leaves nothing to free.
                    mp.release();
                }
            });
        } catch (Exception e) {

            // Any failure is printed and the sound is skipped, such as a missing asset or a failed
            // prepare; the caller's animation and navigation still run.
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as interstitial_ad_text, but uses the matchstick ad unit and stores the ad in
     * interstitialAd.
     */
    public void interstitial_ad_matchstick(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_matchstick_puzzles));
        // Create ad request.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest1);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }

}
