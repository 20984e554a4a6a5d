// Stand-in for AndEngine (GLES1) MusicFactory: music from an asset under the base path.
package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import org.anddev.andengine.util.Debug;

public class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /**
     * Throws when the asset is missing. When a player cannot be prepared for it (as under a
     * test host without media support) the music keeps its playing state without sound.
     */
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        final String path = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(path).close();
        MediaPlayer player = new MediaPlayer();
        try {
            final AssetFileDescriptor fd = pContext.getAssets().openFd(path);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.prepare();
        } catch (final Exception e) {
            Debug.d("No player for " + path + ": " + e);
            player.release();
            player = null;
        }
        final Music music = new Music(player);
        pMusicManager.add(music);
        return music;
    }
}
