/*
 * Holds puzzle tag lists: setTag appends to mTags and getTag reads them back by insertion index,
 * while getAllTags picks one of three fixed tag lists by level.
 */
package com.fenvadex.river_crossing_puzzle;

import java.util.ArrayList;
import java.util.Arrays;

public class CheckConditions {
    public ArrayList<String> mTags = new ArrayList<>();
    public ArrayList mLevel0 = new ArrayList<>(Arrays.asList("C", "S", "L"));
    public ArrayList mLevel1 = new ArrayList(Arrays.asList("M1", "M2", "M3", "D1", "D2", "D3"));
    public ArrayList mLevel2 = new ArrayList<>(Arrays.asList("R1", "R2", "B1", "B2", "Y1", "Y2"));
    public ArrayList<String> mAllTags = new ArrayList<>();

    public void setTag(String mTag) {
        this.mTags.add(mTag);
    }

    public String getTag(int index) {
        return this.mTags.get(index);
    }

    public ArrayList<String> getAllTags(int mLevel) {

        // Level 3 reuses the level 1 list, and any level outside 0 to 3, negatives included, falls
        // back to the level 0 list.
        return mLevel == 0 ? mLevel0 : mLevel == 1 ? mLevel1 : mLevel == 2 ? mLevel2 : mLevel == 3 ? this.mLevel1 : mLevel0;
    }
}
