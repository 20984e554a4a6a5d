// Stand-in for AndEngine (GLES1) FontFactory: only the asset base path is used here.
package org.anddev.andengine.opengl.font;

public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }
}
