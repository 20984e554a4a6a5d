/*
 * Runs a nine-puzzle river-crossing game on AndEngine inside one activity. Resources load first;
 * then a root scene swaps its child scene from a sailing splash to two level-selection pages, to a
 * puzzle scene, and to a result dialog. Eight puzzles share one boat mechanic: items stand in
 * fixed places on the banks, take one of two boat seats when touched, and step ashore when the
 * boat arrives, after which bankLost applies that puzzle's losing rule; puzzle 7 instead moves six
 * frogs across seven stones. Progress, the sound switch and answer unlocks are kept in
 * SharedPreferenceManager under keys such as level_solved, sound_status and ans<n>. Touches are
 * handled on the engine's update thread, so Timer callbacks hand scene swaps back with
 * runOnUpdateThread, while dialogs and ads go to the UI thread.
 */
package com.fenvadex.river_crossing_puzzle;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SplashActivity extends BaseGameActivity implements
		VideoInterface {
	/**
	 * Fixed camera size in world units. Every layout number in the scenes is measured against 1024
	 * by 576, and 512 and 288 are used as the horizontal and vertical centre.
	 */
	private static final int CAMERA_WIDTH = 1024;
	private static final int CAMERA_HEIGHT = 576;
	/**
	 * Root scene that is never replaced. Each screen is installed as its child scene with
	 * setChildScene, and most paths call clearChildScene on it first.
	 */
	private Scene mParentScene;
	private Camera mCamera;
	private boolean noOperation;

	private CameraScene mSplashScene, mGameScene, mGameFinishedScene,
			mLevelScene;

	/**
	 * Rebuilt by MainGameScene for each boat puzzle. boatItem registers each item's tag here in
	 * creation order, and the boat code relies on getTag(k) and mTags.indexOf(tag) mapping between
	 * a tag and that item's index in boatItems.
	 */
	CheckConditions checkConditions;

	/**
	 * backgroundMusic is the one-shot click sound played on button touches. backgroundPlay is the
	 * looping music that follows the sound_status preference.
	 */
	private Music backgroundMusic, backgroundPlay;

	private BitmapTextureAtlas mBitmapTextureAtlasLevel6, mBitmapTextureAtlas,
			mBitmapTextureAtlas1, mBitmapTextureAtlasOptions,

			mBitmapTextureAtlasLevel7,
			mBitmapTextureAtlasLevel8, mBitmapTextureAtlasLevel9,
			mBitmapTextureAtlasFinished, mBitmapTextureAtlasBg;

	// ---------------------------------------------
	// TEXTURE REGIONS
	// ---------------------------------------------

	public TextureRegion mBoatWithManTR, mBoatTR, mHumanTR, mGorillaTR,
			mLionTR, mMonkeyTR,
			mDevilTR,
			mFrogTR1, mFrogTR2, mPillerTR, mCabbageTR;
	private TextureRegion mBoatWithWomanTR;

	public TextureRegion mBoatLayerTR, mLevelLockTR;
	private TextureRegion mButton8TR, mButton13TR;
	private Sprite mButton8, mButton13;

	public TextureRegion mManTR, mGreenManTR, mRedManTR, mBlueManTR,
			mGreenWomanTR, mRedWomanTR, mBlueWomanTR, mShipTR;

	public TextureRegion mBackgroundTR1, mBackgroundTR_frog1, mSelectPuzzleTitleTR, mLetsGoTR, mHomeTR, mHelpTR, mReplayTR,
			mGameCompletedTR, mTitleTR, mLevelSceneBgTR, mNextTR,
			mGameOverTR, mBackTR, mAnswerTR, mSideTR1, mBackgroundTR2,
			mBackgroundTR_frog2, mSideTR2,
			mDialogBg;

	/**
	 * Ordered tag pairs that lose puzzle 0 when both stand on the bank without the farmer.
	 * bankLost builds every ordered pair, so a pair matches whichever way round it is built.
	 */
	String[] falseConditions = { "CS", "SC", "LS", "SL" };
	/**
	 * Scratch value that holds the last pair bankLost built while scanning a bank.
	 */
	String falseString = "";

	int[] vaccantPlaces1 = { 0, 0 };
	int[] vaccantPlaces2 = { 0, 0 };
	/**
	 * Filled by checkFrogsConditions with one entry per frog, left to right along the stones: 0
	 * for a left frog and 1 for a right frog, with the empty stone skipped.
	 */
	int[] frogPositions;
	/**
	 * Puzzle 7 board: one entry per stone 0-6, holding a frog name or "-1" for the single empty
	 * stone.
	 */
	ArrayList<String> frogs;
	ArrayList<String> leftFrogs;
	ArrayList<String> rightFrogs;
	ArrayList<String> itemsOnRight;

	public TextureRegion LevelTextureRegion1, LevelTextureRegion2,
			LevelTextureRegion3, LevelTextureRegion4, LevelTextureRegion5,
			LevelTextureRegion6, LevelTextureRegion7, LevelTextureRegion8,
			LevelTextureRegion9;
	Sprite mDevilSprite1, mDevilSprite2, mDevilSprite3,
			mFrogSprite1, mFrogSprite2, mFrogSprite3, mFrogSprite4,
			mFrogSprite5, mFrogSprite6, mPillerSprite1, mPillerSprite2,
			mPillerSprite3, mPillerSprite4, mPillerSprite5, mPillerSprite6,
			mPillerSprite7;

	private InterstitialAd interstitial, interstitial1;
	private RewardedVideoAd mAd;
	private String AD_UNIT_ID;
	private FirebaseAnalytics mFirebaseAnalytics;

	private Text splashText;
    Sprite mgameOverSprite;

	/**
	 * Set once a share succeeds. onResume then makes the answer button pulse, and
	 * displayInstuction sets it back to false.
	 */
	Boolean showAnswer = false;
	/**
	 * True on the level pages, so Back leaves through the activity's own handling. MainGameScene
	 * sets it to false, so Back inside a puzzle returns to the first level page instead.
	 */
	Boolean isBackpressEnabled = false;
	/**
	 * 0-based index of the puzzle on screen. MainGameScene writes it, and GameFinished and the
	 * per-puzzle preference keys read it. Analytics event names count from 1, so index 0 is logged
	 * as "Puzzle 1".
	 */
	int puzzleNumber = 0;

	int selectedItemPosition = -1;
	/**
	 * Family heads for puzzles 2, 4 and 8. A tag's family is its first letter, and its head is
	 * that letter followed by 1; for example, B3's head is B1.
	 */
	String[] puzzleMen3 = { "R1", "B1", "Y1" };
	String[] puzzleWomen3 = { "R2", "B2", "Y2" };
	Boolean inBoatManY = false;
	Boolean inBoatWomanB = false;
	Boolean inBoatManB = false;
	Boolean inBoatWomanR = false;
	Boolean inBoatManR = false;
	Boolean inBoatWomanY = false;
	Sprite mBoatLayerSprite, mLetsgo, mSide1, mSide2;
	Sprite mGameCompletedSprite;

	Sprite mManSprite1, mManSprite2, mManSprite3, mGreenManSprite,
			mRedManSprite, mBlueManSprite, mGreenWomanSprite, mRedWomanSprite,
			mBlueWomanSprite;
	Sprite mShipSprite;

	Sprite dialogBgSprite;

	Sprite mBoat, mLionSprite, mCabbageSprite;

	Boolean isAnimalInBoat = false;
	Boolean isCabbageInBoat = false;
	Boolean isShipInBoat = false;
	Boolean isLionInBoat = false;
	/**
	 * Which bank the boat lies at. It starts on the right and flips in boatArrived, and it selects
	 * both the bank that items board from and the bank that passengers land on.
	 */
	Boolean isBoatOnRight = true;
	/**
	 * Passed to GameFinished: true shows the game-over dialog and false the completed one. Each
	 * end-of-game path sets it just before it schedules the dialog.
	 */
	Boolean isGameOver = false;
	Sprite mAnswerSprite, mNextSprite, mBack, mHelp, mHomeSprite,
			mReplay, mTitleSprite, mLevelSprite0,
			mLevelSceneBgSprite, mLevelSprite1, mLevelSprite2,
			mLevelSprite3, mLevelSprite4, mLevelSprite5, mLevelSprite6,
			mLevelSprite7, mLevelSprite8, mLevelSprite9, mLevelLockSprite0,
			backgroundSprite1, backgroundSprite2,
			mSelectTitleSprite;

	private int vaccantPlace;
	int jumpPosition = 0;

	SharedPreferenceManager sharedPreferenceManager;

	int mVaccantPlace = -1;

	/**
	 * The boat's two seats, each holding an item tag or "" when free. In puzzle 0, seat 0 stands
	 * for the farmer who is drawn on the boat texture, and it stays empty.
	 */
	String[] mFilledPersons = { "", "" };
	String[] mFilledPersons2 = { "", "" };
	List mFilledPersonsList = new ArrayList<Object>();
	List mFilledPersonsList2 = new ArrayList<Object>();

	Boolean inBoatMan1 = false;
	Boolean inBoatMan2 = false;
	Boolean inBoatMan3 = false;
	Boolean inBoatDevil1 = false;
	Boolean inBoatDevil2 = false;
	Boolean inBoatDevil3 = false;

	Boolean mCondition1 = false;
	Boolean mCondition2 = false;

	/**
	 * Tags of the items on the left bank. Together with itemsOnRight and the two seats, it holds
	 * each tag of the current boat puzzle exactly once.
	 */
	ArrayList<String> itemsOnLeft = new ArrayList<>();

	Boolean clickEnabled1 = true;
	/**
	 * Set to false when a boat puzzle ends, so no item or Lets Go touch acts while the result
	 * waits its 300 ms.
	 */
	Boolean clickEnabled2 = true;
	Boolean clickEnabled3 = true;
	/**
	 * The frog puzzle's counterpart of clickEnabled2: it is cleared on a win or a loss, and
	 * frogTouched ignores touches until MainGameScene sets it again.
	 */
	Boolean clickEnabled4 = true;

	Sprite mMoneyMan1, mMoneyMan2, mMoneyMan3;
	TextureRegion mMoneyMan1TR, mMoneyMan2TR, mMoneyMan3TR;
	Sprite mMoneyBag1, mMoneyBag2, mMoneyBag3;
	TextureRegion mMoneyBag1TR, mMoneyBag2TR, mMoneyBag3TR;
	private TextureRegion mBlueBoyTR;

	AnimatedSprite soundSprite;
	private TiledTextureRegion soundTextureRegion;
	private Text gameOverText;
	private Text congratulationText;
	private HUD hud;
	private Font mTextFont_selected, mTextFont_not_selected;

	private Sprite mHouse1, mHouse2;
	private TextureRegion mHouseTR;
	private BitmapTextureAtlas mBackgroundAtlas1, mBackgroundAtlas2,
			mBackgroundAtlas3, mBackgroundAtlas4;
	private Sprite mBoyWeight1, mBoyWeight2, mBoyWeight3,
			mBoyWeight4, mBoyWeight5;
	private Sprite mRedMom, mRedGirl1, mRedGirl2, mBlueMom,
			mBlueBoy1, mBlueBoy2, mPolice, mThief,
			mOldWomanSprite;

	private TextureRegion mRedMomTR, mThiefTR, mBlueMomTR, mRedGirlTR,
			mPoliceTR, mOldWoman;

	private BitmapTextureAtlas mSideAtlas;

	private ChangeableText MovesNumber;
	private Sprite mMovesNumber;
	private TextureRegion mMovesTR;
	private Sprite mNextLevelScene;
	private TextureRegion mNextLevelSceneTR;
	public TextureRegion mboyWeightTR1, mboyWeightTR2, mboyWeightTR5,
			mboyWeightTR3, mboyWeightTR4;

	private ChangeableText number1, number2, number3, number4, number5;
	private TextureRegion mCodeNumber;
	private Sprite mCodeNumber1, mCodeNumber2, mCodeNumber3, mCodeNumber4,
			mCodeNumber5;

	Boolean isGameScene = false;
	int i = 0;
	float rectX = 0.0F;
	float rectY = 0.0F;
	float startX = 0.0F;
	float startY = 0.0F;

	private boolean is_Boy1_in_boat = false;
	private boolean is_boy2_in_boat = false;
	private boolean addBoyInBoat = false;
	private int weightNumber = -100;
	private String personLable = "";
	/**
	 * False while the boat is sailing, so touches can neither change the seats nor start a second
	 * crossing before boatArrived runs.
	 */
	private boolean isClickable = true;
	private int codeValue = 0;
	private boolean selected_code_1 = false;
	private boolean selected_code_2 = false;
	private boolean selectCode = true;
	/**
	 * Crossing budget for puzzle 5. It is reset to 9 for every game and lowered by one on each
	 * arrival.
	 */
	private int totalMoves = 9;


	/**
	 * Builds the engine for a fixed landscape camera. FillResolutionPolicy stretches the 1024 by
	 * 576 view over the whole screen, ignoring the screen's aspect ratio, and music and sound
	 * support are switched on for the MusicFactory calls in onLoadResources.
	 */
	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {

		System.out.println("method : onLoadEngine");
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		EngineOptions mEngineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				this.mCamera).setNeedsMusic(true).setNeedsSound(true);
		// Touch events are dispatched on the update thread. Because of this, the scene builders
		// and entity changes called from touch handlers run on the same thread that updates the
		// scenes.
		mEngineOptions.getTouchOptions().setRunOnUpdateThread(true);

		return new org.anddev.andengine.engine.Engine(mEngineOptions);

	}

	/**
	 * Loads sounds, textures and fonts before any scene exists. Every scene builder later reads
	 * the regions set here and never loads textures itself.
	 */
	@Override
	public void onLoadResources() {
		System.out.println("method : onLoadResources");
		FontFactory.setAssetBasePath("font/");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// onResume creates the manager under the same null check, so whichever of the two runs
		// first creates it.
		if (sharedPreferenceManager == null) {
			sharedPreferenceManager = new SharedPreferenceManager(this);
		}
		MusicFactory.setAssetBasePath("");

		// A music failure is printed and loading goes on, which leaves the failed field and any
		// set after it in this block null.
		try {
			backgroundMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "button.mp3");
			backgroundPlay = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "bg_sound.mp3");
			backgroundMusic.setLooping(false);
			backgroundPlay.setLooping(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// One try block covers all regions and fonts. An exception stops the rest of the block, so
		// the regions after the failing asset stay null, but the atlases created before it are
		// still loaded at the end.
		try {
			// Loading the Puzzle Graphic
			System.out.println("in try");
			// Each region is placed at an explicit pixel offset inside its atlas. An added image
			// needs an offset where it fits inside the atlas size without overlapping another
			// region, or the two images will draw over each other.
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
			mBackgroundTR1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundAtlas1, this, "bg1.jpg",
					0, 0);
			mBackgroundTR2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundAtlas2, this, "bg2.png",
					0, 0);
			mBackgroundTR_frog1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundAtlas3, this,
					"side1_frog.png", 0, 0);
			mBackgroundTR_frog2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundAtlas4, this,
					"side2_frog.png", 0, 0);

			mSideTR1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSideAtlas, this, "side1.png", 0, 0);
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
			mManTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "man.png", 1150, 0);
			mDevilTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, this, "devil.png",
					1250, 0);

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

			mDialogBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasOptions, this,
					"bg.png", 0, 700);

			mGameOverTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasFinished, this,
					"game_over.png", 0, 0);
			mGameCompletedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasFinished, this,
					"completed.png", 0, 150);
			mTitleTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasFinished, this,
					"title.png", 0, 300);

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

			LevelTextureRegion6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7,
					this, "frame5.jpg", 0, 150);
			LevelTextureRegion7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7,
					this, "frame6.jpg", 300, 150);
			LevelTextureRegion8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7,
					this, "frame7.jpg", 600, 150);
			LevelTextureRegion9 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlasLevel7,
					this, "frame8.jpg", 0, 350);

			// Cut into two columns and one row, giving tiles 0 and 1 of the sound button, which
			// MainGameScene switches with setCurrentTileIndex.
			soundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlasLevel7,
					this, "sound_on_off_button.png", 0, 650, 2, 1);

			Typeface typeFace = Typeface.createFromAsset(getAssets(), "COOPBL_0.TTF");
			// Each font renders its glyphs into its own 512 by 512 texture with bilinear
			// filtering. That texture must be loaded with the texture manager, as it is just
			// below.
			BitmapTextureAtlas scoreFontTexture1 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
			BitmapTextureAtlas scoreFontTexture2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);

			// Both fonts use the same typeface at size 35 with anti-aliasing and differ only in
			// colour; the white one is used for the weights and the move counter.
			mTextFont_not_selected = new Font(scoreFontTexture1, typeFace, 35, true, Color.WHITE);
			mTextFont_selected = new Font(scoreFontTexture2, typeFace, 35, true, Color.RED);

			mEngine.getFontManager().loadFont(mTextFont_not_selected);
			mEngine.getTextureManager().loadTexture(scoreFontTexture1);
			mEngine.getTextureManager().loadTexture(scoreFontTexture2);

		} catch (Exception e) {
			System.out.println("in catch : " + e);
		}

		// Uploads all the atlases in one call. An atlas left out of this list would have no
		// texture loaded, so the regions cut from it would not draw.
		getEngine().getTextureManager().loadTextures(mBitmapTextureAtlas, mBackgroundAtlas1, mBackgroundAtlas2,
				mBackgroundAtlas3, mBackgroundAtlas4, mSideAtlas, mBitmapTextureAtlas1, mBitmapTextureAtlasOptions,
				mBitmapTextureAtlasBg, mBitmapTextureAtlasFinished, mBitmapTextureAtlasLevel6,
				mBitmapTextureAtlasLevel8, mBitmapTextureAtlasLevel7, mBitmapTextureAtlasLevel9);

	}

    /**
     * Initialises the mobile ads SDK with the app id from resources, then returns the root scene,
     * which opens on the splash.
     */
    @Override
    public Scene onLoadScene() {
        MobileAds.initialize(this,getResources().getString(R.string.app_id));
        System.out.println("method : onLoadScene");
        return ParentScene();
    }

    /**
     * Runs once the first scene is up. It sends the analytics screen hit and fetches the Firebase
     * instance and the rewarded-video instance. The touch handlers log through mFirebaseAnalytics,
     * so they depend on this having run.
     */
    @Override
    public void onLoadComplete() {
        System.out.println("method : onLoadComplete");
        trackerAnalytics();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        AD_UNIT_ID = getResources().getString(R.string.rewarded_video_id);
        mAd = MobileAds.getRewardedVideoAdInstance(this);
    }

    /**
     * Requests a rewarded video for AD_UNIT_ID into mAd; both are set in onLoadComplete, so it
     * must not be called before that.
     */
    private void loadRewardedVideoAd() {
        mAd.loadAd(AD_UNIT_ID,new AdRequest.Builder().build());
    }


    /**
     * Creates the root scene and the HUD that the camera draws on top of every scene, then
     * installs the splash as the first child scene.
     */
    private Scene ParentScene()
    {
        mParentScene = new Scene();
        hud = new HUD();
        mCamera.setHUD(hud);
        mParentScene.setChildScene(SplashScene());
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

        // Centres the title: its x is 512 minus half its width, so a 600-wide title starts at x
        // 212.
        mTitleSprite = new Sprite(512 - (mTitleTR.getWidth()/2),80,mTitleTR);

        mSplashScene.attachChild(mTitleSprite);

        mBoat = new Sprite(0, 376, mBoatWithManTR);


        mSplashScene.attachChild(mBoat);
        // Resizes the boat to 220 by 110. The 5-second move ends at x 1024, the camera's right
        // edge, so the whole boat has left the view when the level page appears.
        mBoat.setHeight(110);
        mBoat.setWidth(220);
        // Sail the boat across the screen, then show the level selection
        MoveXModifier mod = new MoveXModifier(5, mBoat.getX(), CAMERA_WIDTH) {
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
     * Builds the result dialog over the river background. With isGameOver true it shows the
     * game-over title with Home and Replay. With false it records progress, shows the completed
     * title and offers Home, plus Next except after puzzle 8. It reads the puzzleNumber field, so
     * it relies on MainGameScene having set that field for the puzzle that just ended.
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

        // Centres the dialog box: 512 and 288 are half of 1024 and 576, and half of the box's own
        // size is taken off each.
        dialogBgSprite = new Sprite(512 - mDialogBg.getWidth()/2,288 - mDialogBg.getHeight()/2,mDialogBg);
        mGameFinishedScene.attachChild(dialogBgSprite);

        System.out.println("game overr : "+puzzleNumber+" : "+sharedPreferenceManager.getBoolean("game_over_interstitial_"+puzzleNumber)+" : "+isGameOver);

        if(isGameOver)
        {
            // A preference flag for each puzzle limits this game-over interstitial to the first
            // loss of that puzzle. Later losses skip the ad.
            if(!sharedPreferenceManager.getBoolean("game_over_interstitial_"+puzzleNumber)) {
                interstitial_ad();
                sharedPreferenceManager.setBoolean("game_over_interstitial_"+puzzleNumber,true);
            }
            // The title sits 120 right of and 30 below the dialog's corner, and the buttons go 30
            // below the title.
            mgameOverSprite = new Sprite(dialogBgSprite.getX()+120,dialogBgSprite.getY()+30,mGameOverTR);

            mGameFinishedScene.attachChild(mgameOverSprite);


            // With the buttons resized to 100 wide, Home at x 392 and Replay at x 532 leave a 40
            // gap between them, and the pair spans 392 to 632, centred on 512.
            mHomeSprite = new Sprite(392, mgameOverSprite.getY()+mgameOverSprite.getHeight() + 30, mHomeTR)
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
                        // Puzzle 7 puts no boat on the HUD, so for it both the detach and
                        // clearChildScene are skipped, and setChildScene alone swaps the scene.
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
            // level_solved holds the highest puzzle index solved so far. It only grows, and only
            // while it is below 8. Example: with level_solved at 2, solving puzzle 3 stores 3,
            // which opens tile 4 on the level page; replaying puzzle 1 leaves it at 2.
            int level_solved = sharedPreferenceManager.getInt("level_solved");
            System.out.println("congratulations level solved : "+level_solved+"  "+puzzleNumber);
            if(level_solved < 8 && puzzleNumber > level_solved){
                sharedPreferenceManager.setInt("level_solved",puzzleNumber);
            }

            mGameCompletedSprite = new Sprite(dialogBgSprite.getX()+120,dialogBgSprite.getY()+30,mGameCompletedTR);
            mGameFinishedScene.attachChild(mGameCompletedSprite);

            // Puzzle 8 is the last one, so only a Home button is offered, centred at 512 minus
            // half its width.
            if(puzzleNumber == 8)
            {
                interstitial_ad();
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

                // Next reuses the mReplay field with the next-arrow texture. It opens puzzleNumber
                // + 1 with fromLevelPage false, so the instructions dialog does not open by
                // itself.
                mReplay = new Sprite(532, mGameCompletedSprite.getY()+mGameCompletedSprite.getHeight() + 30, mNextTR)
                {
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        if(pSceneTouchEvent.isActionUp())
                    {
                        System.out.println("next puzzle");
                        backgroundMusic.play();
                        if(puzzleNumber != 4)
                            hud.detachChild(mBoat);
                        mParentScene.clearChildScene();
                        mParentScene.setChildScene(MainGameScene(puzzleNumber+1,false));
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

        // When sound is on, the looping music is paused while the dialog shows. MainGameScene
        // starts it again when a puzzle opens.
        if(sharedPreferenceManager.getBoolean("sound_status")) {
            if (backgroundPlay.isPlaying()) {
                if (backgroundPlay != null) {
                    backgroundPlay.pause();
                }
            }
        }
        return mGameFinishedScene;
    }

	/**
	 * First level page: tiles for puzzles 0-5 in two rows of three, a lock over each tile that is
	 * not yet open, and a Next arrow to LevelScene1. levelSolved is read once here and captured by
	 * the tile handlers, so new progress only shows because every return to this page builds it
	 * again.
	 */
	private Scene LevelScene() {
		isBackpressEnabled = true;
			mLevelScene = new CameraScene(mCamera);

			mLevelSceneBgSprite = new Sprite(0,0, mLevelSceneBgTR);
			mLevelScene.attachChild(mLevelSceneBgSprite);
			// Tiles are 321 by 200. Column c starts at 15 + 15c + 321c, which gives x 15, 351 and
			// 687, and the second row starts 20 below the bottom of the first.
			float mLevelWidth = 321, mLevelHeight = 200;


			mSelectTitleSprite = new Sprite((512 - mSelectPuzzleTitleTR.getWidth()/2), 0, mSelectPuzzleTitleTR);
			mLevelScene.attachChild(mSelectTitleSprite);

			// Tile n opens once levelSolved is at least n - 1, and tile 0 has no condition. For
			// example, tile 4 needs levelSolved of 3 or more, which is reached by solving puzzle
			// 3.
			int levelSolved= sharedPreferenceManager.getInt("level_solved");
			System.out.println("Level Solved : "+levelSolved);
						mLevelSprite0 = new Sprite(15, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, LevelTextureRegion1) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
						backgroundMusic.play();
						// Waits 500 ms before the scene swap, so the click sound plays first. Each
						// tap creates its own Timer, cancelled once it fires.
						final java.util.Timer timer = new java.util.Timer();
						timer.schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										// The Timer's thread ends here. The scene swap runs on
										// the engine's update thread; the analytics events and
										// interstitial_ad() stay on the Timer's thread.
										timer.cancel();
										runOnUpdateThread(new Runnable(){@Override public void run(){
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(0,true));}});
										FlurryAgent.logEvent("Puzzle 1");
										Bundle puzzle1 = new Bundle();
										puzzle1.putString("Puzzle 1", "Puzzle 1");
										mFirebaseAnalytics.logEvent("Puzzle 1", puzzle1);
										// interstitial_ad hands its work to the UI thread itself,
										// so the Timer's thread can call it directly.
										interstitial_ad();
									}
								},
								500
						);
					}
					return false;
				}
			};
			mLevelScene.attachChild(mLevelSprite0);
			mLevelScene.registerTouchArea(mLevelSprite0);
			mLevelSprite1 = new Sprite(15 + 15 * 1 + mLevelWidth * 1, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, LevelTextureRegion2) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp() && levelSolved>=0) {
						backgroundMusic.play();
						final java.util.Timer timer = new java.util.Timer();
						timer.schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										timer.cancel();
										runOnUpdateThread(new Runnable(){@Override public void run(){
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(1,true));}});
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

			if(levelSolved<0) {
				// The lock is attached after its tile, so it draws on top. Its touch handler does
				// nothing, and the tile's own handler also refuses while levelSolved is too low.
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
						final java.util.Timer timer = new java.util.Timer();
						timer.schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										timer.cancel();
										runOnUpdateThread(new Runnable(){@Override public void run(){
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(2,true));}});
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

			mLevelSprite3 = new Sprite(15, 20 + mLevelSprite0.getY() + mLevelHeight, mLevelWidth, mLevelHeight, LevelTextureRegion4) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp() && levelSolved>=2) {
						backgroundMusic.play();
						final java.util.Timer timer = new java.util.Timer();
						timer.schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										timer.cancel();
										runOnUpdateThread(new Runnable(){@Override public void run(){
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(3,true));}});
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
						final java.util.Timer timer = new java.util.Timer();
						timer.schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										timer.cancel();
										runOnUpdateThread(new Runnable(){@Override public void run(){
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(4,true));}});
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
						final java.util.Timer timer = new java.util.Timer();
						timer.schedule(
								new java.util.TimerTask() {
									@Override
									public void run() {
										timer.cancel();
										runOnUpdateThread(new Runnable(){@Override public void run(){
										mParentScene.clearChildScene();
										mParentScene.setChildScene(MainGameScene(5,true));}});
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
		// The arrow's x is the camera width minus the back texture's width plus 25. Returning true
		// marks the touch as handled, unlike the tiles, which return false.
		mNextLevelScene = new Sprite(CAMERA_WIDTH - mBackTR.getWidth()+25, 25, mNextTR) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {
							mParentScene.clearChildScene();
							mParentScene.setChildScene(LevelScene1());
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
	/**
	 * Second level page: puzzles 6-8 in one row, at the same x positions as the first page (30 +
	 * 321 equals 15 + 15 + 321), and a Back arrow to LevelScene. It overwrites the shared
	 * mLevelScene, mLevelSprite1, mLevelSprite2 and lock fields, which the first page filled too.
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

		// Tile 6 needs levelSolved of at least 5, following the same n - 1 rule as the first page.
		mLevelSprite6 = new Sprite(15, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, LevelTextureRegion7) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() && levelSolved>=5) {
					backgroundMusic.play();
					final java.util.Timer timer = new java.util.Timer();
					timer.schedule(
							new java.util.TimerTask() {
								@Override
								public void run() {
									timer.cancel();
									runOnUpdateThread(new Runnable(){@Override public void run(){
									mParentScene.clearChildScene();
									mParentScene.setChildScene(MainGameScene(6,true));}});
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
		mLevelSprite1 = new Sprite(30 + mLevelWidth * 1, mSelectTitleSprite.getHeight(), mLevelWidth, mLevelHeight, LevelTextureRegion8) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() && levelSolved>=6) {
					backgroundMusic.play();
					final java.util.Timer timer = new java.util.Timer();
					timer.schedule(
							new java.util.TimerTask() {
								@Override
								public void run() {
									timer.cancel();
									runOnUpdateThread(new Runnable(){@Override public void run(){
									mParentScene.clearChildScene();
									mParentScene.setChildScene(MainGameScene(7,true));}});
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
					final java.util.Timer timer = new java.util.Timer();
					timer.schedule(
							new java.util.TimerTask() {
								@Override
								public void run() {
									timer.cancel();
									runOnUpdateThread(new Runnable(){@Override public void run(){
									mParentScene.clearChildScene();
									mParentScene.setChildScene(MainGameScene(8,true));}});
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

	//-------------------------------------------------------------------------------------------------------------------------------------
	//Puzzle Functions
	//-------------------------------------------------------------------------------------------------------------------------------------

	private void centerText(final Text text) {
		// Keeps y and moves the text so its middle lies at x 512; for example, a 60-wide text goes
		// to x 482. It must be called again whenever setText changes the width.
		text.setPosition(512-(text.getWidth()/2), text.getY());
	}

	/**
	 * Opens InstuctionsDialog with the puzzle index and whether to show the solution. Callers run
	 * it on the UI thread, because it goes through the fragment manager. Detaching and attaching
	 * mAnswerSprite again makes it the scene's last child, and clearing its modifiers stops the
	 * pulse that onResume started; the scale goes back to the resting 0.8.
	 */
	private void displayInstuction(int mLevel, boolean isSolution) { //For displaying Instructions about that puzzle
		mAnswerSprite.clearEntityModifiers();
		mGameScene.detachChild(mAnswerSprite);
		mGameScene.attachChild(mAnswerSprite);
		mAnswerSprite.setScale(0.8f);
		mAnswerSprite.setScale(0.8f);


		final FragmentManager manager= getFragmentManager();
		final InstuctionsDialog instuctionsDialog = new InstuctionsDialog();
		Bundle bundle=new Bundle();
		bundle.putInt("puzzle",mLevel);
		bundle.putBoolean("solution",isSolution);
		instuctionsDialog.setArguments(bundle);
		instuctionsDialog.show(manager, "dialog");

		showAnswer=false;
	}

	//For finding the actual click positions in game 2
	private void CalculateXY(final float rect2Left, final float rect2Right, final float rect2Top,final float rect2bottom) 
	{
		// rectX and rectY become the rectangle's centre, and startX and startY the top-left
		// corner's offset from it. Example: left 100, right 300, top 50, bottom 150 give centre
		// 200, 100 and offset -100, -50.
		rectX =( rect2Left+rect2Right)/2;
		rectY = (rect2Top+rect2bottom)/2;

		startX = rect2Left-rectX;
		startY = rect2Top-rectY;
	}	

	/**
	 * Moves a frog to stone k using the seven coordinate pairs passed in. Detaching and attaching
	 * it again makes it the scene's last child, so it draws above the stones and the other frogs.
	 * A k outside 0-6 leaves the frog where it is, though the click sound still plays.
	 */
	private void changeSpritePlace(final Sprite mFrogSprite, final int k, final float frog1X, final float frog1Y, final float frog2X, final float frog2Y, final float frog3X, final float frog3Y, 
			final float frog4X,final float frog4Y, final float frog5X, final float frog5Y, final float frog6X, final float frog6Y, final float frog7X, final float frog7Y) {

		backgroundMusic.play();
		Sprite FrogSprite=mFrogSprite;

		if(k==0){
			mGameScene.detachChild(FrogSprite);
			FrogSprite.setPosition(frog1X, frog1Y);
			mGameScene.attachChild(FrogSprite);
		}

		else if(k==1){
			mGameScene.detachChild(FrogSprite);
			FrogSprite.setPosition(frog2X, frog2Y);
			mGameScene.attachChild(FrogSprite);
		}

		else if(k==2){
			mGameScene.detachChild(FrogSprite);
			FrogSprite.setPosition(frog3X, frog3Y);
			mGameScene.attachChild(FrogSprite);
		}

		else if(k==3){
			mGameScene.detachChild(FrogSprite);
			FrogSprite.setPosition(frog4X, frog4Y);
			mGameScene.attachChild(FrogSprite);
		}

		else if(k==4){
			mGameScene.detachChild(FrogSprite);
			FrogSprite.setPosition(frog5X, frog5Y);
			mGameScene.attachChild(FrogSprite);
		}

		else if(k==5){
			mGameScene.detachChild(FrogSprite);
			FrogSprite.setPosition(frog6X, frog6Y);
			mGameScene.attachChild(FrogSprite);
		}

		else if(k==6){
			mGameScene.detachChild(FrogSprite);
			FrogSprite.setPosition(frog7X, frog7Y);
			mGameScene.attachChild(FrogSprite);
		}
	}

	/**
	 * Judges the board after a frog move; mSide is 0 after a left frog moved and 1 after a right
	 * frog moved. It may schedule a loss or a win, shown 300 ms later on the update thread. Both
	 * cannot happen together: the board holds exactly one "-1", a loss needs it on an end stone,
	 * and a win needs it on the middle stone.
	 */
	private void checkFrogsConditions(ArrayList<String> frogsP, final int mSide) {
		isGameOver=false;
		// Six entries, one per frog, with the empty stone left out.
		frogPositions=new int[frogsP.size()-1];
		if(mSide==0){
			System.out.println("checking sol : "+frogsP.size()+" "+frogsP.get(0));
			// The row is checked only when the empty stone is stone 0. The frogs on stones 1-6
			// must then alternate in kind. Example: R1 L1 R2 L2 R3 L3 gives 1 0 1 0 1 0 and play
			// goes on, while L1 L2 on stones 1 and 2 give 0 0 and the game is lost.
			if(frogsP.get(0).equals("-1")){//Loop for checking from left side
				for(int c=1;c<frogsP.size();c++){
					if(leftFrogs.contains(frogsP.get(c)))
						frogPositions[c-1]=0; //For Left Frogs
					else if(rightFrogs.contains(frogsP.get(c)))
						frogPositions[c-1]=1; //For Right Frogs
					System.out.println("frogs pos : "+c+" "+frogPositions[c-1]);
				}

				for(int c=0;c<frogPositions.length-1;c++){
					if(frogPositions[c]==frogPositions[c+1]){
						System.out.println("GAME OVER");
						//Game Over
						isGameOver=true;
						clickEnabled4=false; //Disable Click
						// The result scene is set on the engine's update thread 300 ms later.
						final Timer timer = new Timer();
						timer.schedule(new TimerTask(){@Override public void run(){ timer.cancel();
							runOnUpdateThread(new Runnable(){@Override public void run(){
							mParentScene.setChildScene(GameFinished(isGameOver));}});}}, 300);
						break;
					}
				}
			}
		}
		else if(mSide==1){
			System.out.println("checking sol : "+frogsP.size()+" "+frogsP.get(frogsP.size()-1));
			// The mirror case: with the empty stone at 6, the frogs on stones 0-5 must alternate
			// in kind, or the game is lost.
			if(frogsP.get(frogsP.size()-1).equals("-1")){//Loop for checking from right side
				for(int c=0;c<frogsP.size()-1;c++){
					if(leftFrogs.contains(frogsP.get(c)))
						frogPositions[c]=0; //For Left Frogs
					else if(rightFrogs.contains(frogsP.get(c)))
						frogPositions[c]=1; //For Right Frogs
					System.out.println("frogs pos : "+c+" "+frogPositions[c]);
				}

				for(int c=0;c<frogPositions.length-1;c++){
					if(frogPositions[c]==frogPositions[c+1]){
						System.out.println("GAME OVER");
						//Game Over
						isGameOver=true;
						clickEnabled4=false; //Disable Click
						final Timer timer = new Timer();
						timer.schedule(new TimerTask(){@Override public void run() { timer.cancel();
							runOnUpdateThread(new Runnable(){@Override public void run(){
							mParentScene.setChildScene(GameFinished(isGameOver));}});
						}}, 300);
						break;
					}
				}
			}
		}
		//Checking if the puzzle level is finished or not
		System.out.println("frogs half : "+frogsP.size()/2);
		// For seven stones, frogsP.size()/2 is 3, the middle stone. The first loop counts stones
		// 0-2 and the second counts stones 4-6.
		if(frogsP.get(frogsP.size()/2).equals("-1")){
			//only if the middle is empty the game will finish
			int mLeft=0,mRight=0;	
			//Counting right frogs in the left half of the array
			for(int chk=0;chk<frogsP.size()/2;chk++){
				if(rightFrogs.contains(frogsP.get(chk)))
					mRight++;
			}
			//Counting left frogs in the right half of the array
			for(int chk=(frogsP.size()/2)+1;chk<frogsP.size();chk++){
				if(leftFrogs.contains(frogsP.get(chk)))
					mLeft++;
			}
			//If both sides will have 3 frogs then the level is done
			if((mRight==3)&&(mLeft==3)&&mRight!=0&&mLeft!=0){
				System.out.println("game finished");
				clickEnabled4=false; //Disable Click
				isGameOver=false;
				final Timer timer = new Timer();
				timer.schedule(new TimerTask(){@Override public void run(){ timer.cancel();
					runOnUpdateThread(new Runnable(){@Override public void run(){
					mParentScene.setChildScene(GameFinished(isGameOver));}});
				}}, 300);
			}
		}
	}

	/**
	 * Ends a six-item boat puzzle as a win once all six tags are on the left bank. After 300 ms,
	 * on the update thread, the HUD boat is stopped and detached, a plain boat sprite is put into
	 * the game scene at its last position, and the completed dialog becomes the child scene.
	 */
	public void checkPuzzle2Condition() {
		System.out.println("items on left : "+itemsOnLeft.size());
		if(itemsOnLeft.size()==6){
			//Success
			clickEnabled2=false;
			isGameOver=false;
			
			final Timer timer = new Timer();
			timer.schedule(new TimerTask(){@Override public void run() { timer.cancel();
				runOnUpdateThread(new Runnable(){@Override public void run(){
				mBoat.clearEntityModifiers();
				hud.detachChild(mBoat);
				// The new sprite reads the old boat's position before mBoat is assigned to it.
				mBoat=new Sprite(mBoat.getX(), mBoat.getY(), mBoatTR);					
				mGameScene.attachChild(mBoat);
				mParentScene.setChildScene(GameFinished(isGameOver));}});
			}}, 300);
		}
	}

	@Override
	public void onBackPressed() { 

		if(isBackpressEnabled)
			super.onBackPressed();
		else{
			isGameScene=false;
			mParentScene.clearChildScene();
			hud.detachChild(mBoat);
			mParentScene.setChildScene(LevelScene());
			if(sharedPreferenceManager.getBoolean("sound_status")&&backgroundPlay!=null&&backgroundPlay.isPlaying())
				backgroundPlay.pause();
		}
	}

	@Override
	public void watchVideo() {
		NetworkConnection networkConnection = new NetworkConnection(SplashActivity.this);
		boolean isNetworkAvailable = networkConnection.isNetworkAvailable();
		if(isNetworkAvailable)
			WhatsAppButtonClick(SplashActivity.this);
		else
			networkConnection.showSettingsAlert();
	}

	/**
	 * Shares a text with the app's store link through the com.whatsapp package. It logs the share
	 * event first, so a share attempt is logged even when the package is missing.
	 */
	public void WhatsAppButtonClick(Activity activity) {
		//WhatsApp Analytics
		FlurryAgent.logEvent(getResources().getString(R.string.whatsapp_share));

		// The store link is built from the running package name, so it follows the app's own id.
		String link=activity.getString(R.string.whatsapp_share_text)+" - \n https://play.google.com/store/apps/details?id=" + activity.getPackageName();
		PackageManager pm=this.getPackageManager();
		try {

			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");

			// Throws NameNotFoundException when the package is not installed. That skips the
			// chooser and the unlock and shows the no_whatsapp toast instead.
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

			//Check if package exists or not. If not then code 
			//in catch block will be called
			waIntent.setPackage("com.whatsapp");

			waIntent.putExtra(Intent.EXTRA_TEXT, link);
			startActivity(Intent.createChooser(waIntent, "Share with")); 
			// The unlock happens as soon as the chooser starts. showAnswer starts the pulse on
			// resume, and ans<n> set to n opens the answer button for this puzzle on later taps.
			showAnswer = true;

			System.out.println("puzzlenumber 2 : "+puzzleNumber);
			sharedPreferenceManager.setInt("ans"+puzzleNumber, puzzleNumber);
		} 
		catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(this, activity.getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();   
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		System.out.println("background play : "+backgroundPlay+" : ");

		if(sharedPreferenceManager==null)
			sharedPreferenceManager=new SharedPreferenceManager(this);  //shared preferences

		if(sharedPreferenceManager.getBoolean("sound_status")&&backgroundPlay!=null)
			backgroundPlay.resume();

		// The pulse scales mAnswerSprite from 0.8 to 0.9 and back, half a second each way. It
		// loops until displayInstuction clears the sprite's modifiers.
		if(showAnswer){
			SequenceEntityModifier answerPulseModifier =new SequenceEntityModifier(
					new ScaleModifier(0.5f, 0.8f,0.9f,0.8f,0.9f),new ScaleModifier(0.5f, 0.9f,0.8f,0.9f,0.8f));
			LoopEntityModifier answerPulseLoopModifier = new LoopEntityModifier(answerPulseModifier);
			mAnswerSprite.registerEntityModifier(answerPulseLoopModifier);
		}
		System.out.println("onResume");
	}

	@Override
	protected void onPause(){
		super.onPause();
		if(sharedPreferenceManager.getBoolean("sound_status")&&backgroundPlay!=null&&backgroundPlay.isPlaying())
			backgroundPlay.pause();
	}

	/**
	 * On the UI thread, creates a fresh InterstitialAd for the interactive-levels unit, requests
	 * it, and shows it as soon as it loads. Each call replaces the interstitial field, so the
	 * field refers only to the newest ad.
	 */
	public void interstitial_ad(){
		runOnUiThread(new Runnable() {
		      public void run() {
		    	// Create the interstitial
		  		interstitial = new InterstitialAd(SplashActivity.this);
		  		interstitial.setAdUnitId(getString(R.string.interstitial_interactive_levels));

		  		// Create ad request
		  		AdRequest adRequest1 = new AdRequest.Builder().build();

		  		// Begin loading your interstitial
		  		interstitial.loadAd(adRequest1);

		  		// Set Ad Listener to use the callbacks below
		  		interstitial.setAdListener(new AdListener() {
		  			public void onAdLoaded() {
		  				interstitial.show();
		  			}
		  		});
		      }
		});
	}
	/**
	 * Shows an ad that has already loaded, and only while the app is in the foreground. loadNextAd
	 * true uses interstitial, and false uses interstitial1. Nothing happens if the chosen ad has
	 * not loaded yet.
	 */
	public void displayInterstitial(final boolean loadNextAd){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(loadNextAd){
					if (interstitial.isLoaded()) { 
						System.out.println("Add Loaded"); 
						// Not shown while the app is in the background. After showing, the next ad
						// is requested without the listener that shows it as soon as it loads.
						if(!isAppIsInBackground(SplashActivity.this)){
							interstitial.show();
							interstitial = new InterstitialAd(SplashActivity.this);
							interstitial.setAdUnitId(getString(R.string.interstitial_interactive_levels));
							interstitial.loadAd(new AdRequest.Builder().build());
						}
					}
				} else {
					if (interstitial1.isLoaded()) { 
						System.out.println("Add Loaded"); 
						if(!isAppIsInBackground(SplashActivity.this)){
							interstitial1.show();
						}
					}
				}
			}
		});
	}
	
	/**
	 * Returns false when the app's package is in the foreground and true otherwise, which is also
	 * the result when nothing matches.
	 */
	public boolean isAppIsInBackground(Context mContext) {
	    boolean isInBackground = true;
	    ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
	    // Above KITKAT_WATCH (API 20), it scans the running processes for a foreground one whose
	    // package list holds this package. On older versions, it compares the top activity of the
	    // most recent task.
	    if (Build.VERSION.SDK_INT> Build.VERSION_CODES.KITKAT_WATCH) {
	        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
	        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
	            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
	                for (String activeProcess : processInfo.pkgList){
	                    if (activeProcess.equals(mContext.getPackageName())){
	                        isInBackground = false;                 
	                    }
	                }
	            } 
	        }
	    } else {
	        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
	        ComponentName componentInfo = taskInfo.get(0).topActivity;
	        if (componentInfo.getPackageName().equals(mContext.getPackageName())) {
	            isInBackground = false;
	        }
	    }
	    return isInBackground;
	}
	
	/**
	 * Sends one app-view hit under a fixed screen name through the APP_TRACKER tracker held by
	 * RiverCrossingApplication. It then enables advertising-id collection, which affects the hits
	 * sent after it.
	 */
	public void trackerAnalytics(){
		Tracker t = ((RiverCrossingApplication)getApplication()).getTracker(RiverCrossingApplication.TrackerName.APP_TRACKER);
		t.setScreenName("River Crossing Puzzle Activity");
		t.send(new HitBuilders.AppViewBuilder().build());
		t.enableAdvertisingIdCollection(true);
	}
	
	/**
	 * Spells a number with the digit strings from the gujarati_numbers array. Each decimal digit
	 * of the absolute value is looked up in english_numbers, and the entry at the same index of
	 * gujarati_numbers is used. The arrays must be parallel, and english_numbers must hold every
	 * digit as a one-character string. Example: -40 gives the entries for 4 and 0, with "-" in
	 * front.
	 */
	private String setHindiNumbers(int coins_temp)
	{
		int mCoinsCount=coins_temp;
		if(mCoinsCount<0)
			mCoinsCount=(-mCoinsCount);

		char trial_1[]= Integer.toString(mCoinsCount).toCharArray();
		String trial_2[]=new String[trial_1.length];
		for(int i=0;i<trial_1.length;i++)
			trial_2[i]=String.valueOf(trial_1[i]);
		String english_unicodes[]=getResources().getStringArray(R.array.english_numbers);
		String hindi_unicodes[]=getResources().getStringArray(R.array.gujarati_numbers);
		String hindi_numbers = "";

		for(int p=0;p<trial_2.length;p++)
		{
			// indexOf on the list view finds the digit's position in english_numbers, which is
			// also its position in gujarati_numbers.
			int mIndex = Arrays.asList(english_unicodes).indexOf(trial_2[p]);

			hindi_numbers= hindi_numbers+hindi_unicodes[mIndex];
		}

		if(coins_temp<0)
			hindi_numbers="-"+hindi_numbers;

		return hindi_numbers;
	}

	//-------------------------------------------------------------------------------------------------------------------------------------
	//Game scene: the boat puzzles 0-6 and 8 share one set of boat mechanics, puzzle 7 is the frogs
	//-------------------------------------------------------------------------------------------------------------------------------------

	ArrayList<Sprite> boatItems; //The puzzle's items, in the order of checkConditions' tags
	/**
	 * Indexed by item index k, so the order must match the W1-W5 creation order in MainGameScene.
	 * bankLost has no rule for puzzle 5; this weight limit and the move budget take its place.
	 */
	private final int[] boyWeights = { 80, 60, 40, 40, 20 }; //Puzzle 5: kg of mBoyWeight1-5

	/**
	 * Builds a puzzle scene from scratch and resets the per-game state, so Replay and Next can
	 * call it again. The puzzleNumber parameter shadows the field: handlers created here use the
	 * parameter, while code outside reads the field set on the first line. Puzzle 7 gets stones
	 * and frogs; the others get the HUD boat, their items through boatItem, and a Lets Go button.
	 * The shared top-bar buttons come last.
	 */
	private Scene MainGameScene(final int puzzleNumber, final boolean fromLevelPage) {
		this.puzzleNumber = puzzleNumber;
		isGameScene = true;
		isBackpressEnabled = false;
		isGameOver = false;
		isBoatOnRight = true;
		isClickable = true;
		clickEnabled2 = true;
		clickEnabled4 = true;
		totalMoves = 9;
		// A fresh seat array, fresh bank lists and a fresh CheckConditions. Otherwise tags left
		// from an earlier game would block seats, break the tag-to-index mapping, and count toward
		// the win and loss checks.
		mFilledPersons = new String[] { "", "" };
		itemsOnLeft = new ArrayList<String>();
		itemsOnRight = new ArrayList<String>();
		boatItems = new ArrayList<Sprite>();
		checkConditions = new CheckConditions();

		mGameScene = new CameraScene(mCamera);
		backgroundSprite1 = new Sprite(0f, 0f, mBackgroundTR1);
		mGameScene.attachChild(backgroundSprite1);
		backgroundSprite2 = new Sprite(0f, 0f, mBackgroundTR2);
		mGameScene.attachChild(backgroundSprite2);

		if (puzzleNumber == 7) {
			mSide1 = new Sprite(0, 80, mBackgroundTR_frog1);
			mSide2 = new Sprite(724, 30, mBackgroundTR_frog2);
		} else {
			mSide1 = new Sprite(0, 0, mSideTR1);
			mSide2 = new Sprite(674, 0, mSideTR2);
		}
		mGameScene.attachChild(mSide1);
		mGameScene.attachChild(mSide2);

		if (puzzleNumber == 7) {
			// Stones 0-6 across the river; a frog stands on stone k at (97 + k * 125, 365)
			mGameScene.attachChild(mPillerSprite1 = new Sprite(82, 420, mPillerTR));
			mGameScene.attachChild(mPillerSprite2 = new Sprite(207, 420, mPillerTR));
			mGameScene.attachChild(mPillerSprite3 = new Sprite(332, 420, mPillerTR));
			mGameScene.attachChild(mPillerSprite4 = new Sprite(457, 420, mPillerTR));
			mGameScene.attachChild(mPillerSprite5 = new Sprite(582, 420, mPillerTR));
			mGameScene.attachChild(mPillerSprite6 = new Sprite(707, 420, mPillerTR));
			mGameScene.attachChild(mPillerSprite7 = new Sprite(832, 420, mPillerTR));
			// Left frogs start on stones 0-2, right frogs on 4-6, and stone 3 is empty. frog()
			// reads each start stone from this list, so it must be filled before the frogs are
			// made.
			frogs = new ArrayList<String>(Arrays.asList("L1", "L2", "L3", "-1", "R1", "R2", "R3"));
			leftFrogs = new ArrayList<String>(Arrays.asList("L1", "L2", "L3"));
			rightFrogs = new ArrayList<String>(Arrays.asList("R1", "R2", "R3"));
			mFrogSprite1 = frog("L1", mFrogTR1);
			mFrogSprite2 = frog("L2", mFrogTR1);
			mFrogSprite3 = frog("L3", mFrogTR1);
			mFrogSprite4 = frog("R1", mFrogTR2);
			mFrogSprite5 = frog("R2", mFrogTR2);
			mFrogSprite6 = frog("R3", mFrogTR2);
		} else {
			// The boat lies at the right bank (x 454) and sails to the left bank (x 350)
			mBoat = new Sprite(454, 410, puzzleNumber == 0 ? mBoatWithManTR : mBoatTR);
			// The layer sprite is lined up with the boat's bottom edge. boatItemTouched keeps it
			// as the boat's last child, so it draws over seated passengers.
			mBoatLayerSprite = new Sprite(0, mBoat.getHeight() - mBoatLayerTR.getHeight(), mBoatLayerTR);
			mBoat.attachChild(mBoatLayerSprite);
			// The boat goes on the HUD rather than the game scene, so it draws above the scene's
			// items. Leaving the puzzle must detach it, as Back, Replay and the end paths do.
			hud.attachChild(mBoat);

			if (puzzleNumber == 0) {
				mCabbageSprite = boatItem(mCabbageTR, "C");
				mShipSprite = boatItem(mShipTR, "S");
				mLionSprite = boatItem(mLionTR, "L");
			} else if (puzzleNumber == 1 || puzzleNumber == 3) {
				// Puzzles 1 and 3 share the tags M1-M3 and D1-D3 and the same outnumbering rule;
				// only the textures differ, and in puzzle 3 D3 gets its own texture and may row.
				mManSprite1 = boatItem(puzzleNumber == 1 ? mManTR : mHumanTR, "M1");
				mManSprite2 = boatItem(puzzleNumber == 1 ? mManTR : mHumanTR, "M2");
				mManSprite3 = boatItem(puzzleNumber == 1 ? mManTR : mHumanTR, "M3");
				mDevilSprite1 = boatItem(puzzleNumber == 1 ? mDevilTR : mMonkeyTR, "D1");
				mDevilSprite2 = boatItem(puzzleNumber == 1 ? mDevilTR : mMonkeyTR, "D2");
				mDevilSprite3 = boatItem(puzzleNumber == 1 ? mDevilTR : mGorillaTR, "D3");
			} else if (puzzleNumber == 2) {
				mRedManSprite = boatItem(mRedManTR, "R1");
				mRedWomanSprite = boatItem(mRedWomanTR, "R2");
				mBlueManSprite = boatItem(mBlueManTR, "B1");
				mBlueWomanSprite = boatItem(mBlueWomanTR, "B2");
				mGreenManSprite = boatItem(mGreenManTR, "Y1");
				mGreenWomanSprite = boatItem(mGreenWomanTR, "Y2");
			} else if (puzzleNumber == 4 || puzzleNumber == 8) {
				// Puzzles 4 and 8 share the six family members. Puzzle 8 adds P and T as items 6
				// and 7, so it has eight items, and its bank places use a third row.
				mRedMom = boatItem(mRedMomTR, "R1");
				mRedGirl1 = boatItem(mRedGirlTR, "R2");
				mRedGirl2 = boatItem(mRedGirlTR, "R3");
				mBlueMom = boatItem(mBlueMomTR, "B1");
				mBlueBoy1 = boatItem(mBlueBoyTR, "B2");
				mBlueBoy2 = boatItem(mBlueBoyTR, "B3");
				if (puzzleNumber == 8) {
					mPolice = boatItem(mPoliceTR, "P");
					mThief = boatItem(mThiefTR, "T");
				}
			} else if (puzzleNumber == 5) {
				mBoyWeight1 = boatItem(mboyWeightTR1, "W1");
				mBoyWeight2 = boatItem(mboyWeightTR2, "W2");
				mBoyWeight3 = boatItem(mboyWeightTR3, "W3");
				mBoyWeight4 = boatItem(mboyWeightTR4, "W4");
				mBoyWeight5 = boatItem(mboyWeightTR5, "W5");
				// Each person carries a label with his weight
				Sprite[] labels = { mCodeNumber1 = new Sprite(10, 20, mCodeNumber), mCodeNumber2 = new Sprite(10, 20, mCodeNumber),
						mCodeNumber3 = new Sprite(10, 20, mCodeNumber), mCodeNumber4 = new Sprite(10, 20, mCodeNumber), mCodeNumber5 = new Sprite(10, 20, mCodeNumber) };
				// Each weight text is taken from boyWeights through setHindiNumbers. Label k goes
				// onto item k, which relies on boatItems holding W1-W5 at indexes 0-4.
				ChangeableText[] weights = { number1 = new ChangeableText(0, 0, mTextFont_not_selected, setHindiNumbers(boyWeights[0])),
						number2 = new ChangeableText(0, 0, mTextFont_not_selected, setHindiNumbers(boyWeights[1])),
						number3 = new ChangeableText(0, 0, mTextFont_not_selected, setHindiNumbers(boyWeights[2])),
						number4 = new ChangeableText(0, 0, mTextFont_not_selected, setHindiNumbers(boyWeights[3])),
						number5 = new ChangeableText(0, 0, mTextFont_not_selected, setHindiNumbers(boyWeights[4])) };
				for (int k = 0; k < 5; k++) {
					// Centres the number in its label; for example, a label 80 wide and a text 36
					// wide put the text at x 22.
					weights[k].setPosition((labels[k].getWidth() - weights[k].getWidth()) / 2, 0);
					labels[k].attachChild(weights[k]);
					boatItems.get(k).attachChild(labels[k]);
				}
				mHouse1 = new Sprite(100, 420, mHouseTR);
				mHouse2 = new Sprite(774, 420, mHouseTR);
				mGameScene.attachChild(mHouse1);
				mGameScene.attachChild(mHouse2);
				mMovesNumber = new Sprite(432, 10, mMovesTR);
				mGameScene.attachChild(mMovesNumber);
				// Starts at 9. boatArrived lowers it and centres it again after each crossing.
				MovesNumber = new ChangeableText(0, 20, mTextFont_not_selected, setHindiNumbers(totalMoves));
				centerText(MovesNumber);
				mGameScene.attachChild(MovesNumber);
			} else if (puzzleNumber == 6) {
				mMoneyMan1 = boatItem(mMoneyMan1TR, "M1");
				mMoneyMan2 = boatItem(mMoneyMan2TR, "M2");
				mMoneyMan3 = boatItem(mMoneyMan3TR, "M3");
				mMoneyBag1 = boatItem(mMoneyBag1TR, "B1");
				mMoneyBag2 = boatItem(mMoneyBag2TR, "B2");
				mMoneyBag3 = boatItem(mMoneyBag3TR, "B3");
			}

			// Lets Go lies below the boat's two stopping points. sailBoat decides whether a
			// crossing may start, so the button itself always reports the touch as handled.
			mLetsgo = new Sprite(462, 510, mLetsGoTR) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp())
						sailBoat();
					return true;
				}
			};
			mGameScene.attachChild(mLetsgo);
			mGameScene.registerTouchArea(mLetsgo);
		}

		mHomeSprite = new Sprite(10, 10, mHomeTR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					backgroundMusic.play();
					onBackPressed();
				}
				return true;
			}
		};
		mReplay = new Sprite(120, 10, mReplayTR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					backgroundMusic.play();
					// As with the game-over ad, the replay interstitial appears only the first
					// time for each puzzle.
					if (!sharedPreferenceManager.getBoolean("game_reset_interstitial_" + puzzleNumber)) {
						interstitial_ad();
						sharedPreferenceManager.setBoolean("game_reset_interstitial_" + puzzleNumber, true);
					}
					// The rebuilt scene attaches its own boat to the HUD, so the current one is
					// removed first.
					hud.detachChild(mBoat);
					mParentScene.clearChildScene();
					mParentScene.setChildScene(MainGameScene(puzzleNumber, false));
				}
				return true;
			}
		};
		mHelp = new Sprite(694, 10, mHelpTR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					backgroundMusic.play();
					// displayInstuction goes through the fragment manager, so it is posted to the
					// UI thread from this update-thread handler.
					runOnUiThread(new Runnable(){@Override public void run(){
						displayInstuction(puzzleNumber, false);}});
				}
				return true;
			}
		};
		mAnswerSprite = new Sprite(804, 10, mAnswerTR) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					backgroundMusic.play();
					runOnUiThread(new Runnable(){@Override public void run(){
						// The answer opens once a share unlocked it for this puzzle
						if (sharedPreferenceManager.getInt("ans" + puzzleNumber) == puzzleNumber)
							displayInstuction(puzzleNumber, true);
						else
							new WatchVideoDialog().show(getFragmentManager(), "watch_video");}});
				}
				return true;
			}
		};
		soundSprite = new AnimatedSprite(914, 0, soundTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Flips sound_status and saves it, shows the matching tile, and starts or
					// pauses the looping music.
					boolean soundOn = !sharedPreferenceManager.getBoolean("sound_status");
					sharedPreferenceManager.setBoolean("sound_status", soundOn);
					setCurrentTileIndex(soundOn ? 0 : 1);
					if (soundOn)
						backgroundPlay.play();
					else
						backgroundPlay.pause();
				}
				return true;
			}
		};
		// Tile 0 shows the sound on, tile 1 off
		soundSprite.setCurrentTileIndex(sharedPreferenceManager.getBoolean("sound_status") ? 0 : 1);
		// Opening a puzzle starts the music again when sound is on, after GameFinished or Back
		// paused it.
		if (sharedPreferenceManager.getBoolean("sound_status"))
			backgroundPlay.play();

		// The top-bar buttons are attached last, so they draw over the items, stones and banks.
		Sprite[] buttons = { mHomeSprite, mReplay, mHelp, mAnswerSprite, soundSprite };
		for (Sprite button : buttons) {
			mGameScene.attachChild(button);
			mGameScene.registerTouchArea(button);
		}

		// Opened from a level tile, the puzzle shows its instructions at once; Replay and Next
		// pass false and skip this.
		if (fromLevelPage) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					displayInstuction(puzzleNumber, false);
				}
			});
		}
		return mGameScene;
	}

	//Bank place k: three columns on each bank, rows standing on y 210, 345 and 480
	private float bankX(int k, boolean onRight) {
		// Each item keeps column k % 3 on both banks: x 10, 120 and 230 on the left, and 684, 794
		// and 904 on the right.
		return (onRight ? 684 : 10) + (k % 3) * 110;
	}

	/**
	 * Row k / 3 puts the item's bottom at y 210, 345 or 480. For example, k 4 with height 100
	 * gives 210 + 135 - 100 = 245. Each index has its own place, so items on a bank never overlap.
	 */
	private float bankY(int k, Sprite item) {
		return 210 + (k / 3) * 135 - item.getHeight();
	}

	/**
	 * Creates item k, where k is the count so far, on the right bank; registers its tag; and sends
	 * its touches to boatItemTouched(k). It must be called after boatItems, itemsOnRight,
	 * checkConditions and mGameScene are fresh for this game.
	 */
	private Sprite boatItem(TextureRegion textureRegion, String tag) {
		final int k = boatItems.size();
		Sprite item = new Sprite(0, 0, textureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp())
					boatItemTouched(k);
				return true;
			}
		};
		item.setPosition(bankX(k, true), bankY(k, item));
		checkConditions.setTag(tag);
		itemsOnRight.add(tag);
		boatItems.add(item);
		mGameScene.attachChild(item);
		mGameScene.registerTouchArea(item);
		return item;
	}

	//An item on the boat's bank takes a free seat (puzzle 0: the farmer holds seat 0); a passenger goes back to that bank
	private void boatItemTouched(int k) {
		if (!isClickable || !clickEnabled2)
			return;
		// The tag and the sprite both come from index k, so the tag order in checkConditions must
		// match boatItems.
		String tag = checkConditions.getTag(k);
		Sprite item = boatItems.get(k);
		ArrayList<String> bank = isBoatOnRight ? itemsOnRight : itemsOnLeft;
		// An item already seated steps ashore onto the bank where the boat now lies.
		int seat = Arrays.asList(mFilledPersons).indexOf(tag);
		if (seat >= 0)
			landItem(seat);
		else if (bank.contains(tag)) {
			// In puzzle 0 only seat 1 is ever filled. The other puzzles take the first free seat,
			// seat 0 before seat 1, and a full boat refuses the item.
			seat = puzzleNumber == 0 ? (mFilledPersons[1].isEmpty() ? 1 : -1) : Arrays.asList(mFilledPersons).indexOf("");
			if (seat < 0)
				return;
			if (puzzleNumber == 5) {
				// Puzzle 5 limit: the two occupants together may weigh at most 80. Example: 40 +
				// 40 = 80 is accepted, while 80 + 20 = 100 is refused and the item stays on the
				// bank.
				int other = mFilledPersons[1 - seat].isEmpty() ? 0 : boyWeights[checkConditions.mTags.indexOf(mFilledPersons[1 - seat])];
				if (other + boyWeights[k] > 80)
					return;
			}
			mFilledPersons[seat] = tag;
			bank.remove(tag);
			mGameScene.detachChild(item);
			// Seat positions are in the boat's own coordinates: x 15 for seat 0 and 120 for seat
			// 1, with the item's feet 50 above the boat's bottom.
			item.setPosition(15 + seat * 105, mBoat.getHeight() - 50 - item.getHeight());
			mBoat.attachChild(item);
			// Detaching and attaching the layer again keeps it as the boat's last child, drawn
			// over the new passenger.
			mBoat.detachChild(mBoatLayerSprite);
			mBoat.attachChild(mBoatLayerSprite);
		} else
			return;
		backgroundMusic.play();
	}

	//Who may row: puzzle 3 humans and the gorilla, 6 the merchants, 8 the mothers and the policeman; the farmer rows puzzle 0
	private boolean canRow(String tag) {
		if (puzzleNumber == 3)
			return tag.startsWith("M") || tag.equals("D3");
		if (puzzleNumber == 6)
			return tag.startsWith("M");
		if (puzzleNumber == 8)
			return tag.equals("R1") || tag.equals("B1") || tag.equals("P");
		// In puzzles 1, 2, 4 and 5, any occupant can row; an empty seat ("") never can. sailBoat
		// skips this test for puzzle 0.
		return !tag.isEmpty();
	}

	private void sailBoat() {
		// A crossing needs an idle boat, a game still running and, except in puzzle 0, a rower on
		// one of the seats, so an empty boat stays put.
		if (!isClickable || !clickEnabled2 || !(puzzleNumber == 0 || canRow(mFilledPersons[0]) || canRow(mFilledPersons[1])))
			return;
		backgroundMusic.play();
		isClickable = false;
		// A 1.5-second move to x 350 when leaving the right bank and back to 454 otherwise.
		// boatArrived runs on the update thread when the move ends.
		mBoat.registerEntityModifier(new MoveXModifier(1.5f, mBoat.getX(), isBoatOnRight ? 350 : 454) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				boatArrived();
			}
		});
	}

	//A passenger steps onto the bank where the boat lies
	private void landItem(int seat) {
		// The seat's tag gives the item index k, which also fixes the item's place on the bank.
		int k = checkConditions.mTags.indexOf(mFilledPersons[seat]);
		Sprite item = boatItems.get(k);
		mBoat.detachChild(item);
		item.setPosition(bankX(k, isBoatOnRight), bankY(k, item));
		mGameScene.attachChild(item);
		(isBoatOnRight ? itemsOnRight : itemsOnLeft).add(mFilledPersons[seat]);
		mFilledPersons[seat] = "";
	}

	//The passengers step onto the bank, then both banks are checked
	private void boatArrived() {
		// The side flips first, so landItem puts the passengers on the bank just reached.
		isBoatOnRight = !isBoatOnRight;
		for (int seat = 0; seat < 2; seat++)
			if (!mFilledPersons[seat].isEmpty())
				landItem(seat);
		isClickable = true;
		// Puzzle 5 counts each crossing against its budget of 9, whatever the boat carried.
		if (puzzleNumber == 5) {
			totalMoves--;
			MovesNumber.setText(setHindiNumbers(totalMoves));
			centerText(MovesNumber);
		}
		// Both banks are tested, and bankLost's boatHere is true for the bank where the boat now
		// lies. In puzzle 5, using up the crossings while anyone is still on the right loses.
		boolean lost = bankLost(itemsOnLeft, !isBoatOnRight) || bankLost(itemsOnRight, isBoatOnRight)
				|| (puzzleNumber == 5 && totalMoves == 0 && !itemsOnRight.isEmpty());
		// Six-item puzzles win through checkPuzzle2Condition. Puzzles with other counts (0 with 3
		// items, 5 with 5, 8 with 8) reach the next branch with lost false once the right bank is
		// empty.
		if (!lost && itemsOnRight.isEmpty() && boatItems.size() == 6)
			checkPuzzle2Condition();
		else if (lost || itemsOnRight.isEmpty()) {
			// Stops further item and sail touches while the result waits 300 ms.
			clickEnabled2 = false;
			isGameOver = lost;
			final Timer timer = new Timer();
			timer.schedule(new TimerTask(){@Override public void run(){ timer.cancel();
				runOnUpdateThread(new Runnable(){@Override public void run(){
				hud.detachChild(mBoat);
				mParentScene.setChildScene(GameFinished(isGameOver));}});}}, 300);
		}
	}

	//The losing rule of each boat puzzle for one bank
	private boolean bankLost(ArrayList<String> bank, boolean boatHere) {
		// Puzzle 5 has no bank rule here and always gets false. Only puzzle 0 uses boatHere; the
		// other rules apply whether or not the boat lies at the bank.
		if (puzzleNumber == 0) { //a falseConditions pair on the bank without the farmer
			if (!boatHere)
				for (String a : bank)
					for (String b : bank) {
						// Every ordered pair is tried, including an item with itself. Example: C
						// and S alone on the left with the boat on the right build "CS", which is
						// listed, so the game is lost.
						falseString = a + b;
						if (Arrays.asList(falseConditions).contains(falseString))
							return true;
					}
		} else if (puzzleNumber == 1 || puzzleNumber == 3 || puzzleNumber == 6) {
			int men = 0;
			for (String tag : bank)
				if (tag.startsWith("M"))
					men++;
			// Example for puzzles 1 and 3: one man with two others loses (2 > 1), while two others
			// with no men do not. For puzzle 6, any bag on a bank with no merchant loses.
			int others = bank.size() - men;
			//6: a bag without a merchant; 1, 3: the devils or monkeys outnumber the men
			return puzzleNumber == 6 ? others > 0 && men == 0 : men > 0 && others > men;
		} else if (puzzleNumber != 5) { //2, 4, 8: a wife or child with another family's head while its own is away
			for (String tag : bank) {
				// Example: R2 with B1 and without R1 loses, while R2 with both R1 and B1 is
				// allowed. P and T give heads P1 and T1, which are not in puzzleMen3, so this loop
				// skips them.
				String head = tag.charAt(0) + "1";
				if (Arrays.asList(puzzleMen3).contains(head) && !bank.contains(head))
					for (String man : puzzleMen3)
						if (bank.contains(man))
							return true;
			}
			// Puzzle 8: the thief with anyone else and no policeman loses, but alone he does not.
			// Puzzles 2 and 4 have no T, so this is false for them.
			return bank.contains("T") && !bank.contains("P") && bank.size() > 1; //the thief with the family, no policeman
		}
		return false;
	}

	/**
	 * Places a frog on its start stone, found from its index in frogs, at x 97 + 125k and y 365;
	 * for example, R1 on stone 4 goes to x 597. Touches pass the frog's name to frogTouched.
	 */
	private Sprite frog(final String name, TextureRegion textureRegion) {
		final int k = frogs.indexOf(name);
		Sprite frog = new Sprite(97 + k * 125, 365, textureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp())
					frogTouched(this, name);
				return true;
			}
		};
		mGameScene.attachChild(frog);
		mGameScene.registerTouchArea(frog);
		return frog;
	}

	//A frog steps forward onto the empty stone or jumps one frog onto it; otherwise it stays
	private void frogTouched(Sprite frog, String name) {
		if (!clickEnabled4)
			return;
		int k = frogs.indexOf(name);
		// Left frogs move toward higher stones and right frogs toward lower ones; neither kind
		// ever moves back.
		int step = leftFrogs.contains(name) ? 1 : -1;
		int to = k + step;
		// If the next stone is taken, the frog tries the stone after it. Example from the start:
		// L2 on stone 1 meets L3 on stone 2 and lands on the empty stone 3, while L1 finds stones
		// 1 and 2 taken and stays.
		if (to >= 0 && to < 7 && !frogs.get(to).equals("-1"))
			to += step;
		if (to < 0 || to >= 7 || !frogs.get(to).equals("-1"))
			return;
		// The frog and the empty marker swap places, so the board keeps exactly one "-1".
		frogs.set(to, name);
		frogs.set(k, "-1");
		// The stone coordinates follow frog(): x 97 + 125k and y 365 for stones 0-6.
		changeSpritePlace(frog, to, 97, 365, 222, 365, 347, 365, 472, 365, 597, 365, 722, 365, 847, 365);
		// The side value tells checkFrogsConditions which kind of frog just moved, and so which
		// end stone to test.
		checkFrogsConditions(frogs, step == 1 ? 0 : 1);
	}
}
