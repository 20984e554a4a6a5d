/*
 * Holds the app's C2D_MESSAGE permission name as a string constant inside a nested permission
 * class.
 */
package com.fenvadex.river_crossing_puzzle;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.fenvadex.river_crossing_puzzle.permission.C2D_MESSAGE";

    }
}
