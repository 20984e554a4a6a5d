package com.fenvadex.river_crossing_puzzle.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the pager's page transformers: keeps a page in place unless paging is enabled, then lets
 * the subclass transform it.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        onTransform(page, position);
    }

    public boolean isPagingEnabled() {
        return false;
    }
}
