// Stand-in for AndEngine (GLES1) ColorBackground: a scene's background colour (0..1 parts).
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
    private final float mGreen, mBlue;

    public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public float getGreen() { return mGreen; }

    public float getBlue() { return mBlue; }
}
