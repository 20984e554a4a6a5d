// Stand-in for AndEngine (GLES1) Engine: holds the scene and camera and updates them from a
// Handler on the main looper (about every 16 ms, by the elapsed SystemClock.uptimeMillis time),
// and hands touches on its view, scaled to camera units, to the camera's HUD and then the scene.
// Runnables handed to runOnUpdateThread (from any thread) run at the start of the next update.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Unlike AndEngine, which updates on its own UpdateThread and draws through OpenGL, everything
 * here runs on the main looper and nothing is drawn. Work handed to runOnUpdateThread therefore
 * shares the UI thread.
 */
public class Engine implements View.OnTouchListener {
    private static final long STEP_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    private final MusicManager mMusicManager = new MusicManager();
    private final FontManager mFontManager = new FontManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private Scene mScene;
    private long mLastTick;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastTick) / 1000f);
            mLastTick = now;
            mHandler.postDelayed(this, STEP_MILLIS);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public EngineOptions getEngineOptions() { return mEngineOptions; }

    public Camera getCamera() { return mEngineOptions.getCamera(); }

    public Scene getScene() { return mScene; }

    public void setScene(final Scene pScene) { mScene = pScene; }

    public MusicManager getMusicManager() {
        if (!mEngineOptions.needsMusic()) {
            throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
        }
        return mMusicManager;
    }

    public FontManager getFontManager() { return mFontManager; }

    public TextureManager getTextureManager() { return mTextureManager; }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, STEP_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    private void onUpdate(final float pSecondsElapsed) {
        final ArrayList<Runnable> runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
        }
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        final Scene scene = mScene;
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
        if (getCamera().getHUD() != null) {
            getCamera().getHUD().onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        final Camera camera = getCamera();
        final float scaleX = pView.getWidth() > 0 ? camera.getWidth() / pView.getWidth() : 1;
        final float scaleY = pView.getHeight() > 0 ? camera.getHeight() / pView.getHeight() : 1;
        final TouchEvent event = new TouchEvent(pMotionEvent.getActionMasked(),
                camera.getMinX() + pMotionEvent.getX() * scaleX, camera.getMinY() + pMotionEvent.getY() * scaleY);
        final boolean onHUD = camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(event);
        if (!onHUD && mScene != null) {
            mScene.onSceneTouchEvent(event);
        }
        return true;
    }
}
