package com.fenvadex.river_crossing_puzzle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class SplashActivity extends BaseGameActivity implements VideoInterface{

	Sprite mBoat,mAnswerSprite;
	SharedPreferenceManager sharedPreferenceManager;

	private Music backgroundMusic;
	private Music backgroundPlay;
	private Scene mParentScene;
	public TextureRegion mBoatTR;
	private CameraScene mGameScene;
	private HUD hud;
	private InterstitialAd interstitial,interstitial1;

	int i=0,frogPositions[];
	ArrayList<String> frogs,leftFrogs,rightFrogs;
	ArrayList<String> itemsOnLeft=new ArrayList<String>();

	Boolean isGameOver=false,clickEnabled2=true;
	float rectX=0,rectY=0,startX=0,startY=0; //Game 2 variables
	Boolean isBackpressEnabled=false,clickEnabled4=true,showAnswer=false;
	int puzzleNumber=0;
	Boolean isGameScene=false;

	//-------------------------------------------------------------------------------------------------------------------------------------
	//Puzzle Functions
	//-------------------------------------------------------------------------------------------------------------------------------------

	private void centerText(final Text text) {
		// Centres the text on x = 512 and keeps its y. A width of 200 gives x = 412.
		text.setPosition(512-(text.getWidth()/2), text.getY());
	}

	private void displayInstuction(int mLevel, boolean isSolution) { //For displaying Instructions about that puzzle
		// This stops the pulsing loop started in onResume and resets to 0.8, the loop's resting
		// scale.
		mAnswerSprite.clearEntityModifiers();
		// Detaching and reattaching moves the sprite to the end of the child list, so it draws
		// above the other children.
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

		// Cleared so the next onResume does not restart the pulse.
		showAnswer=false;
	}

	//For finding the actual click positions in game 2
	private void CalculateXY(final float rect2Left, final float rect2Right, final float rect2Top,final float rect2bottom) 
	{
		// Worked example: left 100, right 300, top 50, bottom 150 gives rectX 200 and rectY 100,
		// then startX -100 and startY -50. start is the top-left corner measured from the centre.
		rectX =( rect2Left+rect2Right)/2;
		rectY = (rect2Top+rect2bottom)/2;

		startX = rect2Left-rectX;
		startY = rect2Top-rectY;
	}	

	/**
	 * k picks one of seven coordinate pairs. A k outside 0..6 moves nothing, but the sound still
	 * plays.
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

	private void checkFrogsConditions(ArrayList<String> frogsP, final int mSide) {
		isGameOver=false;
		// One entry per frog, leaving out the "-1" slot. frogsP must hold at least one entry, or
		// get(0) below throws.
		frogPositions=new int[frogsP.size()-1];
		if(mSide==0){
			System.out.println("checking sol : "+frogsP.size()+" "+frogsP.get(0));
			// Side 0 is checked only when the empty slot is leftmost. Entries 1..size-1 map to
			// frogPositions 0..size-2.
			if(frogsP.get(0).equals("-1")){//Loop for checking from left side
				for(int c=1;c<frogsP.size();c++){
					if(leftFrogs.contains(frogsP.get(c)))
						frogPositions[c-1]=0; //For Left Frogs
					else if(rightFrogs.contains(frogsP.get(c)))
						frogPositions[c-1]=1; //For Right Frogs
					System.out.println("frogs pos : "+c+" "+frogPositions[c-1]);
				}

				// The game is over when two neighbouring frogs belong to the same side. Strings in
				// neither list keep the default 0, so they count as left frogs.
				for(int c=0;c<frogPositions.length-1;c++){
					if(frogPositions[c]==frogPositions[c+1]){
						System.out.println("GAME OVER");
						//Game Over
						isGameOver=true;
						clickEnabled4=false; //Disable Click
						// The result scene is set from a Timer thread 300 ms later.
						new Timer().schedule(new TimerTask(){@Override public void run(){
							mParentScene.setChildScene(GameFinished(isGameOver));}}, 300);
						break;
					}
				}
			}
		}
		else if(mSide==1){
			System.out.println("checking sol : "+frogsP.size()+" "+frogsP.get(frogsP.size()-1));
			// Side 1 is the mirror case: the empty slot is last, and entries 0..size-2 map
			// straight across.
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
						new Timer().schedule(new TimerTask(){@Override public void run() {
							mParentScene.setChildScene(GameFinished(isGameOver));
						}}, 300);
						break;
					}
				}
			}
		}
		//Checking if the puzzle level is finished or not
		System.out.println("frogs half : "+frogsP.size()/2);
		// The empty slot, marked "-1", must sit at index size/2 for the level to finish. With 7
		// entries that is index 3, so the left half is 0..2 and the right half is 4..6.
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
				new Timer().schedule(new TimerTask(){@Override public void run(){
					mParentScene.setChildScene(GameFinished(isGameOver));
				}}, 300);
			}
		}
	}

	public void checkPuzzle2Condition() {
		System.out.println("items on left : "+itemsOnLeft.size());
		// Six items on the left bank means the puzzle is solved.
		if(itemsOnLeft.size()==6){
			//Success
			clickEnabled2=false;
			isGameOver=false;
			
			new Timer().schedule(new TimerTask(){@Override public void run() {
				mBoat.clearEntityModifiers();
				hud.detachChild(mBoat);
				// A fresh boat sprite is built at the old boat's position and attached to the game
				// scene instead of the HUD.
				mBoat=new Sprite(mBoat.getX(), mBoat.getY(), mBoatTR);					
				mGameScene.attachChild(mBoat);
				mParentScene.setChildScene(GameFinished(isGameOver));
			}}, 300);
		}
	}

	@Override
	public void onBackPressed() { 

		// Back leaves the activity only when isBackpressEnabled is set. Otherwise it returns to
		// the level scene and pauses the music.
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
		// Sharing needs a network. Without one, the settings alert is shown instead.
		NetworkConnection networkConnection = new NetworkConnection(SplashActivity.this);
		boolean isNetworkAvailable = networkConnection.isNetworkAvailable();
		if(isNetworkAvailable)
			WhatsAppButtonClick(SplashActivity.this);
		else
			networkConnection.showSettingsAlert();
	}

	public void WhatsAppButtonClick(Activity activityName) {
		//WhatsApp Analytics
		FlurryAgent.logEvent(getResources().getString(R.string.whatsapp_share));

		String link=activityName.getString(R.string.whatsapp_share_text)+" - \n https://play.google.com/store/apps/details?id=" + activityName.getPackageName();
		PackageManager pm=this.getPackageManager();
		try {

			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");

			pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

			//Check if package exists or not. If not then code 
			//in catch block will be called
			waIntent.setPackage("com.whatsapp");

			waIntent.putExtra(Intent.EXTRA_TEXT, link);
			startActivity(Intent.createChooser(waIntent, "Share with")); 
			// Set only after the chooser starts, so the answer button pulses when the user comes
			// back. The key is "ans" plus the puzzle number.
			showAnswer = true;

			System.out.println("puzzlenumber 2 : "+puzzleNumber);
			sharedPreferenceManager.setInt("ans"+puzzleNumber, puzzleNumber);
		} 
		catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(this, activityName.getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();   
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		System.out.println("background play : "+backgroundPlay+" : ");

		// Created here if missing. onPause relies on this, because onResume always runs before
		// onPause.
		if(sharedPreferenceManager==null)
			sharedPreferenceManager=new SharedPreferenceManager(this);  //shared preferences

		if(sharedPreferenceManager.getBoolean("sound_status")&&backgroundPlay!=null)
			backgroundPlay.resume();

		if(showAnswer){
			// Scales 0.8 to 0.9 and back, 0.5 s each way, repeating until cleared.
			SequenceEntityModifier btnDailyRewardChestSeqEntityModifier =new SequenceEntityModifier(
					new ScaleModifier(0.5f, 0.8f,0.9f,0.8f,0.9f),new ScaleModifier(0.5f, 0.9f,0.8f,0.9f,0.8f));
			LoopEntityModifier btnDailyRewardChestSeqEntityModifierLoopEntityModifier = new LoopEntityModifier(btnDailyRewardChestSeqEntityModifier);
			mAnswerSprite.registerEntityModifier(btnDailyRewardChestSeqEntityModifierLoopEntityModifier);
		}
		System.out.println("onResume");
	}

	@Override
	protected void onPause(){
		super.onPause();
		if(sharedPreferenceManager.getBoolean("sound_status")&&backgroundPlay!=null&&backgroundPlay.isPlaying())
			backgroundPlay.pause();
	}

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
		  			// Shows the ad as soon as it loads, with no foreground check.
		  			public void onAdLoaded() {
		  				interstitial.show();
		  			}
		  		});
		      }
		});
	}
	public void displayInterstitial(final boolean loadNextAd){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(loadNextAd){
					if (interstitial.isLoaded()) { 
						System.out.println("Add Loaded"); 
						// Not shown while the app is in the background. After showing, the next ad
						// is requested.
						if(!isAppIsInBackground(SplashActivity.this)){
							interstitial.show();
							interstitial_ad();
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
	
	public boolean isAppIsInBackground(Context mContext) {
	    // Stays true unless a foreground process or the top task belongs to this package.
	    boolean isInBackground = true;
	    ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
	    // Above API 20 the check scans foreground processes for this package. On older versions it
	    // compares the package of the top task.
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
	
	public void trackerAnalytics(){
		Tracker t = ((RiverCrossingApplication)getApplication()).getTracker(RiverCrossingApplication.TrackerName.APP_TRACKER);
		t.setScreenName("River Crossing Puzzle Activity");
		t.send(new HitBuilders.AppViewBuilder().build());
		t.enableAdvertisingIdCollection(true);
	}
	
	/**
	 * Each digit is looked up in english_numbers and replaced by the gujarati_numbers entry at the
	 * same index. Both arrays must line up, and every digit must be present, or indexOf returns -1
	 * and the lookup throws.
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
			String english_coins=trial_2[p];
			int mIndex = Arrays.asList(english_unicodes).indexOf(english_coins);

			hindi_numbers= hindi_numbers+hindi_unicodes[mIndex];
		}

		// The sign is stripped before mapping and added back here. For example, -42 becomes "-"
		// followed by the mapped "4" and "2".
		if(coins_temp<0)
			hindi_numbers="-"+hindi_numbers;

		return hindi_numbers;
	}
}
