// Stand-in for AndEngine (GLES1) HUD: a scene over the camera that gets touches first.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
    public HUD() {
        super(null);
    }
}
