// Stand-in for AndEngine (GLES1) Camera: the visible part of the scene, in scene units, and its HUD.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;

public class Camera {
    private final float mMinX, mMinY, mWidth, mHeight;
    private HUD mHUD;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mMinX = pX;
        mMinY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getMinX() { return mMinX; }

    public float getMinY() { return mMinY; }

    public float getWidth() { return mWidth; }

    public float getHeight() { return mHeight; }

    public HUD getHUD() { return mHUD; }

    public void setHUD(final HUD pHUD) { mHUD = pHUD; }
}
