// Stand-in for AndEngine (GLES1) FontFactory: the app only sets the asset base path, which no
// font here is loaded through, so it is not kept.
package org.anddev.andengine.opengl.font;

public class FontFactory {
    public static void setAssetBasePath(final String pAssetBasePath) {
    }
}
