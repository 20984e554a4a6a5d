/*
 * Wraps the private preferences file "RiverCrossing". Each accessor calls connectDB to get the
 * preferences and a new editor, does one read or write, then commits, so every setter's value is
 * on disk when it returns. The context must come from the one-argument constructor before any
 * accessor runs.
 */
package com.fenvadex.river_crossing_puzzle;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private static final String PREFS_NAME = "RiverCrossing";

    /**
     * Leaves context null; connectDB needs it, so an instance made this way cannot read or write.
     */
    public SharedPreferenceManager() {

    }

    public SharedPreferenceManager(Context context) {
        this.context = context;
    }

    public void connectDB() {

        prefs = context.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );

        editor = prefs.edit();
    }

    public void closeDB() {
        // commit writes synchronously, and its boolean result is not checked.
        editor.commit();
    }

    public void setInt(String key, int value) {
        connectDB();
        editor.putInt(key, value);
        closeDB();
    }

    /**
     * Missing keys read as -1 here, 0 in getIntLevel and 1 in getVersion, so callers pick the
     * method whose default matches what "unset" should mean.
     */
    public int getInt(String key) {
        connectDB();
        int pref_var = prefs.getInt(key, -1);
        closeDB();
        return pref_var;
    }

    public int getIntLevel(String key) {
        connectDB();
        int pref_var = prefs.getInt(key, 0);
        closeDB();
        return pref_var;
    }

    public void setBoolean(String key, boolean value) {
        connectDB();
        editor.putBoolean(key, value);
        closeDB();
    }

    public boolean getBoolean(String key) {
        connectDB();
        boolean prefs_boolean = prefs.getBoolean(key, false);
        closeDB();
        return prefs_boolean;
    }

    public void setString(String key, String value) {
        connectDB();
        editor.putString(key, value);
        closeDB();
    }

    public String getString(String key) {
        connectDB();
        String prefs_string = prefs.getString(key,"");
        closeDB();
        return prefs_string;
    }

    public int getVersion(String key) {
        connectDB();
        int pref_var = prefs.getInt(key, 1);
        closeDB();
        return pref_var;
    }

    public void setVersion(String key, int value) {
        connectDB();
        editor.putInt(key, value);
        closeDB();
    }

    public void setLong(String key, long value) {
        connectDB();
        editor.putLong(key, value);
        closeDB();
    }

    public long getLong(String key) {
        connectDB();
        return prefs.getLong(key, 0);
    }
}
