// Stand-in for AndEngine (GLES1) TextureManager: nothing is drawn, so there is no GPU upload.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
    public void loadTexture(final BitmapTextureAtlas pTexture) {
    }

    public void loadTextures(final BitmapTextureAtlas... pTextures) {
    }
}
