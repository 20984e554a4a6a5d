package com.fenvadex.river_crossing_puzzle;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Hosts every screen of the puzzle as child scenes of one root scene.
 */
public class SplashActivity extends BaseGameActivity implements VideoInterface{

    private Camera mCamera;

    private Scene mParentScene;

    private CameraScene mSplashScene;

    public TextureRegion mBackgroundTR1;
    public TextureRegion mBackgroundTR2;
    public TextureRegion mBackgroundTR_frog1;
    public TextureRegion mBackgroundTR_frog2;
    public TextureRegion mBoatWithManTR;

    public TextureRegion mTitleTR;

    Sprite backgroundSprite1,backgroundSprite2;

    Sprite mSide1,mSide2;

    /* Sprites */
    Sprite mTitleSprite;

    Sprite mBoat;

    /* music */
    private Music backgroundMusic;
    private Music backgroundPlay;


    Sprite mReplay,mHomeSprite,mgameOverSprite,mGameCompletedSprite;

    Sprite dialogBgSprite;

    public TextureRegion mReplayTR,mNextTR,mHomeTR,mGameOverTR,mGameCompletedTR,mSideTR1,mSideTR2;

    public TextureRegion mDialogBg;

    private HUD hud;

    private CameraScene mGameFinishedScene;

    SharedPreferenceManager sharedPreferenceManager;

    private FirebaseAnalytics mFirebaseAnalytics;

    int puzzleNumber = 0;

    private RewardedVideoAd mAd;
    private String AD_UNIT_ID;

    @Override
    public Scene onLoadScene() {
        // Ads are initialised here, before any scene is built, because scenes can request
        // interstitials.
        MobileAds.initialize(this,getResources().getString(R.string.app_id));
        System.out.println("method : onLoadScene");
        return ParentScene();
    }

    @Override
    public void onLoadComplete() {
        System.out.println("method : onLoadComplete");
        trackerAnalytics();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        AD_UNIT_ID = getResources().getString(R.string.rewarded_video_id);
        mAd = MobileAds.getRewardedVideoAdInstance(this);
    }

    /**
     * Needs onLoadComplete to have run first, because mAd and AD_UNIT_ID are only assigned there.
     */
    private void loadRewardedVideoAd() {
        mAd.loadAd(AD_UNIT_ID,new AdRequest.Builder().build());
    }


    /**
     * One root scene stays for the life of the activity. Each screen is swapped in as its child
     * scene.
     */
    private Scene ParentScene()
    {
        mParentScene = new Scene();
        mParentScene.setChildScene(LevelScene());
        return mParentScene;
    }
    
    private Scene SplashScene()
    {
        mSplashScene = new CameraScene(mCamera);

        backgroundSprite1 = new Sprite(0f, 0f, mBackgroundTR1);
        mSplashScene.attachChild(backgroundSprite1);

        backgroundSprite2 = new Sprite(0f, 0f, mBackgroundTR2);
        mSplashScene.attachChild(backgroundSprite2);

        mSide1 = new Sprite(0, 80, mBackgroundTR_frog1);
        mSide2 = new Sprite(724, 30, mBackgroundTR_frog2);

        mSplashScene.attachChild(mSide1);
        mSplashScene.attachChild(mSide2);

        // Centres the title on x 512. A 400-wide title starts at x 312.
        mTitleSprite = new Sprite(512 - (mTitleTR.getWidth()/2),80,mTitleTR);

        mSplashScene.attachChild(mTitleSprite);

        mBoat = new Sprite(0, 376, mBoatWithManTR);


        mSplashScene.attachChild(mBoat);
        // Size is set after creation, so the boat draws at 220x110 whatever the texture size.
        mBoat.setHeight(110);
        mBoat.setWidth(220);
        // Sail the boat across the screen, then show the level selection
        MoveXModifier mod = new MoveXModifier(5, mBoat.getX(), 1024) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                System.out.println("Finished Modifier");
                mParentScene.clearChildScene();
                mParentScene.setChildScene(LevelScene());
            }
        };
        mBoat.registerEntityModifier(mod);
        return mSplashScene;
    }


    /**
     * Builds the end-of-puzzle screen. When isGameOver is true it shows the lost dialog, otherwise
     * the solved dialog. Passing null throws on unboxing.
     */
    private Scene GameFinished(Boolean isGameOver)
    {
        mGameFinishedScene = new CameraScene(mCamera);

        backgroundSprite1 = new Sprite(0f, 0f, mBackgroundTR1);
        mGameFinishedScene.attachChild(backgroundSprite1);

        backgroundSprite2 = new Sprite(0f, 0f, mBackgroundTR2);
        mGameFinishedScene.attachChild(backgroundSprite2);

        mSide1 = new Sprite(0,0,mSideTR1);
        mSide2 = new Sprite(674,0,mSideTR2);

        mGameFinishedScene.attachChild(mSide1);
        mGameFinishedScene.attachChild(mSide2);

        // Centres the dialog on (512, 288). A 600x400 dialog lands at (212, 88).
        dialogBgSprite = new Sprite(512 - mDialogBg.getWidth()/2,288 - mDialogBg.getHeight()/2,mDialogBg);
        mGameFinishedScene.attachChild(dialogBgSprite);

        System.out.println("game overr : "+puzzleNumber+" : "+sharedPreferenceManager.getBoolean("game_over_interstitial_"+puzzleNumber)+" : "+isGameOver);

        if(isGameOver)
        {
            // The game-over interstitial shows at most once per puzzle number. The flag is saved
            // in preferences, so later losses on the same puzzle skip the ad.
            if(!sharedPreferenceManager.getBoolean("game_over_interstitial_"+puzzleNumber)) {
                interstitial_ad();
                sharedPreferenceManager.setBoolean("game_over_interstitial_"+puzzleNumber,true);
            }
            mgameOverSprite = new Sprite(dialogBgSprite.getX()+120,dialogBgSprite.getY()+30,mGameOverTR);

            mGameFinishedScene.attachChild(mgameOverSprite);


            // Home sits at x 392 and replay at x 532, both resized to 100 wide. That leaves a
            // 40-pixel gap between them, 30 pixels below the game-over image.
            mHomeSprite = new Sprite(392, mgameOverSprite.getY()+mgameOverSprite.getHeight() + 30, mHomeTR)
            {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // Acts only on finger-up, so a press and drag does not navigate. Returning
                    // false leaves the touch unconsumed.
                    if(pSceneTouchEvent.isActionUp())
                    {
                        backgroundMusic.play();
                        hud.detachChild(mBoat);
                        mParentScene.clearChildScene();
                        mParentScene.setChildScene(LevelScene());
                    }
                    return false;
                }
            };
            mGameFinishedScene.attachChild(mHomeSprite);

            mGameFinishedScene.registerTouchArea(mHomeSprite);

            mHomeSprite.setHeight(100);
            mHomeSprite.setWidth(100);

            mReplay = new Sprite(532, mgameOverSprite.getY()+mgameOverSprite.getHeight() + 30, mReplayTR)
            {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    if(pSceneTouchEvent.isActionUp())
                    {
                        System.out.println("replay level : "+puzzleNumber);

                        FlurryAgent.logEvent("GameOver_replay"+puzzleNumber);
                        Bundle bundleGP = new Bundle();
                        bundleGP.putString("GamePlay_replay"+puzzleNumber, "GamePlay_replay"+puzzleNumber);
                        mFirebaseAnalytics.logEvent("GamePlay_replay"+puzzleNumber, bundleGP);

                        backgroundMusic.play();
                        // For puzzle 7 the boat stays on the HUD and the current child scene is
                        // not cleared before the replay scene is set.
                        if(puzzleNumber != 7) {
                            hud.detachChild(mBoat);
                            mParentScene.clearChildScene();
                        }
                        mParentScene.setChildScene(MainGameScene(puzzleNumber,false));
                    }
                    return false;
                }
            };
            mGameFinishedScene.attachChild(mReplay);
            mGameFinishedScene.registerTouchArea(mReplay);
            mReplay.setHeight(100);
            mReplay.setWidth(100);
        }
        else
        {
            int level_solved = sharedPreferenceManager.getInt("level_solved");
            System.out.println("congratulations level solved : "+level_solved+"  "+puzzleNumber);
            // Progress only moves forward: the stored level is raised to this puzzle when it is
            // higher and the stored value is below 8. Replaying an easier puzzle never lowers it.
            if(level_solved < 8 && puzzleNumber > level_solved){
                sharedPreferenceManager.setInt("level_solved",puzzleNumber);
            }

            mGameCompletedSprite = new Sprite(dialogBgSprite.getX()+120,dialogBgSprite.getY()+30,mGameCompletedTR);
            mGameFinishedScene.attachChild(mGameCompletedSprite);

            if(puzzleNumber == 8)
            {
                interstitial_ad();
                // Puzzle 8 is the last, so only a home button is shown. It is centred on x 512
                // using the texture width.
                mHomeSprite = new Sprite(512 - mHomeTR.getWidth()/2, mGameCompletedSprite.getY()+mGameCompletedSprite.getHeight() + 30, mHomeTR)
                {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if(pSceneTouchEvent.isActionUp())
                        {
                            backgroundMusic.play();
                            hud.detachChild(mBoat);
                            mParentScene.clearChildScene();
                            mParentScene.setChildScene(LevelScene());
                        }
                        return false;
                    }
                };
                mGameFinishedScene.attachChild(mHomeSprite);
                mGameFinishedScene.registerTouchArea(mHomeSprite);
                mHomeSprite.setHeight(100);
                mHomeSprite.setWidth(100);
            }
            else{

                interstitial_ad();

                mHomeSprite = new Sprite(392, mGameCompletedSprite.getY()+mGameCompletedSprite.getHeight() + 30, mHomeTR)
                {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if(pSceneTouchEvent.isActionUp())
                        {
                            backgroundMusic.play();
                            System.out.println("puzzle number : "+puzzleNumber);
                            if(puzzleNumber != 7)
                                hud.detachChild(mBoat);
                            mParentScene.clearChildScene();
                            mParentScene.setChildScene(LevelScene());
                        }
                        return false;
                    }
                };
                mGameFinishedScene.attachChild(mHomeSprite);
                mGameFinishedScene.registerTouchArea(mHomeSprite);
                mHomeSprite.setHeight(100);
                mHomeSprite.setWidth(100);

                mReplay = new Sprite(532, mGameCompletedSprite.getY()+mGameCompletedSprite.getHeight() + 30, mNextTR)
                {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if(pSceneTouchEvent.isActionUp())
                    {
                        System.out.println("next puzzle");
                        backgroundMusic.play();
                        // For puzzle 4 the boat stays on the HUD when moving to the next puzzle.
                        if(puzzleNumber != 4)
                            hud.detachChild(mBoat);
                        mParentScene.clearChildScene();
                        mParentScene.setChildScene(MainGameScene(puzzleNumber+1,false));
                        // The suffix "1" is joined as text, not added. For puzzle 3 the event name
                        // is "RC Next Puzzle 31".
                        FlurryAgent.logEvent("RC Next Puzzle "+puzzleNumber+"1");
                        Bundle bundleGP = new Bundle();
                        bundleGP.putString("RC Next Puzzle "+puzzleNumber+"1", "RC Next Puzzle "+puzzleNumber+"1");
                        mFirebaseAnalytics.logEvent("RC Next Puzzle "+puzzleNumber+"1", bundleGP);
                    }
                    return false;
                    }
                };
                mGameFinishedScene.attachChild(mReplay);
                mGameFinishedScene.registerTouchArea(mReplay);

                mReplay.setHeight(100);
                mReplay.setWidth(100);
            }

        }

        // Pauses in-game music only when sound is enabled and it is currently playing.
        if(sharedPreferenceManager.getBoolean("sound_status")) {
            if (backgroundPlay.isPlaying()) {
                if (backgroundPlay != null) {
                    backgroundPlay.pause();
                }
            }
        }
        return mGameFinishedScene;
    }

}
