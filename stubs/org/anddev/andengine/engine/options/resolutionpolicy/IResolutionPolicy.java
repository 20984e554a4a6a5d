// Stand-in for AndEngine (GLES1) IResolutionPolicy: how the camera is fitted to the screen.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
