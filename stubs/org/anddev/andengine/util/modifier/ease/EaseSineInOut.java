// Stand-in for AndEngine (GLES1) EaseSineInOut: slow start, slow end.
package org.anddev.andengine.util.modifier.ease;

/**
 * Gives 0.5·(1 − cos(π·t/d)): 0 at start, 0.5 halfway, 1 at end.
 */
public class EaseSineInOut implements IEaseFunction {
    private static EaseSineInOut INSTANCE;

    public static EaseSineInOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseSineInOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        return (float) (0.5 * (1 - Math.cos(Math.PI * pSecondsElapsed / pDuration)));
    }
}
