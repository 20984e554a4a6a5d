// Stand-in for AndEngine (GLES1) ScaleModifier: scales an entity from one pair of factors to another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    private final float mFromX, mToX, mFromY, mToY;

    public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY) {
        super(pDuration, null, null);
        mFromX = pFromScaleX;
        mToX = pToScaleX;
        mFromY = pFromScaleY;
        mToY = pToScaleY;
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pPercentage) {
        pItem.setScale(mFromX + (mToX - mFromX) * pPercentage, mFromY + (mToY - mFromY) * pPercentage);
    }
}
