/*
 * Shown after a level is cleared: it plays the level-cleared sound, logs a Flurry event named
 * after the level, and updates coins and progress for the "pehaliya" table. onCreate reads the
 * level number, name and dialog from the intent extras. It adds 10 coins when the level had not
 * been cleared before and raises the stored progress to the next level, which LevelsActivity later
 * reads to unlock cells. The three buttons either relaunch GuessPaheli on the same level, close
 * the screen, or open the next level; at the last level (99), next closes the screen instead.
 */
package com.fenvadex.river_crossing_puzzle.PaheliFramework;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;
import com.fenvadex.river_crossing_puzzle.databases.DatabaseAccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NextPaheli extends AppCompatActivity implements View.OnClickListener {

    private TextView mMoviewName;
    private TextView mCongratulations;
    private TextView mMovieDialog;
    private Button mNext;
    private Button mRefresh, mHome;
    String mMovieName;
    String mMovieDialogText;
    String mTableName;
    private String[] images;
    private ArrayList<String> listImages;
    int mMovieNumber;
    DatabaseAccess databaseAccess;
    SharedPreferenceManager sharedPreferenceManager;
    Map<String,String> mSetCompletes;
    String Flurry_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_paheli);

        PlaySound("Level_Cleared.wav");

        sharedPreferenceManager = new SharedPreferenceManager(this);
        databaseAccess = DatabaseAccess.getInstance(this);
        mSetCompletes = new HashMap<String,String>();
        mMoviewName = findViewById(R.id.dialog_moview_name);
        mMovieDialog = findViewById(R.id.dialog_movie_poster);
        mRefresh = findViewById(R.id.refresh_btn);
        mHome = findViewById(R.id.home_btn);
        mNext = findViewById(R.id.next_btn);
        mCongratulations = findViewById(R.id.congratulations);
        mRefresh.setOnClickListener(this);
        mHome.setOnClickListener(this);
        mNext.setOnClickListener(this);
        // Defaults to level 0 when the extra is missing.
        mMovieNumber = getIntent().getIntExtra("movie_number",0);
        mMovieName = getIntent().getStringExtra("movie_name");
        mMovieDialogText = getIntent().getStringExtra("movie_dialog");
        mMovieDialog.setText(mMovieDialogText);

        mTableName = "pehaliya";

        mCongratulations.setText("अभिनंदन !");

        // This must run before the event is logged, since it sets Flurry_str; without it the event
        // name would start with "null".
        FlurryString();

        System.out.println("flurry event : " + Flurry_str + mMovieNumber);
        FlurryAgent.logEvent(Flurry_str + mMovieNumber);

        System.out.println("movie name : "+mMovieName + mMovieNumber);
        int mMovieC = sharedPreferenceManager.getIntLevel(mTableName);
        System.out.println("NextMovieName  : " + mMovieC + " " + mMovieNumber + " " + mTableName);
        int mCoinsCount = sharedPreferenceManager.getIntLevel("coins");
        // Coins are only awarded the first time a level is cleared
        if(mMovieC<=mMovieNumber){
            mCoinsCount += 10;
            sharedPreferenceManager.setInt("coins", mCoinsCount);
        }

            // Progress never goes back. With stored progress 5, clearing level 5 passes 5<=5 for
            // the 10 coins above and 5<=6 here, storing 6 and unlocking level 6 in LevelsActivity.
            // Replaying level 2 fails both tests (5<=2 and 5<=3), so coins and progress stay as
            // they are.
            if (mMovieC <= mMovieNumber + 1) {
                sharedPreferenceManager.setInt(mTableName, mMovieNumber + 1);
            }
        mMoviewName.setText(mMovieName);

    }

    @Override
    public void onClick(View v) {

        PlaySound("button.mp3");
        // One intent serves both replay and next; home finishes without using it.
        Intent i = new Intent(this, GuessPaheli.class);
        switch (v.getId()) {
            case R.id.refresh_btn:
                FlurryAgent.logEvent(getResources().getString(R.string.refresh));
                i.putExtra("movie_number", mMovieNumber);
                i.putExtra("table_name", mTableName);
                i.putExtra("movie_number", mMovieNumber);
                // finish is called before startActivity so this screen leaves the back stack. The
                // method still continues and starts the level.
                finish();
                startActivity(i);
                break;
            case R.id.home_btn:
                FlurryAgent.logEvent(getResources().getString(R.string.home));
                // Closes this screen and returns to the activity beneath it.
                finish();
                break;
            case R.id.next_btn:
                System.out.println("tablecnt : " + tableCount());
                // At the last level there is no next one, so the screen just closes instead of
                // opening level 100.
                if (tableCount()) {
                    finish();
                }
                else {
                    System.out.println("NEXT MOVIE : " + mMovieNumber);
                    FlurryAgent.logEvent(getResources().getString(R.string.next));
                    i.putExtra("table_name", mTableName);
                    // Opens the following level; progress for it was already stored in onCreate.
                    i.putExtra("movie_number", mMovieNumber + 1);
                    finish();
                    startActivity(i);
                }
                break;
        }
    }
    public void PlaySound(String SoundFileName){
        // Same per-call MediaPlayer pattern as the button sound in LevelsActivity: the player is
        // released on completion or after an IOException.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor descriptor = getAssets().openFd(SoundFileName);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (IOException e) {
            System.out.println("PLay error : " + e);
            mediaPlayer.release();
        }
    }

    // True when the current level is the last one (index 99)
    public boolean tableCount(){
        databaseAccess.getNames(mTableName);
        System.out.println("count count : "+ mMovieNumber + " 99");
        // Levels are numbered from 0, so index 99 is the hundredth level.
        if (99 == mMovieNumber)
            return true;
        else
            return false;


    }


    public void FlurryString(){
            Flurry_str ="Hindi_level_";

    }
}
