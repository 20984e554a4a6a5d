package com.fenvadex.river_crossing_puzzle;

import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Loads all music, fonts and texture regions for the puzzle. Other classes read the public
 * regions, so a region removed here becomes null there.
 */
public class SplashActivity extends BaseGameActivity implements VideoInterface {

	private Music backgroundMusic;
	private Music backgroundPlay;
	SharedPreferenceManager sharedPreferenceManager;
	// Texture and TRs for the game
	public TextureRegion mFrogTR1, mFrogTR2;
	public TextureRegion LevelTextureRegion1, LevelTextureRegion2, LevelTextureRegion3, LevelTextureRegion4,
			LevelTextureRegion5, LevelTextureRegion6, LevelTextureRegion7, LevelTextureRegion8, LevelTextureRegion9;

	public TextureRegion mBackgroundTR1, mBackgroundTR2, mBackgroundTR_frog1, mBackgroundTR_frog2;

	public TextureRegion mSideTR1, mSideTR2;
	public TextureRegion mLetsGoTR, mLionTR, mBoatTR, mShipTR, mManTR, mCabbageTR, mDevilTR, mBoatLayerTR;
	public TextureRegion mBackTR, mReplayTR;
	public TextureRegion mHelpTR, mBoatWithManTR, mAnswerTR, mHomeTR, mNextTR, mDialogBg;

	public TextureRegion mGameOverTR, mTitleTR, mGameCompletedTR, mSelectPuzzleTitleTR;

	public TextureRegion mRedManTR, mRedWomanTR, mGreenManTR, mGreenWomanTR, mBlueManTR, mBlueWomanTR, mHumanTR,
			mMonkeyTR, mGorillaTR, mPillerTR;
	public TextureRegion mLevelLockTR, mLevelSceneBgTR, mboyWeightTR1, mboyWeightTR2, mboyWeightTR3, mboyWeightTR4,
			mboyWeightTR5;
	private TextureRegion mBoatWithWomanTR, mOldWoman, mCodeNumber, mButton8TR, mButton13TR, mMovesTR, mHouseTR;

	private BitmapTextureAtlas mBitmapTextureAtlas, mBitmapTextureAtlasOptions,
			mBitmapTextureAtlasBg, mBackgroundAtlas1, mBitmapTextureAtlasLevel6,
			mBitmapTextureAtlasLevel7, mBitmapTextureAtlasLevel8, mBitmapTextureAtlasLevel9,
			mBitmapTextureAtlas1, mSideAtlas, mBackgroundAtlas2, mBackgroundAtlas3,
			mBackgroundAtlas4, mBitmapTextureAtlasFinished;
	// Font Texture
	private Font mTextFont_not_selected, mTextFont_selected;
	/** Sound */

	private TiledTextureRegion soundTextureRegion;

	// Level 9
	private TextureRegion mRedMomTR, mRedGirlTR, mBlueMomTR, mBlueBoyTR, mPoliceTR, mThiefTR;

	TextureRegion mMoneyMan1TR, mMoneyMan2TR, mMoneyMan3TR, mMoneyBag1TR, mMoneyBag2TR, mMoneyBag3TR;

	/**
	 * AndEngine calls this after the engine exists, so mEngine is usable, and before the scene is
	 * built. Every region a scene reads must be assigned here.
	 */
	@Override
	public void onLoadResources() {
		System.out.println("method : onLoadResources");
		// Base paths must be set before any create call, because each factory prefixes them to the
		// asset names passed later.
		FontFactory.setAssetBasePath("font/");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Created only when absent, so an existing manager is kept if this method runs again.
		if (sharedPreferenceManager == null) {
			sharedPreferenceManager = new SharedPreferenceManager(this);
		}
		// An empty music base path means the mp3 files are read from the assets root.
		MusicFactory.setAssetBasePath("");

		// Music has its own try block, so a missing or unreadable sound file cannot stop the
		// textures below from loading. On failure, one or both Music fields may stay null.
		try {
			backgroundMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "button.mp3");
			backgroundPlay = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "bg_sound.mp3");
			// The button sound plays once per trigger, while the background track repeats until
			// stopped.
			backgroundMusic.setLooping(false);
			backgroundPlay.setLooping(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Loading the Puzzle Graphic
			System.out.println("in try");
			mBitmapTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
			mBitmapTextureAtlasOptions = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			mBackgroundAtlas1 = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			mBackgroundAtlas2 = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			mBackgroundAtlas3 = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			mBackgroundAtlas4 = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);

			mBitmapTextureAtlasLevel6 = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
			mBitmapTextureAtlasLevel7 = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
			mBitmapTextureAtlasLevel8 = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
			mBitmapTextureAtlasLevel9 = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);

			mSideAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
			mBitmapTextureAtlas1 = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);

			mBitmapTextureAtlasBg = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
			mBitmapTextureAtlasFinished = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);

			// Regions on one atlas must not overlap, or the later image overwrites the earlier
			// one. Frames start every 300 px across and 200 px down, so each frame must be at most
			// 300x200. The third column starts at 600 on a 1024 atlas, which leaves it up to 424
			// px wide.
			LevelTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
					"frame0.jpg", 0, 0);
			LevelTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
					"frame1.jpg", 300, 0);
			LevelTextureRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
					"frame2.jpg", 600, 0);
			LevelTextureRegion4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
					"frame3.jpg", 0, 200);
			LevelTextureRegion5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this,
					"frame4.jpg", 300, 200);
			// Each background gets its own 2048 atlas at the origin, so each may fill up to
			// 2048x2048.
			mBackgroundTR1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundAtlas1, this, "bg1.jpg",
					0, 0);
			mBackgroundTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundAtlas2, this, "bg2.png",
					0, 0);
			mBackgroundTR_frog1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundAtlas3, this,
					"side1_frog.png", 0, 0);
			mBackgroundTR_frog2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundAtlas4, this,
					"side2_frog.png", 0, 0);

			mSideTR1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSideAtlas, this, "side1.png", 0, 0);
			// Both side images share one 1024-wide atlas, split at 512, so each must be at most
			// 512 px wide.
			mSideTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSideAtlas, this, "side2.png", 512, 0);

			mLetsGoTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this,
					"letgo1.png", 0, 0);
			mBoatTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "boat.png", 250,
					0);
			mCabbageTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this,
					"cabbage.png", 600, 0);
			mShipTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "ship.png",
					750, 0);
			mLionTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "tiger.png",
					920, 0);
			// The man starts at 1150 and the devil at 1250, so the man image must be at most 100
			// px wide.
			mManTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "man.png", 1150, 0);
			mDevilTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "devil.png",
					1250, 0);

			// The second row starts at y=1024 on this 2048 atlas, so every first-row image must be
			// at most 1024 px tall.
			mRedManTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "man1.png", 0,
					1024);
			mRedWomanTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "wo1.png",
					100, 1024);
			mGreenManTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "man2.png",
					200, 1024);
			mGreenWomanTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "wo2.png",
					300, 1024);
			mBlueManTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "man3.png",
					400, 1024);
			mBlueWomanTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "wo3.png",
					500, 1024);
			mHumanTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "human.png",
					600, 1024);
			mMonkeyTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "monkey.png",
					700, 1024);
			mGorillaTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this,
					"gorilla.png", 850, 1024);
			mPillerTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "piller.png",
					1000, 1024);

			mFrogTR1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this,
					"left_frog.png", 1350, 1024);
			// The right frog starts at 1650 on a 2048 atlas, so it can be at most 398 px wide.
			mFrogTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this,
					"right_frog.png", 1650, 1024);
			mBackTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasOptions, this,
					"back.png", 0, 0);
			mReplayTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasOptions, this,
					"replay.png", 150, 0);
			mHelpTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasOptions, this,
					"help.png", 300, 0);
			mBoatLayerTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasOptions, this,
					"boat_layer.png", 500, 0);
			mBoatWithManTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasOptions, this,
					"boat_with_man.png", 0, 150);
			mAnswerTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasOptions, this,
					"answer.png", 300, 150);
			mHomeTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasOptions, this,
					"home.png", 500, 150);
			mNextTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasOptions, this,
					"next.png", 700, 150);

			// The dialog background starts at y=700, so the row at y=150 must be at most 550 px
			// tall.
			mDialogBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasOptions, this,
					"bg.png", 0, 700);

			mGameOverTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasFinished, this,
					"game_over.png", 0, 0);
			mGameCompletedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasFinished, this,
					"completed.png", 0, 150);
			mTitleTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasFinished, this,
					"title.png", 0, 300);

			// The select title at y=900 and the lock at 1050 leave the title at most 150 px tall.
			// The title above has 600 px (300 to 900).
			mSelectPuzzleTitleTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasFinished,
					this, "select_title.png", 0, 900);
			mLevelLockTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasFinished, this,
					"puzzle_lock.png", 0, 1050);

			mLevelSceneBgTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasBg, this,
					"level_scene_bg.jpg", 0, 0);

			mboyWeightTR1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"boyweight1.png", 0, 0);
			mboyWeightTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"boyweight2.png", 100, 0);
			mboyWeightTR3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"boyweight3.png", 200, 0);
			mboyWeightTR4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"boyweight4.png", 300, 0);
			mboyWeightTR5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"boyweight5.png", 400, 0);

			mBoatWithWomanTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"boat_with_woman.png", 0, 150);

			mOldWoman = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"old_woman.png", 500, 0);

			mCodeNumber = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"code_number.png", 600, 0);
			mButton8TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"button8.png", 300, 150);
			mButton13TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"button13.png", 450, 150);
			mMovesTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"movesBg.png", 600, 150);
			mHouseTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel6, this,
					"house.png", 0, 300);

			mRedMomTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel9, this,
					"mom1.png", 0, 0);
			mRedGirlTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel9, this,
					"girl1.png", 100, 0);
			mBlueMomTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel9, this,
					"mom2.png", 200, 0);
			mBlueBoyTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel9, this,
					"boy1.png", 300, 0);
			mPoliceTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel9, this,
					"policeman.png", 400, 0);
			mThiefTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel9, this,
					"thief.png", 500, 0);
			mMoneyBag1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7, this,
					"money1.png", 0, 0);
			mMoneyBag2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7, this,
					"money2.png", 100, 0);
			mMoneyBag3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7, this,
					"money3.png", 200, 0);
			mMoneyMan1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7, this,
					"money_man1.png", 300, 0);
			mMoneyMan2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7, this,
					"money_man3.png", 400, 0);
			mMoneyMan3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7, this,
					"money_man2.png", 500, 0);

			// File numbers trail the region numbers by one: region 6 reads frame5.jpg, through
			// region 9 reading frame8.jpg.
			LevelTextureRegion6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7,
					this, "frame5.jpg", 0, 150);
			LevelTextureRegion7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7,
					this, "frame6.jpg", 300, 150);
			LevelTextureRegion8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7,
					this, "frame7.jpg", 600, 150);
			LevelTextureRegion9 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7,
					this, "frame8.jpg", 0, 350);

			// The image is cut into 2 columns by 1 row of equal tiles. For example, a 200x80 image
			// gives two 100x80 tiles, placed below the frame rows at y=650.
			soundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasLevel7,
					this, "sound_on_off_button.png", 0, 650, 2, 1);

			// The typeface is read from the assets root through getAssets, so the "font/" base
			// path set for FontFactory does not apply to this file.
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "COOPBL_0.TTF");
			// Each font gets its own 512x512 texture with bilinear filtering, so glyphs are
			// smoothed when scaled.
			BitmapTextureAtlas scoreFontTexture1 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
			BitmapTextureAtlas scoreFontTexture2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);

			// Both fonts use the same typeface at size 35 with antialiasing and differ only in
			// colour, white or red.
			mTextFont_not_selected = new Font(scoreFontTexture1, typeFace, 35, true, Color.WHITE);
			mTextFont_selected = new Font(scoreFontTexture2, typeFace, 35, true, Color.RED);

			mEngine.getFontManager().loadFont(mTextFont_not_selected);
			mEngine.getTextureManager().loadTexture(scoreFontTexture1);
			mEngine.getTextureManager().loadTexture(scoreFontTexture2);

		} catch (Exception e) {
			System.out.println("in catch : " + e);
		}

		// Atlases only reach the GPU once loaded through the texture manager. This call sits
		// outside the try, so any atlas created before a failure is still uploaded.
		getEngine().getTextureManager().loadTextures(mBitmapTextureAtlas, mBackgroundAtlas1, mBackgroundAtlas2,
				mBackgroundAtlas3, mBackgroundAtlas4, mSideAtlas, mBitmapTextureAtlas1, mBitmapTextureAtlasOptions,
				mBitmapTextureAtlasBg, mBitmapTextureAtlasFinished, mBitmapTextureAtlasLevel6,
				mBitmapTextureAtlasLevel8, mBitmapTextureAtlasLevel7, mBitmapTextureAtlasLevel9);

	}

}
