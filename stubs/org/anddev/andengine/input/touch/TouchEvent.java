// Stand-in for AndEngine (GLES1) TouchEvent: a touch in scene (camera) units.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final int mAction;
    private final float mX, mY;

    public TouchEvent(final int pAction, final float pX, final float pY) {
        mAction = pAction;
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
}
