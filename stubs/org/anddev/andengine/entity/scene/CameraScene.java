// Stand-in for AndEngine (GLES1) CameraScene: a scene laid out in the camera's units (the engine hands it touches in them).
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
    public CameraScene(final Camera pCamera) {
    }
}
