/*
 * Plain holder for one listed app: its store link, icon image address and display name.
 */
package com.fenvadex.river_crossing_puzzle.PaheliFramework.utils;

public class mFirebaseValues {
	public String mLink;
	public String mImg;
	public String mName;
	
	public mFirebaseValues(String link, String img, String name) {
		mLink = link;
		mImg = img;
		mName = name;
	}

}
