// Stand-in for AndEngine (GLES1) MoveXModifier: moves an entity's x from one value to another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {
    private final float mFromX, mToX;

    public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
        super(pDuration, null, null);
        mFromX = pFromX;
        mToX = pToX;
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pPercentage) {
        pItem.setPosition(mFromX + (mToX - mFromX) * pPercentage, pItem.getY());
    }
}
