// Stand-in for AndEngine (GLES1) Text: its size is estimated from the font size
// (about 0.6 of it per character, one font size per line), since nothing is drawn.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends RectangularShape {
    private final Font mFont;

    public Text(final float pX, final float pY, final Font pFont, final String pText) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        updateText(pText);
    }

    protected void updateText(final String pText) {
        final String[] lines = pText.split("\n", -1);
        int longest = 0;
        for (final String line : lines) {
            longest = Math.max(longest, line.length());
        }
        mWidth = longest * mFont.getSize() * 0.6f;
        mHeight = lines.length * mFont.getSize();
    }
}
