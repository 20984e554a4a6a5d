// Stand-in for AndEngine (GLES1) RectangularShape: an entity with a size that can be a touch area.
// Rotation and scale turn about its centre; nothing is drawn.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Adds a size to an entity; contains maps a scene point into local coordinates and accepts it
 * within 0..width and 0..height, edges included.
 */
public class RectangularShape extends Entity implements ITouchArea {
    protected float mWidth, mHeight;

    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getWidth() { return mWidth; }

    public float getHeight() { return mHeight; }

    public void setWidth(final float pWidth) { mWidth = pWidth; }

    public void setHeight(final float pHeight) { mHeight = pHeight; }

    @Override
    protected float getRotationCenterX() { return mWidth / 2; }

    @Override
    protected float getRotationCenterY() { return mHeight / 2; }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[1] >= 0 && local[0] <= mWidth && local[1] <= mHeight;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
