// Stand-in for AndEngine (GLES1) BitmapTextureAtlasTextureRegionFactory: regions sized from the
// image asset under the base path (its bounds only are decoded). A missing or unreadable image
// gives an empty region; an image that does not fit the atlas at its place is refused.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.Debug;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    /**
     * The path is taken as given. AndEngine refuses a base path that is neither empty nor ending
     * in a slash, while here it is simply prefixed.
     */
    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath,
            final int pTexturePositionX, final int pTexturePositionY) {
        final int[] size = place(pAtlas, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
        return new TextureRegion(size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath,
            final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
        final int[] size = place(pAtlas, pContext, pAssetPath, pTexturePositionX, pTexturePositionY);
        return new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
    }

    private static int[] place(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (final IOException e) {
            Debug.e("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + sAssetBasePath + pAssetPath, e);
        }
        final int width = Math.max(0, options.outWidth), height = Math.max(0, options.outHeight);
        // Negative positions get this same message, unlike AndEngine, which reports them
        // separately. The region keeps only its size, not this place on the atlas.
        if (pX < 0 || pY < 0 || pX + width > pAtlas.getWidth() || pY + height > pAtlas.getHeight()) {
            throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture: " + pAssetPath);
        }
        return new int[] { width, height };
    }
}
