// Stand-in for AndEngine (GLES1) Font: only its size is kept (no glyphs are made).
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
    private final float mSize;

    public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        mSize = pSize;
    }

    public float getSize() { return mSize; }
}
