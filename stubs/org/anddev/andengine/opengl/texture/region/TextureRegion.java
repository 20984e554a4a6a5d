// Stand-in for AndEngine (GLES1) TextureRegion: the size of an image placed on an atlas.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
    private final int mWidth, mHeight;

    public TextureRegion(final int pWidth, final int pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() { return mWidth; }

    public int getHeight() { return mHeight; }
}
