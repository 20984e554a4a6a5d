// Stand-in for AndEngine (GLES1) LoopEntityModifier: repeats its modifier without end.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mModifier;

    /**
     * This always loops without end, while AndEngine's class can also take a loop count and a loop
     * listener.
     */
    public LoopEntityModifier(final IEntityModifier pModifier) {
        mModifier = pModifier;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        while (used < pSecondsElapsed) {
            final float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
            used += step;
            if (mModifier.isFinished()) {
                mModifier.reset();
            }
            if (step <= 0) {
                break;
            }
        }
        return pSecondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        mModifier.reset();
    }
}
