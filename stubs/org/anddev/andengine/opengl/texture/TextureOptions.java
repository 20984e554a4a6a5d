// Stand-in for AndEngine (GLES1) TextureOptions: texture filtering presets (not used, nothing is drawn).
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions BILINEAR = new TextureOptions();

    private TextureOptions() {
    }
}
