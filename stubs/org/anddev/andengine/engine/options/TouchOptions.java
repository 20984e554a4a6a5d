// Stand-in for AndEngine (GLES1) TouchOptions. Here touches are always handled on the main thread,
// which is also where the engine updates run.
package org.anddev.andengine.engine.options;

public class TouchOptions {
    public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
        return this;
    }
}
