/*
 * Opens a SQLite database that ships as an app asset, through SQLiteAssetHelper, at version 3.
 * Forcing an upgrade to that same version makes an older installed copy be replaced by the asset
 * copy.
 */
package com.fenvadex.river_crossing_puzzle.databases;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "hindi_peheliya.db";
    private static final int DATABASE_VERSION = 3;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        setForcedUpgrade(DATABASE_VERSION);// ensure a db override happens
    }

}
