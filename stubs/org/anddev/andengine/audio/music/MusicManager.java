// Stand-in for AndEngine (GLES1) MusicManager: keeps the music made for an engine so it can be
// released when the activity ends.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
    private final ArrayList<Music> mMusics = new ArrayList<Music>();

    void add(final Music pMusic) {
        mMusics.add(pMusic);
    }

    public void releaseAll() {
        for (final Music music : mMusics) {
            music.release();
        }
        mMusics.clear();
    }
}
