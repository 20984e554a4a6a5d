// Stand-in for Flurry Analytics' FlurryAgent: events are only logged.
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {
    public static void logEvent(String event) {
        Log.i("FlurryAgent", event);
    }
}
