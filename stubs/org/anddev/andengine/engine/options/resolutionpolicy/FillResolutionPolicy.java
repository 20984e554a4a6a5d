// Stand-in for AndEngine (GLES1) FillResolutionPolicy: the camera is stretched over the whole view
// (touches are scaled from view pixels to camera units on each axis).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
