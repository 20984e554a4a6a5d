/*
 * Callback that a host activity implements to run the action confirmed in the UseCoins dialog.
 */
package com.fenvadex.river_crossing_puzzle.PaheliFramework.utils;

public interface UseCoinsInterface {

    void performAction(int mAction);
}
