/*
 * Sets up an AndEngine scene on a fixed 1024x576 landscape camera, with a red square at the screen
 * centre that carries a small green square as its child. While the scene loads, the red square
 * starts a three-second turn. Once loading finishes, circleMove sends the green square along
 * twenty points on the upper half of a circle with sine easing. Because the green square is a
 * child, its path is laid out in the red square's coordinates and turns with it.
 */
package com.fenvadex.river_crossing_puzzle;

import java.util.ArrayList;

import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class Main extends BaseGameActivity {
    public static final int CAMERA_WIDTH = 1024;
    public static final int CAMERA_HEIGHT = 576;

    Rectangle _r ;

    double _radius = 150;
    double _angle = 360;
    double _center_point_x = CAMERA_WIDTH/2;
    double _center_point_y = CAMERA_HEIGHT/2;
    double _x, _y;
    float _speed = 1.0f;
    Rectangle _g ;

    Rectangle rect1;
    Rectangle rect2;
    Rectangle rect3;


    Camera _camera;

    @Override
    public Engine onLoadEngine() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        _camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The true argument asks for full screen, and FillResolutionPolicy stretches the 1024x576
        // camera over the whole surface, so the aspect ratio is not kept on screens of other
        // shapes.
        EngineOptions _eo = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), this._camera);
        return new Engine(_eo);
    }

    @Override
    public void onLoadResources() {

    }

    @Override
    public Scene onLoadScene() {
        Scene _s = new Scene();
        _s.setBackground(new ColorBackground(0.0F, 0.0F, 1.0F));

        _g = new Rectangle(150, 150, 15, 15);
        _g.setColor(0.0F, 1.0F, 0.0F);

        _r = new Rectangle((float)_center_point_x, (float)_center_point_y, 20, 20);
        _r.setColor(1.0f, 0.0f, 0.0f);
        _r.attachChild(_g);

        _s.attachChild(_r);

        // Turns from 0 to 210 degrees over three seconds, and the green child is swung round with
        // its parent.
        RotationModifier rotate = new RotationModifier(3, 0, 210);

        _r.registerEntityModifier(rotate);

        // These fields keep the green square's start position; circleMove declares locals with the
        // same names, so it neither reads nor changes them.
        _x = _g.getX();
        _y = _g.getY();



        return _s;
    }

    @Override
    public void onLoadComplete() {
        circleMove();
    }

    private void circleMove() {
        float _x = CAMERA_WIDTH / 2;
        float _y = 360;
        float _radial = 256;

        ArrayList<Float> _x_list = new ArrayList<Float>();
        ArrayList<Float> _y_list = new ArrayList<Float>();
        ArrayList<Float> _y_list_down = new ArrayList<Float>();


        // Step between sample x values: (256 + 256) / 20 = 25.6, truncated to 25.
        int _size_for_circle = (int) ((_radial + _radial) / 20);


        // With centre x 512 this runs i = 256, 281, ... 756, giving 21 samples, because the next
        // value, 781, is past 768. Only the first 20 become waypoints.
        for (int i = (int) (_x - _radial); i <= _x + _radial; i += _size_for_circle) {

            // At i = 256 the root term is 256² − 256² = 0, so the upper and lower values both
            // equal 360; at i = 506 the upper value is about 360 − 255.9 = 104.1.
            float _y_up = (float) (_y - Math.sqrt((_radial * _radial) - (i - _x) * (i - _x)));
            float _y_down = (float) (_y + Math.sqrt((_radial * _radial) - (i - _x) * (i - _x)));

            final float _i = i;

            // Shifts each point left by 15/4 + 15 = 18.75 and up by 80, so the first waypoint is
            // (237.25, 280) and index 10 is about (487.25, 24.1).
            _x_list.add(_i - (_g.getWidth() / 4) - 15);
            _y_list.add(_y_up - 80);
            _y_list_down.add(_y_down - 80);
        }


        // Circular Path
        PathModifier.Path path = new PathModifier.Path(40).to(_x_list.get(0), _y_list.get(0))
                .to(_x_list.get(1), _y_list.get(1))
                .to(_x_list.get(2), _y_list.get(2))
                .to(_x_list.get(3), _y_list.get(3))
                .to(_x_list.get(4), _y_list.get(4))
                .to(_x_list.get(5), _y_list.get(5))
                .to(_x_list.get(6), _y_list.get(6))
                .to(_x_list.get(7), _y_list.get(7))
                .to(_x_list.get(8), _y_list.get(8))
                .to(_x_list.get(9), _y_list.get(9))
                .to(_x_list.get(10), _y_list.get(10))
                .to(_x_list.get(11), _y_list.get(11))
                .to(_x_list.get(12), _y_list.get(12))
                .to(_x_list.get(13), _y_list.get(13))
                .to(_x_list.get(14), _y_list.get(14))
                .to(_x_list.get(15), _y_list.get(15))
                .to(_x_list.get(16), _y_list.get(16))
                .to(_x_list.get(17), _y_list.get(17))
                .to(_x_list.get(18), _y_list.get(18))
                .to(_x_list.get(19), _y_list.get(19));

        // Runs waypoints 0 to 19 over 3 seconds with sine ease-in-out. The null is the plain
        // modifier listener, and the path listener only writes debug log lines.
        _g.registerEntityModifier(new PathModifier(3, path, null,
                new PathModifier.IPathModifierListener() {
                    @Override
                    public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
                        Debug.d("onPathStarted");
                    }

                    @Override
                    public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
                        Debug.d("onPathWaypointStarted:  " + pWaypointIndex);
                    }

                    @Override
                    public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
                        Debug.d("onPathWaypointFinished: " + pWaypointIndex);
                    }

                    @Override
                    public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
                        Debug.d("onPathFinished: ");
                    }
                }, EaseSineInOut.getInstance()));

    }
}
