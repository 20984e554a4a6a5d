// Stand-in for AndEngine (GLES1) CameraScene: a scene laid out in the camera's units.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
    private final Camera mCamera;

    public CameraScene(final Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }
}
