package com.fenvadex.river_crossing_puzzle;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity that, in the part shown, builds the two level-select pages and starts a puzzle from a
 * tapped tile.
 */
public class SplashActivity extends BaseGameActivity implements VideoInterface {
	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	/**
	 * Root scene; the level pages and the game are swapped in as its child scene.
	 */
	private Scene mParentScene;
	/**
	 * Holds whichever level page was built last; each page build replaces it.
	 */
	private CameraScene mLevelScene;
	private Sprite mNextLevelScene;
	private FirebaseAnalytics mFirebaseAnalytics;

	public TextureRegion mSelectPuzzleTitleTR;
	public TextureRegion mBackTR, mNextTR;

	Sprite mSelectTitleSprite;

	Sprite mLevelSprite0, mLevelLockSprite0;
	Sprite mLevelSprite1;
	Sprite mLevelSprite2;
	Sprite mLevelSprite3;
	Sprite mLevelSprite4;
	Sprite mLevelSprite5;
	Sprite mLevelSprite6;
	public TextureRegion mLevelLockTR;
	public TextureRegion mLevelSceneBgTR;
	public TextureRegion LevelTextureRegion1;
	public TextureRegion LevelTextureRegion2;
	public TextureRegion LevelTextureRegion3;
	public TextureRegion LevelTextureRegion4;
	public TextureRegion LevelTextureRegion5;
	public TextureRegion LevelTextureRegion6;
	public TextureRegion LevelTextureRegion7;
	public TextureRegion LevelTextureRegion8;

	/**
	 * Set to true each time a level page is built.
	 */
	Boolean isBackpressEnabled = false;
	public TextureRegion LevelTextureRegion9;
	Sprite mLevelSceneBgSprite;
	private Music backgroundMusic;

	SharedPreferenceManager sharedPreferenceManager;
	/**
	 * Builds page one with puzzles 1 to 6 as two rows of three tiles. It reads the preference
	 * again and builds a new scene on every call.
	 */
	private Scene LevelScene() {
		isBackpressEnabled = true;
			mLevelScene = new CameraScene(mCamera);

			mLevelSceneBgSprite = new Sprite(0,0, mLevelSceneBgTR);
			mLevelScene.attachChild(mLevelSceneBgSprite);
			// Columns sit at x = 15 + i * (15 + 321): 15, 351 and 687. The last tile ends at 1008.
			float mLevelWidth = 321, mLevelHeight = 200;


			// Centres the title on x = 512. The first row of tiles starts just below the title's
			// height.
			mSelectTitleSprite = new Sprite((512 - mSelectPuzzleTitleTR.getWidth()/2), 0, mSelectPuzzleTitleTR);
			mLevelScene.attachChild(mSelectTitleSprite);

			// Read once per page build. The touch handlers capture this value, so a puzzle solved
			// later only unlocks once the page is built again.
			int levelSolved= sharedPreferenceManager.getInt("level_solved");
			System.out.println("Level Solved : "+levelSolved);
						// Puzzle 1 has no levelSolved check, so it can always be opened.
						mLevelSprite0 = new Sprite(15, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, LevelTextureRegion1) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// Acts on finger release only, so one tap starts one timer.
					if (pSceneTouchEvent.isActionUp()) {
						backgroundMusic.play();
						// Waits 500 ms before the scene swap, so the click sound plays first. Each
						// tap creates its own Timer.
						new java.util.Timer().schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										// This runs on the Timer's thread, not the one that
										// delivered the touch. It also sends the analytics events
										// and calls interstitial_ad().
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(0,true));
										FlurryAgent.logEvent("Puzzle 1");
										Bundle puzzle1 = new Bundle();
										puzzle1.putString("Puzzle 1", "Puzzle 1");
										// The Firebase event name and the bundle's key and value
										// all use the same "Puzzle N" string as the Flurry event.
										mFirebaseAnalytics.logEvent("Puzzle 1", puzzle1);
										interstitial_ad();
									}
								},
								500
						);
					}
					// Returns false, so the tap is not reported as handled.
					return false;
				}
			};
			mLevelScene.attachChild(mLevelSprite0);
			mLevelScene.registerTouchArea(mLevelSprite0);
			mLevelSprite1 = new Sprite(15 + 15 * 1 + mLevelWidth * 1, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, LevelTextureRegion2) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// Unlock rule: the tile at index i opens only when level_solved >= i - 1. Here
					// index 1 needs level_solved >= 0.
					if (pSceneTouchEvent.isActionUp() && levelSolved>=0) {
						backgroundMusic.play();
						new java.util.Timer().schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(1,true));
										FlurryAgent.logEvent("Puzzle 2");
										Bundle puzzle1 = new Bundle();
										puzzle1.putString("Puzzle 2", "Puzzle 2");
										mFirebaseAnalytics.logEvent("Puzzle 2", puzzle1);
										interstitial_ad();
									}
								},
								500
						);
					}
					return false;
				}
			};
			mLevelScene.attachChild(mLevelSprite1);
			mLevelScene.registerTouchArea(mLevelSprite1);

			// Draws the lock image over a closed tile. Its handler does nothing and returns false,
			// so the levelSolved check in the tile's own handler is what refuses the tap.
			if(levelSolved<0) {
				// This field is reused for every lock on the page, so it ends up pointing at the
				// last lock built. Earlier locks stay attached through the scene.
				mLevelLockSprite0 = new Sprite(15 + 15 * 1 + mLevelWidth * 1, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, mLevelLockTR) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						return false;
					}
				};
				mLevelScene.attachChild(mLevelLockSprite0);
				mLevelScene.registerTouchArea(mLevelLockSprite0);
			}

			mLevelSprite2 = new Sprite(15 + 15 * 2 + mLevelWidth * 2, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, LevelTextureRegion3) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp() && levelSolved >= 1) {
						backgroundMusic.play();
						new java.util.Timer().schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(2,true));
										FlurryAgent.logEvent("Puzzle 3");
										Bundle puzzle1 = new Bundle();
										puzzle1.putString("Puzzle 3", "Puzzle 3");
										mFirebaseAnalytics.logEvent("Puzzle 3", puzzle1);
										interstitial_ad();
									}
								},
								500
						);
					}
					return false;
				}
			};
			mLevelScene.attachChild(mLevelSprite2);
			mLevelScene.registerTouchArea(mLevelSprite2);


			if(levelSolved<1) {
				mLevelLockSprite0 = new Sprite(15 + 15 * 2 + mLevelWidth * 2, mSelectTitleSprite.getHeight(), mLevelWidth + 2, mLevelHeight, mLevelLockTR) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						return false;
					}
				};
				mLevelScene.attachChild(mLevelLockSprite0);
				mLevelScene.registerTouchArea(mLevelLockSprite0);
			}

			// Second row y = title height + 200 + 20. mLevelSprite0's y equals the title height.
			mLevelSprite3 = new Sprite(15, 20 + mLevelSprite0.getY() + mLevelHeight, mLevelWidth, mLevelHeight, LevelTextureRegion4) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp() && levelSolved>=2) {
						backgroundMusic.play();
						new java.util.Timer().schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(3,true));
										FlurryAgent.logEvent("Puzzle 4");
										Bundle puzzle1 = new Bundle();
										puzzle1.putString("Puzzle 4", "Puzzle 4");
										mFirebaseAnalytics.logEvent("Puzzle 4", puzzle1);
										interstitial_ad();
									}
								},
								500
						);
					}
					return false;
				}
			};
			mLevelScene.attachChild(mLevelSprite3);

			mLevelScene.registerTouchArea(mLevelSprite3);

			if(levelSolved<2) {
				mLevelLockSprite0 = new Sprite(15, mLevelSprite0.getY() + mLevelHeight + 20, mLevelWidth + 2, mLevelHeight, mLevelLockTR) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						return false;
					}
				};
				mLevelScene.attachChild(mLevelLockSprite0);
				mLevelScene.registerTouchArea(mLevelLockSprite0);
			}
			mLevelSprite4 = new Sprite(15 + 15*1 + mLevelWidth * 1, 20 + mLevelSprite0.getY() + mLevelHeight, mLevelWidth, mLevelHeight, LevelTextureRegion5) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp() && levelSolved>=3) {
						backgroundMusic.play();
						new java.util.Timer().schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(4,true));
										FlurryAgent.logEvent("Puzzle 5");
										Bundle puzzle1 = new Bundle();
										puzzle1.putString("Puzzle 5", "Puzzle 5");
										mFirebaseAnalytics.logEvent("Puzzle 5", puzzle1);
										interstitial_ad();
									}
								},
								500
						);
					}
					return false;
				}
			};
			mLevelScene.attachChild(mLevelSprite4);

			mLevelScene.registerTouchArea(mLevelSprite4);

			if(levelSolved<3) {
				mLevelLockSprite0 = new Sprite(15 + 15 * 1 + mLevelWidth * 1, mLevelSprite0.getY() + mLevelHeight + 20, mLevelWidth + 2, mLevelHeight, mLevelLockTR) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						return false;
					}
				};
				mLevelScene.attachChild(mLevelLockSprite0);
				mLevelScene.registerTouchArea(mLevelLockSprite0);
			}
			mLevelSprite5 = new Sprite(15 + 15*2 + mLevelWidth * 2, 20 + mLevelSprite0.getY() + mLevelHeight, mLevelWidth, mLevelHeight, LevelTextureRegion6) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp() && levelSolved >=4) {
						backgroundMusic.play();
						new java.util.Timer().schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(5,true));
										FlurryAgent.logEvent("Puzzle 6");
										Bundle puzzle1 = new Bundle();
										puzzle1.putString("Puzzle 6", "Puzzle 6");
										mFirebaseAnalytics.logEvent("Puzzle 6", puzzle1);
										interstitial_ad();
									}
								},
								500
						);
					}
					return false;
				}
			};
			mLevelScene.attachChild(mLevelSprite5);
			mLevelScene.registerTouchArea(mLevelSprite5);
			if(levelSolved<4) {
				mLevelLockSprite0 = new Sprite(15 + 15 *2 + mLevelWidth * 2, 20 + mLevelSprite0.getY() + mLevelHeight, mLevelWidth, mLevelHeight, mLevelLockTR) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						return false;
					}
				};
				mLevelScene.attachChild(mLevelLockSprite0);
				mLevelScene.registerTouchArea(mLevelLockSprite0);
			}
		// Switches to page two. Returns true, so the tap counts as handled.
		mNextLevelScene = new Sprite(1024 - mBackTR.getWidth()+25, 25, mNextTR) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
							mParentScene.clearChildScene();
							mParentScene.setChildScene(LevelScene1());
						}
						return true;
					}
				};
				// Forces an 80 x 80 size, whatever the texture size is.
				mNextLevelScene.setWidth(80);
		mNextLevelScene.setHeight(80);
				mLevelScene.attachChild(mNextLevelScene);
				mLevelScene.registerTouchArea(mNextLevelScene);
		return mLevelScene;
	}
	/**
	 * Builds page two with puzzles 7 to 9 in one row. It follows the same unlock rule: index 6
	 * needs level_solved >= 5, up to index 8, which needs >= 7.
	 */
	private Scene LevelScene1() {
		isBackpressEnabled = true;
		mLevelScene = new CameraScene(mCamera);

		mLevelSceneBgSprite = new Sprite(0,0, mLevelSceneBgTR);
		mLevelScene.attachChild(mLevelSceneBgSprite);
		float mLevelWidth = 321, mLevelHeight = 200;


		mSelectTitleSprite = new Sprite((512 - mSelectPuzzleTitleTR.getWidth()/2), 0, mSelectPuzzleTitleTR);
		mLevelScene.attachChild(mSelectTitleSprite);



		int levelSolved= sharedPreferenceManager.getInt("level_solved");
		System.out.println("Level Solved : "+levelSolved);

		// Page two reuses the tile fields from page one. Building it overwrites mLevelSprite1 and
		// mLevelSprite2.
		mLevelSprite6 = new Sprite(15, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, LevelTextureRegion7) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() && levelSolved>=5) {
					backgroundMusic.play();
					new java.util.Timer().schedule(
							new java.util.TimerTask() {
								@Override
								public void run() {
									mParentScene.clearChildScene();
									mParentScene.setChildScene(MainGameScene(6,true));
									FlurryAgent.logEvent("Puzzle 7");
									Bundle puzzle1 = new Bundle();
									puzzle1.putString("Puzzle 7", "Puzzle 7");
									mFirebaseAnalytics.logEvent("Puzzle 7", puzzle1);
									interstitial_ad();
								}
							},
							500
					);
				}
				return false;
			}
		};
		mLevelScene.attachChild(mLevelSprite6);
		mLevelScene.registerTouchArea(mLevelSprite6);

		if(levelSolved<5) {
			mLevelLockSprite0 = new Sprite(15, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, mLevelLockTR) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return false;
				}
			};
			mLevelScene.attachChild(mLevelLockSprite0);
			mLevelScene.registerTouchArea(mLevelLockSprite0);
		}
		// 30 + 321 = 351 and 45 + 642 = 687, the same columns as page one.
		mLevelSprite1 = new Sprite(30 + mLevelWidth * 1, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, LevelTextureRegion8) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() && levelSolved>=6) {
					backgroundMusic.play();
					new java.util.Timer().schedule(
							new java.util.TimerTask() {
								@Override
								public void run() {
									mParentScene.clearChildScene();
									mParentScene.setChildScene(MainGameScene(7,true));
									FlurryAgent.logEvent("Puzzle 8");
									Bundle puzzle1 = new Bundle();
									puzzle1.putString("Puzzle 8", "Puzzle 8");
									mFirebaseAnalytics.logEvent("Puzzle 8", puzzle1);
									interstitial_ad();
								}
							},
							500
					);
				}
				return false;
			}
		};
		mLevelScene.attachChild(mLevelSprite1);
		mLevelScene.registerTouchArea(mLevelSprite1);

		if(levelSolved<6) {
			mLevelLockSprite0 = new Sprite(30 + mLevelWidth * 1, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, mLevelLockTR) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return false;
				}
			};
			mLevelScene.attachChild(mLevelLockSprite0);
			mLevelScene.registerTouchArea(mLevelLockSprite0);
		}

		mLevelSprite2 = new Sprite(45 + mLevelWidth * 2, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, LevelTextureRegion9) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() && levelSolved >= 7) {
					backgroundMusic.play();
					new java.util.Timer().schedule(
							new java.util.TimerTask() {
								@Override
								public void run() {
									mParentScene.clearChildScene();
									mParentScene.setChildScene(MainGameScene(8,true));
									FlurryAgent.logEvent("Puzzle 9");
									Bundle puzzle1 = new Bundle();
									puzzle1.putString("Puzzle 9", "Puzzle 9");
									mFirebaseAnalytics.logEvent("Puzzle 9", puzzle1);
									interstitial_ad();
								}
							},
							500
					);
				}
				return false;
			}
		};
		mLevelScene.attachChild(mLevelSprite2);
		mLevelScene.registerTouchArea(mLevelSprite2);

		if(levelSolved<7) {
			mLevelLockSprite0 = new Sprite(45 + mLevelWidth * 2, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, mLevelLockTR) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return false;
				}
			};
			mLevelScene.attachChild(mLevelLockSprite0);
			mLevelScene.registerTouchArea(mLevelLockSprite0);
		}
		// The back button is stored in mNextLevelScene and leads back to page one, which is
		// rebuilt and rereads level_solved.
		mNextLevelScene = new Sprite(25, 25, mBackTR) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					mParentScene.clearChildScene();
					mParentScene.setChildScene(LevelScene());
				}
				return true;
			}
		};
		mNextLevelScene.setWidth(80);
		mNextLevelScene.setHeight(80);
		mLevelScene.attachChild(mNextLevelScene);
		mLevelScene.registerTouchArea(mNextLevelScene);
		return mLevelScene;
	}

}
