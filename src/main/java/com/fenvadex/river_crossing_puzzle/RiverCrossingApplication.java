/*
 * Creates analytics trackers lazily and keeps them by enum key for the life of the application, so
 * repeated getTracker calls share one Tracker per key.
 */
package com.fenvadex.river_crossing_puzzle;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application class: keeps one analytics Tracker per TrackerName for every screen's
 * trackerAnalytics().
 */
public class RiverCrossingApplication extends Application {
    private static final String PROPERTY_ID = "UA-RIVER-CROSSING";

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    /**
     * Synchronized so that two threads asking at once can't both create and store a tracker for
     * the same key.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
        }
        return mTrackers.get(trackerId);
    }
}
