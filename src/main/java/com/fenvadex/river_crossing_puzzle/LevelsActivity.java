/*
 * AndEngine activity that sets up an 800 by 480 landscape camera and shows an empty scene with a
 * solid green background. BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in that order, and only the first and third do any work here.
 */
package com.fenvadex.river_crossing_puzzle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LevelsActivity extends BaseGameActivity {

    private static final int CAMERA_WIDTH = 800;
    private static final int CAMERA_HEIGHT = 480;

    private Camera mCamera;

    private Scene mScene;

    @Override
    public Engine onLoadEngine() {
        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // FillResolutionPolicy stretches the 800 by 480 view across the whole screen without
        // keeping its aspect ratio; music and sound support are also enabled.
        final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), this.mCamera).setNeedsMusic(true).setNeedsSound(true);

        // Touch events are handled on the engine's update thread, the same thread that updates the
        // scene, rather than on the UI thread.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);

        return new Engine(engineOptions);
    }

    @Override
    public void onLoadResources() {

    }

    @Override
    public Scene onLoadScene() {
        this.mScene = new Scene();

        // Colour components are floats from 0 to 1, so (0, 1, 0) is full green.
        this.mScene.setBackground(new ColorBackground(0, 1, 0));

        return this.mScene;
    }

    @Override
    public void onLoadComplete() {

    }
}
