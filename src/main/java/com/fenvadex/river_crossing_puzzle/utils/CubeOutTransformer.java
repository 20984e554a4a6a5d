/*
 * Rotates pages about a vertical edge, 90 degrees per unit of position, like cube faces turning.
 */
package com.fenvadex.river_crossing_puzzle.utils;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Negative positions pivot on the right edge, others on the left.
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
