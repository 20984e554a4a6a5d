// Stand-in for Google Mobile Ads' InterstitialAd: a request is only logged, the ad never loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "loadAd " + adUnitId + " (stand-in: never loads)");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
