/*
 * Callback that WatchVideoDialog invokes on its host activity when watch is tapped.
 */
package com.fenvadex.river_crossing_puzzle;

public interface VideoInterface {


    void watchVideo();
}
