// Stand-in for AndEngine (GLES1) IEaseFunction: maps elapsed time to the share of a change done.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
    IEaseFunction LINEAR = new IEaseFunction() {
        @Override
        public float getPercentage(final float pSecondsElapsed, final float pDuration) {
            return pSecondsElapsed / pDuration;
        }
    };

    float getPercentage(float pSecondsElapsed, float pDuration);
}
