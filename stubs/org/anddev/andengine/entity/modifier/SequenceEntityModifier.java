// Stand-in for AndEngine (GLES1) SequenceEntityModifier: runs its modifiers one after another.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrent;

    /**
     * The list is not checked here. AndEngine refuses an empty one, while here an empty sequence
     * counts as finished from the start.
     */
    public SequenceEntityModifier(final IEntityModifier... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        while (mCurrent < mModifiers.length) {
            used += mModifiers[mCurrent].onUpdate(pSecondsElapsed - used, pItem);
            if (!mModifiers[mCurrent].isFinished()) {
                break;
            }
            mCurrent++;
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return mCurrent >= mModifiers.length;
    }

    @Override
    public void reset() {
        mCurrent = 0;
        for (final IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
