// Stand-in for AndEngine (GLES1) EngineOptions: full screen, orientation, camera and needs.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * Unlike AndEngine's EngineOptions, this one ignores the resolution policy argument instead of
 * keeping it for fitting the view.
 */
public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final Camera mCamera;
    private final TouchOptions mTouchOptions = new TouchOptions();
    private boolean mNeedsMusic;

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
            final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mCamera = pCamera;
    }

    public boolean isFullscreen() { return mFullscreen; }

    public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }

    public Camera getCamera() { return mCamera; }

    public TouchOptions getTouchOptions() { return mTouchOptions; }

    public boolean needsMusic() { return mNeedsMusic; }

    public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
        mNeedsMusic = pNeedsMusic;
        return this;
    }

    /** Only music is played here, so there is no sound manager to enable. */
    public EngineOptions setNeedsSound(final boolean pNeedsSound) {
        return this;
    }
}
