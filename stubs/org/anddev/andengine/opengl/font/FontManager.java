// Stand-in for AndEngine (GLES1) FontManager: nothing is drawn, so loading a font has nothing to do.
package org.anddev.andengine.opengl.font;

public class FontManager {
    public void loadFont(final Font pFont) {
    }
}
