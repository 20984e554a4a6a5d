// Stand-in for AndEngine (GLES1) RotationModifier: turns an entity from one angle to another (degrees).
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
    private final float mFrom, mTo;

    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        super(pDuration, null, null);
        mFrom = pFromRotation;
        mTo = pToRotation;
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pPercentage) {
        pItem.setRotation(mFrom + (mTo - mFrom) * pPercentage);
    }
}
