/*
 * Groups fixed keys, a table name, a level count, and this app's package name with two Play Store
 * addresses.
 */
package com.fenvadex.river_crossing_puzzle.PaheliFramework.utils;

public class Constants {

    // All Final variables
    public static final String MOVIE_COMPLETED = "movie_completed";
    /**
     * Per-language completion keys kept beside MOVIE_COMPLETED.
     */
    public static final String HINDI_MOVIE_COMPLETED = "hindi_movie_completed";
    public static final String MARATHI_MOVIE_COMPLETED = "marathi_movie_completed";
    public static final String HINDI_TABLE_NAME = "pehaliya";


    // Table name key
    public static final String TABLE_NAME = "table_name";

    // Grids
    public static final int HINDI_MOVIES_COUNT = 100;

    // Movie number key
    public static final String MOVIE_NUMBER = "movie_number";

    // Package Name
    public static final String PACKAGE_NAME = "com.fenvadex.river_crossing_puzzle";

    // Play Store links
    public static final String PLAYSTORE_LINK_1 = "market://details?id=com.fenvadex.river_crossing_puzzle";
    /**
     * Same details page as PLAYSTORE_LINK_1 but as an https address, matching the pair of schemes
     * openAppInPlayStore tries.
     */
    public static final String PLAYSTORE_LINK_2 = "https://play.google.com/store/apps/details?id=com.fenvadex.river_crossing_puzzle";

}
