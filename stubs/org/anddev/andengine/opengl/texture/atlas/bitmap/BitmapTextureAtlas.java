// Stand-in for AndEngine (GLES1) BitmapTextureAtlas: a sized sheet that texture regions are placed on.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
    private final int mWidth, mHeight;

    public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() { return mWidth; }

    public int getHeight() { return mHeight; }
}
