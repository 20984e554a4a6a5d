// Stand-in for AndEngine (GLES1) Scene: an entity tree with touch areas and a child-scene chain.
// A touch goes to the child scene first; if no area there holds the point, the topmost (last
// registered) area here that holds it gets onAreaTouched.
package org.anddev.andengine.entity.scene;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final CopyOnWriteArrayList<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
    private volatile Scene mChildScene;
    private ColorBackground mBackground;

    public void setBackground(final ColorBackground pBackground) { mBackground = pBackground; }

    public ColorBackground getBackground() { return mBackground; }

    public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }

    public Scene getChildScene() { return mChildScene; }

    public void setChildScene(final Scene pChildScene) { mChildScene = pChildScene; }

    public void clearChildScene() { mChildScene = null; }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        final Scene child = mChildScene;
        if (child != null) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** Returns true when some touch area in this scene or its child scenes held the point. */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final Scene child = mChildScene;
        if (child != null && child.onSceneTouchEvent(pSceneTouchEvent)) {
            return true;
        }
        final ITouchArea[] areas = mTouchAreas.toArray(new ITouchArea[0]);
        for (int i = areas.length - 1; i >= 0; i--) {
            if (areas[i].contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                final float[] local = areas[i].convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                areas[i].onAreaTouched(pSceneTouchEvent, local[0], local[1]);
                return true;
            }
        }
        return false;
    }

    public interface ITouchArea {
        boolean contains(float pX, float pY);

        float[] convertSceneToLocalCoordinates(float pX, float pY);

        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
