package com.fenvadex.river_crossing_puzzle;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * One AndEngine activity holds every screen of the game: splash, level select, game and finished.
 * Each is a CameraScene field on the same engine and camera, so switching screens swaps scenes
 * rather than starting activities.
 */
public class SplashActivity extends BaseGameActivity implements
		VideoInterface {
	/**
	 * Fixed design resolution of 1024x576 (16:9). Every sprite position in this class is in these
	 * camera units, not device pixels, so changing either value moves every layout.
	 */
	private static final int CAMERA_WIDTH = 1024;
	private static final int CAMERA_HEIGHT = 576;
	private Scene mParentScene;
	private Camera mCamera;
	private boolean noOperation;

	private CameraScene mSplashScene, mGameScene, mGameFinishedScene,
			mLevelScene;

	CheckConditions checkConditions;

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
	 * Each letter pair appears in both orders, so a lookup can match a two-item string however it
	 * was built.
	 */
	String[] falseConditions = { "CS", "SC", "LS", "SL" };
	String falseString = "";

	int[] vaccantPlaces1 = { 0, 0 };
	int[] vaccantPlaces2 = { 0, 0 };
	int[] frogPositions;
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

	Boolean showAnswer = false;
	Boolean isBackpressEnabled = false;
	int puzzleNumber = 0;

	int selectedItemPosition = -1;
	/**
	 * These two arrays run in parallel by index: entry i of each shares the same leading letter,
	 * so reordering one without the other breaks that pairing.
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
	Boolean isBoatOnRight = true;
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

	ArrayList<String> itemsOnLeft = new ArrayList<>();

	Boolean clickEnabled1 = true;
	Boolean clickEnabled2 = true;
	Boolean clickEnabled3 = true;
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
	private boolean isClickable = true;
	private int codeValue = 0;
	private boolean selected_code_1 = false;
	private boolean selected_code_2 = false;
	private boolean selectCode = true;
	private int totalMoves = 9;


	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {

		System.out.println("method : onLoadEngine");
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// FillResolutionPolicy stretches the 1024x576 camera over the whole surface without
		// keeping the aspect ratio, so on screens that are not 16:9 sprites appear stretched.
		// Music and sound must be enabled here, before any Music object such as backgroundMusic is
		// created; without them AndEngine refuses to create them. The first argument requests
		// fullscreen.
		EngineOptions mEngineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				this.mCamera).setNeedsMusic(true).setNeedsSound(true);
		// Touch events run on the engine update thread, not the UI thread, so touch handlers can
		// move sprites and switch scenes without racing the renderer. Code that touches Android
		// views from a handler must post to the UI thread itself.
		mEngineOptions.getTouchOptions().setRunOnUpdateThread(true);

		// The returned engine owns the camera set above; later code reaches both through this
		// activity.
		return new org.anddev.andengine.engine.Engine(mEngineOptions);

	}

}
