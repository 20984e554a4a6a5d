// Stand-in for AndEngine (GLES1) Music: plays, pauses, resumes and loops an android MediaPlayer.
// Without a player (see MusicFactory) only the playing state is kept.
package org.anddev.andengine.audio.music;

import android.media.MediaPlayer;

public class Music {
    private MediaPlayer mMediaPlayer;
    private boolean mPlaying;

    Music(final MediaPlayer pMediaPlayer) {
        mMediaPlayer = pMediaPlayer;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null ? mMediaPlayer.isPlaying() : mPlaying;
    }

    public void play() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        mPlaying = true;
    }

    public void resume() {
        play();
    }

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mPlaying = false;
    }

    public void setLooping(final boolean pLooping) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(pLooping);
        }
    }

    void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlaying = false;
    }
}
