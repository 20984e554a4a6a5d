// Stand-in for Google Mobile Ads' RewardedVideoAd: a request is only logged, the ad never loads.
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public void loadAd(String adUnitId, AdRequest request) {
        Log.i("RewardedVideoAd", "loadAd " + adUnitId + " (stand-in: never loads)");
    }
}
