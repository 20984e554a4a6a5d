/*
 * Runs one round of a letter-guessing puzzle: an answer and clue are read from a database table,
 * the answer's letters are scattered over random cells of a 16-cell grid among fillers, and a row
 * of empty answer slots is built. Tapping a grid cell hides it and fills the first empty slot;
 * tapping a filled slot returns its letter. The per-slot arrays and the counters mNumberOfLetters
 * and mSetOnTap are shared state every handler must keep in step. Hint buttons open a UseCoins
 * dialog whose option codes performAction handles. When every slot matches, the activity finishes
 * and starts NextPaheli.
 */
package com.fenvadex.river_crossing_puzzle.PaheliFramework;

import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fenvadex.river_crossing_puzzle.PaheliFramework.adapter.CustomGrid;
import com.fenvadex.river_crossing_puzzle.PaheliFramework.utils.UseCoins;
import com.fenvadex.river_crossing_puzzle.PaheliFramework.utils.UseCoinsInterface;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;
import com.fenvadex.river_crossing_puzzle.databases.DatabaseAccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class GuessPaheli extends AppCompatActivity implements UseCoinsInterface {

    /**
     * Slot that the next tapped letter goes into. The grid handler resets it to the first slot
     * whose mTextViewPositions entry is -1 before writing.
     */
    int mLetterSetCount = 0;
    /**
     * Number of letter slots currently filled; every handler moves it together with
     * mNumberOfLetters. When it equals mChar.length the row is full, which is the condition for
     * turning all slots red on a wrong answer and for resetting their colour when a letter is
     * changed.
     */
    int mSetOnTap = 0;

    SharedPreferenceManager sharedPreferenceManager;
    /**
     * Answer letters without spaces, in order. On the onCreate path each entry is one cluster from
     * setUnicodeStringArrayMarathi, so mChar.length is how many cells hold answer letters and how
     * many slots the player must fill.
     */
    String[] mChar;
    /**
     * Text of the 16 grid cells, one entry per cell index; the letter setup writes every entry
     * before the grid receives its adapter.
     */
    String[] mText;
    DatabaseAccess databaseAccess;
    /**
     * Filler pool read from the "barakhadi" table; getRandomLettersHindi picks random entries from
     * it for cells that hold no answer letter.
     */
    List<String> mBarakhadi;
    List<String> mMovies;

    /**
     * Per slot: -1 while empty, the slot's own index once filled, and 0 for space slots. The 0
     * keeps spaces out of the grid handler's search for the first -1, so letters never land on a
     * space.
     */
    int[] mTextViewPositions;
    /**
     * Per slot, the grid cell whose letter sits there, or -1. Removing a letter, by tap or by
     * hint, uses it to make that cell visible again.
     */
    int[] mGridPositions;
    CustomGrid adapter;
    private GridView mGridView;
    Button mCompleteAns, mRemoveWrong, mRevealCorrect;
    /**
     * Per slot, the letter currently shown, with " " for empty. Compared entry by entry with
     * mFinalCharacters to decide whether the puzzle is solved; space slots keep " ", which equals
     * the answer's space entry, so they never count as wrong.
     */
    String[] mCheckChar;


    /**
     * Positions of the answer's spaces, cleared at the start of each load and read by
     * CallBreakName and the reveal methods.
     */
    ArrayList<Integer> spaceDetection = new ArrayList<>();
    /**
     * The answer slot by slot, with " " for each space. Its size sets the length of every per-slot
     * array and the number of slot views.
     */
    ArrayList<String> mFinalCharacters = new ArrayList();
    ArrayList<Integer> mGridLetterPositions = new ArrayList();
    /**
     * Entry i is the grid cell holding mChar[i], or -1 when unused. Its 16 entries match the 16
     * cells, and the used ones are distinct because the letter setup rejects repeats.
     */
    int[] mRandomNumbers = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    Boolean mInsert = true;
    /**
     * Marks with 1 each cell index that holds an answer letter, so the filler step leaves those
     * cells alone.
     */
    int[] mPutRandom = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Result of the last full comparison of mCheckChar with mFinalCharacters; it ends true only
     * when no slot differs.
     */
    Boolean mCorrect = true;
    int mNumberOfLetters = 0;
    int mNextL = 0;
    boolean isBottom = true;
    int mMovieNumber=0;
    int mLevelNumber=0;
    private RelativeLayout mLayout1;
    private RelativeLayout mLayout2;
    private RelativeLayout relativeLayout;
    private TextView textView;

    /**
     * Slot views in slot order. Each has id slot index + 1, which the RIGHT_OF rules and the slot
     * click handlers rely on.
     */
    TextView[] mTextViews;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Cluster index of the slot a reveal hint fills, used to look up that letter's cell in
     * mRandomNumbers.
     */
    private int mClusterIndex = 0;
    /**
     * Bounds for setCorrectRandomly. minimum stays 0 and maximum is set to the last slot index on
     * each load, so draws cover every slot including spaces.
     */
    int minimum = 0;
    int maximum = 0;

    /**
     * Cached coin balance used by the hint buttons' thresholds. It is 0 until onResume reads the
     * stored value, which happens before the user can tap anything.
     */
    int mCoinsCount = 0;

    private TextView mSetLevelNumber;
    String mMovieDialogText;
    private  int mLetter_with_space;
    /**
     * Filler pool for getRandomLettersMarathi, picked by randInt over the whole array.
     */
    String[] alphabets = {"A", "B", "C", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    String mMovieName;
    private int mCharIndex=0;
    private InterstitialAd interstitial;
    /**
     * Passed to the UseCoins dialog in each hint bundle under "selected_language"; onCreate sets
     * it to 0.
     */
    int SELECTED_LANGUAGE = 0;

    /**
     * Table the answer and clue are read from; it is also passed on to NextPaheli.
     */
    String mTableName;
    TextView mDialogText;
    TextView mFreeCoins;

    /**
     * Builds the screen and the first round: binds views, reads the puzzle and level numbers from
     * the intent, opens the database, lays out the letters, then registers the hint and grid
     * handlers. The grid handler only uses state that getRandomLettersHindi has already set up by
     * the time it is registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_paheli);
        // Keeps the display on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
          sharedPreferenceManager = new SharedPreferenceManager(this);
        mDialogText = findViewById(R.id.movie_poster);
        mSetLevelNumber = findViewById(R.id.levelNumber);
        mRevealCorrect = findViewById(R.id.reveal_correct);
        mRemoveWrong = findViewById(R.id.remove_wrong);
        mCompleteAns = findViewById(R.id.complete);
        mFreeCoins = findViewById(R.id.free_coinsM);

        // movie_number picks the puzzle; the loader passes it plus one to getMovieName, and it is
        // forwarded to NextPaheli together with level_number. Both default to 0 when the extra is
        // missing.
        mMovieNumber = getIntent().getIntExtra("movie_number",0);
        mTableName="pehaliya";
        mLevelNumber=getIntent().getIntExtra("level_number",0);
        System.out.println("level & movie" + mLevelNumber+"  "+mMovieNumber);
        relativeLayout = findViewById(R.id.MainLayout);
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayout1 = findViewById(R.id.Layout1);
        mLayout2 = findViewById(R.id.Layout2);
        databaseAccess = DatabaseAccess.getInstance(this);
        // The database must be open before getNames here and getMovieName in the letter setup.
        databaseAccess.open();
        mBarakhadi = databaseAccess.getNames("barakhadi");

        // Sixteen entries, one per grid cell. This array goes to CustomGrid below and its entries
        // are rewritten by getRandomLettersHindi before setAdapter runs.
        mText = new String[]{"अ", "आ", "इ", "ई", "उ", "ऊ", "ऋ", "ए", "ऐ", "ओ", "औ", "औ", "अं", "अः", "क", "ख"};

          SELECTED_LANGUAGE = 0;

        mRevealCorrect.setBackgroundResource(R.drawable.correct_hindi);
        mRemoveWrong.setBackgroundResource(R.drawable.wrong_hindi);

        adapter = new CustomGrid(this, mText);
          mGridView = findViewById(R.id.grid);



        // Needs mGridView, mDialogText, the open database and mBarakhadi, so it comes after all of
        // them: it shows the clue, fills mText, attaches the adapter and builds the slot row.
        getRandomLettersHindi(mMovieNumber);
        mRemoveWrong.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaySound();
                    Bundle mUseCoinsBundle = new Bundle();
                    UseCoins mUseCoinsdialog = new UseCoins();
                    FragmentManager manager = getFragmentManager();

                // With fewer than 20 coins the dialog gets code 3, the not-enough-coins choice
                // that performAction turns into opening DownloadAppsList; otherwise code 1, remove
                // one wrong letter. The dialog is made non-cancelable after show.
                if (mCoinsCount < 20) {
                    FlurryAgent.logEvent(getResources().getString(R.string.sufficient_coins));
                    mUseCoinsBundle.putInt("title", 3);
                    mUseCoinsBundle.putInt("text", 3);
                } else {
                    FlurryAgent.logEvent(getResources().getString(R.string.hint2));
                    mUseCoinsBundle.putInt("title", 1);
                    mUseCoinsBundle.putInt("text", 1);
                }

                mUseCoinsBundle.putInt("selected_language", SELECTED_LANGUAGE);
                mUseCoinsdialog.setArguments(mUseCoinsBundle);
                mUseCoinsdialog.show(manager, "dialog");
                mUseCoinsdialog.setCancelable(false);

            }

        });

         mRevealCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PlaySound();
                Bundle mUseCoinsBundle = new Bundle();
                UseCoins mUseCoinsdialog = new UseCoins();
                FragmentManager manager = getFragmentManager();

                // Same 20-coin threshold; code 0 asks for one correct letter to be revealed.
                if (mCoinsCount < 20) {
                    FlurryAgent.logEvent(getResources().getString(R.string.sufficient_coins));
                    mUseCoinsBundle.putInt("title", 3);
                    mUseCoinsBundle.putInt("text", 3);
                } else {
                    FlurryAgent.logEvent(getResources().getString(R.string.hint1));
                    mUseCoinsBundle.putInt("title", 0);
                    mUseCoinsBundle.putInt("text", 0);
                }
                mUseCoinsBundle.putInt("selected_language", SELECTED_LANGUAGE);
                mUseCoinsdialog.setArguments(mUseCoinsBundle);
                mUseCoinsdialog.show(manager, "dialog");
                mUseCoinsdialog.setCancelable(false);

            }

        });

        mCompleteAns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PlaySound();

                Bundle mUseCoinsBundle = new Bundle();
                UseCoins mUseCoinsdialog = new UseCoins();
                FragmentManager manager = getFragmentManager();

                // Completing the whole answer needs 100 coins; code 2 when the player has them,
                // otherwise code 3.
                if (mCoinsCount < 100) {
                    FlurryAgent.logEvent(getResources().getString(R.string.sufficient_coins));
                    mUseCoinsBundle.putInt("title", 3);
                    mUseCoinsBundle.putInt("text", 3);

                } else {
                    FlurryAgent.logEvent(getResources().getString(R.string.hint3));
                    mUseCoinsBundle.putInt("title", 2);
                    mUseCoinsBundle.putInt("text", 2);
                }
                mUseCoinsBundle.putInt("selected_language", SELECTED_LANGUAGE);
                mUseCoinsdialog.setArguments(mUseCoinsBundle);
                mUseCoinsdialog.show(manager, "dialog");
                 mUseCoinsdialog.setCancelable(false);

            }
        });



        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("NUmber of letters : " + mNumberOfLetters);

                // Taps are ignored while every letter slot is filled, so a full row only changes
                // when a slot is tapped to empty it or a hint changes it.
                if (mNumberOfLetters < mChar.length) {
                    PlaySound();
                          // GridView.getChildAt takes an on-screen child index, which equals the
                          // cell position while all 16 cells are laid out from the first one.
                          ViewGroup gridChild = (ViewGroup) mGridView.getChildAt(position);
                    int childSize = gridChild.getChildCount();
                    for (int k = 0; k < childSize; k++) {
                        // Only a visible TextView is taken, so tapping a cell whose letter is
                        // already in a slot does nothing.
                        if ((gridChild.getChildAt(k) instanceof TextView) && gridChild.getChildAt(k).getVisibility() == View.VISIBLE) {
                            gridChild.getChildAt(k).setVisibility(View.INVISIBLE);
                            // Finds the first empty slot. With answer slots ["a","b"," ","c"] and
                            // the first two filled, mTextViewPositions is [0,1,0,-1] and the
                            // letter goes to slot 3. If no -1 is found, mLetterSetCount keeps its
                            // earlier value.
                            for (int mGet = 0; mGet < mTextViewPositions.length; mGet++) {
                                System.out.println("textpositions : " + mTextViewPositions[mGet]);
                                if (mTextViewPositions[mGet] == -1) {
                                    mLetterSetCount = mGet;
                                    break;
                                }
                            }
                            System.out.println("Letter count : " + mLetterSetCount);
                              TextView mTextView = mTextViews[mLetterSetCount];
                            mTextView.setText(((TextView) gridChild.getChildAt(k)).getText().toString());
                            System.out.println("AllGrid : " + mLetterSetCount + " " + position + " ");
                            // These updates are what the slot click handler and RemoveWrongMethod
                            // undo, so they must stay together: source cell, filled marker, both
                            // counters and the shown letter.
                            mGridPositions[mLetterSetCount] = position;
                            mTextViewPositions[mLetterSetCount] = mLetterSetCount;
                            mNumberOfLetters++;
                            mSetOnTap++;

                            mCheckChar[mLetterSetCount] = ((TextView) gridChild.getChildAt(k)).getText().toString();
                            System.out.println("bhagyashree : mGridPositions : " + mLetterSetCount + " " + position);
                              System.out.println("bhagyashree : mTextViewPositions : " + mLetterSetCount + " " + mLetterSetCount);
                            System.out.println("bhagyashree : mCheckChar : " + mLetterSetCount + " " + ((TextView) gridChild.getChildAt(k)).getText().toString());

                            System.out.println("checking count ++ : " + mLetterSetCount + " " + mCheckChar[mLetterSetCount]);
                            // Stops at the first slot that differs, so mCorrect ends true only
                            // when every slot matched. Empty slots hold " " and mismatch any
                            // letter, so a partly filled row is never solved.
                            for (int mPrint = 0; mPrint < mCheckChar.length; mPrint++) {

                                System.out.println("checking count ** : " + mCheckChar[mPrint] + " " + mFinalCharacters.get(mPrint));
                                if (!(mCheckChar[mPrint].equals(mFinalCharacters.get(mPrint)))) {

                                    System.out.println(" checking Not correct : " + mCheckChar[mPrint] + "  " + mFinalCharacters.get(mPrint));
                                    mCorrect = false;
                                    break;
                                } else {
                                    mCorrect = true;
                                }

                            }
                             if (mCorrect) {


                                 System.out.println("mod value : " + mMovieNumber % 3);
                                 // The ad loads asynchronously and its listener shows it; puzzle
                                 // numbers 0, 3, 6 and so on trigger it.
                                 if (mMovieNumber % 3 == 0) {
                                    interstitial_ad();
                                }
                                   // Passes the puzzle, level, table, answer and clue on to
                                   // NextPaheli, and finishes this activity so it is not left on
                                   // the back stack.
                                   Intent i = new Intent(GuessPaheli.this, NextPaheli.class);
                                i.putExtra("movie_number", mMovieNumber);
                                i.putExtra("table_name",mTableName);
                                i.putExtra("level_number", mLevelNumber);
                                 i.putExtra("movie_number", mMovieNumber);
                                i.putExtra("movie_name", mMovieName);
                                i.putExtra("movie_dialog", mMovieDialogText);
                                finish();
                                startActivity(i);


                            } else if (mSetOnTap == mChar.length) {
                                // Full row but wrong answer: every slot turns red. The red is
                                // reset by the slot click handlers and the hints when they change
                                // a slot while mSetOnTap still equals mChar.length.
                                System.out.println("textview Array size : " + mTextViews.length);
                                for (int mT = 0; mT < mTextViews.length; mT++) {

                                      TextView mTV = mTextViews[mT];
                                    mTV.setTextColor(Color.RED);
                                }
                            }
                            System.out.println("checking mCorrect : " + mCorrect);

                        }
                    }
                }
            }
        });
    }


    /**
     * Single-character variant of the letter setup: each character of the upper-cased answer is
     * one slot, fillers come from alphabets, and the slot row splits into two rows at the first
     * space when CallBreakName says so.
     */
    private void getRandomLettersMarathi(int mLetterNum) {

        mFinalCharacters.clear();
        spaceDetection.clear();

          String[] dataArray = databaseAccess.getMovieName(mTableName,mLetterNum+1);
            mMovieName = dataArray[0];
            mMovieDialogText = dataArray[1];
            mDialogText.setText(mMovieDialogText);
            // After upper-casing, answer letters share the case of the alphabets fillers.
            mMovieName = mMovieName.toUpperCase();
 
         // Counts letter slots: the answer length minus one per space, so "AB CD" gives 5 - 1 = 4.
         mLetter_with_space = mMovieName.length();
        mFinalCharacters.clear();
        for (int i = 0; i < mMovieName.length(); i++) {
            mFinalCharacters.add(String.valueOf(mMovieName.charAt(i)));

            System.out.println("char : *" + mMovieName.charAt(i) + "*");
            if(String.valueOf(mMovieName.charAt(i)).equals(" "))
           {
                mLetter_with_space--;
            }
       }
        mChar = new String[mLetter_with_space];

          // Non-space characters go into mChar in order and each space's slot index into
          // spaceDetection, so "AB CD" gives mChar [A,B,C,D] and spaceDetection [2].
          for (int i = 0; i < mFinalCharacters.size(); i++) {
            if (!mFinalCharacters.get(i).equals(" ")) {
                mChar[mCharIndex] = mFinalCharacters.get(i);
                mCharIndex++;
           } else {
                spaceDetection.add(i);
            }
        }

        for (int i = 0; i < mChar.length; i++) {
          System.out.println("String final char : " + mChar[i]);
        }


        // Last slot index; setCorrectRandomly draws from 0 up to it.
        maximum = mFinalCharacters.size() - 1;
         System.out.println("Textview object : " + maximum);
        //Remove TextViews
        if (mTextViews != null) {
            System.out.println("Textview object : " + mTextViews.length);
            if (mTextViews.length > 8) {
                mLayout2.removeAllViews();
             }

            mLayout1.removeAllViews();

            mTextViews = null;
            mNumberOfLetters = 0;
            mCheckChar = null;
            mTextViewPositions = null;
            mGridPositions = null;
            for (int j = 0; j < mRandomNumbers.length; j++) {
              mRandomNumbers[j] = -1;

            }
        }

         // Per-slot arrays are rebuilt at the new answer's size; the loop below starts every slot
         // empty, with " " and -1.
         mTextViews = new TextView[mFinalCharacters.size()];
        mCheckChar = new String[mFinalCharacters.size()];
        mTextViewPositions = new int[mFinalCharacters.size()];
        mGridPositions = new int[mFinalCharacters.size()];

        for (int i = 0; i < mFinalCharacters.size(); i++) {
            mCheckChar[i] = " ";
            mTextViewPositions[i] = -1;
            mGridPositions[i] = -1;
        }
        System.out.println("char length : " + mChar.length);
        // Gives each letter a distinct cell from 0 to 15. A draw equal to an already used cell
        // sets mInsert false and decrements i, so the same letter draws again. Since only 16 cells
        // exist, the answer must have at most 16 letters.
        for (int i = 0; i < mChar.length; i++) {
            int mRandom = randInt(0, 15);
            System.out.println("i value : " + i);
            for (int k = 0; k < mRandomNumbers.length; k++) {

                if (mRandomNumbers[k] != -1) {
                    if (mRandomNumbers[k] == mRandom) {
                        mInsert = false;
                        i--;
                        break;
                    }
                }
            }

            if (mInsert) {

                mRandomNumbers[i] = mRandom;
            }

            mInsert = true;
        }

        int putAt = 0;
        // The used entries of mRandomNumbers are indexes 0 to mChar.length - 1, so putAt equals o
        // and mChar[o] lands in cell mRandomNumbers[o]. Every later entry is -1, and cell o then
        // gets a random alphabets filler unless mPutRandom marks it as holding a letter.
        for (int o = 0; o < mRandomNumbers.length; o++) {

            System.out.println("Random Numbers : " + mRandomNumbers[o]);
            if (mRandomNumbers[o] != -1) {

                mText[mRandomNumbers[o]] = mChar[putAt];
                putAt++;
                mPutRandom[mRandomNumbers[o]] = 1;

            } else {
                if (mPutRandom[o] == 0) {

                    mText[o] = alphabets[randInt(0, alphabets.length - 1)];
                }

            }

        }
        // The adapter is attached only after mText holds the round's letters and fillers.
        mGridView.setAdapter(adapter);

        // With a split, row two starts at the first space's slot; without one, slot 8 starts row
        // two.
        Boolean mBreak = CallBreakName();

          int mBreakValue;
        if (mBreak) {
            mBreakValue = spaceDetection.get(0);

        } else {
            mBreakValue = 8;
        }

        for (int Count = 0; Count < mFinalCharacters.size(); Count++) {
            RelativeLayout.LayoutParams lparams;

            int mTextSize = 0;

            // Extra-large screens get the large slot dimensions and mTextSize 1, which selects a
            // larger bold monospace text below.
            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                 mTextSize = 1;
                int mTextSizeHeight;
                int mTextSizeWidth;
                mTextSizeHeight = getResources().getDimensionPixelSize(R.dimen.text_view_height_large);
                mTextSizeWidth = getResources().getDimensionPixelSize(R.dimen.text_view_width_large);
                lparams = new RelativeLayout.LayoutParams(
                        mTextSizeHeight,
                        mTextSizeWidth);
            } else {
                lparams = new RelativeLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.text_view_height),
                        getResources().getDimensionPixelSize(R.dimen.text_view_width));
            }
            // Every slot sits below the clue view with a 4-pixel margin; chaining each slot
            // RIGHT_OF the one before builds the row left to right.
            lparams.addRule(RelativeLayout.BELOW, R.id.movie_poster);
            lparams.setMargins(4, 4, 4, 4);
            // Slots before mBreakValue go into the first row; slot 0 gets no RIGHT_OF, so it
            // starts the row.
            if (Count < mBreakValue) {

                if (Count > 0) {
                      lparams.addRule(RelativeLayout.RIGHT_OF, mTextViews[Count - 1].getId());

                }

                textView = new TextView(this);
                textView.setLayoutParams(lparams);
                if (mTextSize == 1)
                {
                    textView.setTextSize(25);
                    textView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);

                } else {
                    textView.setTextSize(20);
                }
                textView.setText(" ");
                textView.setTextColor(getResources().getColor(R.color.new_text_color));
                textView.setGravity(Gravity.CENTER);

                if (!mFinalCharacters.get(Count).equals(" ")) {
                    textView.setBackgroundResource(R.drawable.paheli_text_bg);
                } else {
                      // A space slot gets no slot background and is marked 0 rather than -1, so it
                      // shows as a gap and never receives a letter.
                      mTextViewPositions[Count] = 0;
                }

                // Ids start at 1, so slot index = id - 1; the next slot's RIGHT_OF rule refers to
                // this id.
                textView.setId(Count + 1);
                mTextViews[Count] = textView;
                mLayout1.addView(textView);

            } else {
                // Slot mBreakValue gets no RIGHT_OF and starts the second row; later slots chain
                // after it.
                if (Count > mBreakValue) {
                    lparams.addRule(RelativeLayout.RIGHT_OF, mTextViews[Count - 1].getId());
                }
                
                textView = new TextView(this);
                textView.setLayoutParams(lparams);

                if (mTextSize == 1) {
                    textView.setTextSize(25);
                    textView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
                }


                textView.setText(" ");
                textView.setTextColor(getResources().getColor(R.color.new_text_color));
                textView.setGravity(Gravity.CENTER);

                if (!mFinalCharacters.get(Count).equals(" ")) {
                    textView.setBackgroundResource(R.drawable.paheli_text_bg);
                    
                } else {
                    mTextViewPositions[Count] = 0;
                }

                textView.setId(Count + 1);
                mTextViews[Count] = textView;
                mLayout2.addView(textView);
                System.out.println("breakingggg : " + mBreak + " " + Count + "  " + (mBreakValue - 1));
                // When the rows split at a space, the space slot starts row two and is hidden with
                // GONE. For "ABCD EF GH", mChar has 8 letters, so CallBreakName splits at slot 4:
                // slots 0 to 3 form row one and row two shows EF, a gap and GH.
                if (mBreak) {
                    if (Count == (mBreakValue)) {

                        TextView mTV_GONE = mTextViews[Count];
                        mTV_GONE.setVisibility(View.GONE);
                        System.out.println("breakingggg gone");
                    }
                }

            }

            // Tapping a filled slot returns its letter to the grid cell it came from.
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                     System.out.println("textview id : " + v.getId() + "text : " + textView.getText());
                    // Finds the slot whose id matches the tapped view, that is slot id - 1.
                    for (int i = 0; i < mTextViews.length; i++) {

                         if (v.getId() == mTextViews[i].getId()) {

                             TextView mNew = mTextViews[i];

                            System.out.println("Click Text : " + mNew.getText());


                            // Empty slots and space slots show " ", so tapping them does nothing.
                            if (!(mNew.getText().toString()).equals(" ")) {
                                PlaySound();
                                System.out.println("Click click");
                                mNew.setText(" ");
                                // If the row was full, the red wrong-answer colour is cleared,
                                // since the row is about to have a gap.
                                if (mSetOnTap == mChar.length) {
                                    System.out.println("textview Array size : " + mTextViews.length);
                                    for (int mT = 0; mT < mTextViews.length; mT++) {

                                        TextView mTV = mTextViews[mT];
                                        mTV.setTextColor(getResources().getColor(R.color.new_text_color));
                                    }
                                }
                                System.out.println("Grid value letter: " + mGridPositions[i] + " " + i);

                                // Makes the source cell visible again and resets the slot's
                                // entries to empty; the counters drop once per TextView child of
                                // the cell.
                                ViewGroup gridChild = (ViewGroup) mGridView.getChildAt(mGridPositions[i]);
                                int childSize = gridChild.getChildCount();
                                for (int k = 0; k < childSize; k++) {
                                    if ((gridChild.getChildAt(k) instanceof TextView)) {
                                        gridChild.getChildAt(k).setVisibility(View.VISIBLE);
                                          mTextViewPositions[v.getId() - 1] = -1;
                                         mGridPositions[i] = -1;
                                        mCheckChar[v.getId() - 1] = " ";
                                        mNumberOfLetters--;
                                        mSetOnTap--;

                                    }
                                }
                            }

                        }
                    }
                }
            });
        }

    }

    /**
     * Decides whether the slot row splits at the first space. With 8 or more letters any space
     * splits it; with fewer, it splits only when there are at least two spaces and the first sits
     * at index 3 or later. For example, 6 letters with spaces recorded at [3,5] split, while [2,4]
     * or a single space does not.
     */
    private Boolean CallBreakName() {

        Boolean mBreak;
        System.out.println("Size name break : " + mChar.length);
        if (mChar.length >= 8) {
            if (spaceDetection.size() > 0) {
                mBreak = true;
            } else {
                mBreak = false;
            }

        } else {
            if ((spaceDetection.size() > 1)) {
                if (spaceDetection.get(0) >= 3) {
                    mBreak = true;

                } else {
                    mBreak = false;

                }

            } else {
                mBreak = false;
            }
        }

        return mBreak;

    }

    /**
     * Shows the coin count in the digits of the gujarati_numbers resource: each decimal digit is
     * looked up in english_numbers and replaced by the entry at the same index in
     * gujarati_numbers. For 120 the digits "1", "2" and "0" are looked up one by one and the three
     * mapped entries are joined. Each digit must appear in english_numbers.
     */
    private void setCoins(int mCoinsCount) {
        char[] trial_1 = Integer.toString(mCoinsCount).toCharArray();
        String[] trial_2 = new String[trial_1.length];
        String marathi_coins = "";
        for (int i = 0; i < trial_1.length; i++) {
            trial_2[i] = String.valueOf(trial_1[i]);
        }

         String[] english_unicodes = getResources().getStringArray(R.array.english_numbers);
          String[] marathi_unicodes = getResources().getStringArray(R.array.gujarati_numbers);

        for (int p = 0; p < trial_2.length; p++) {
             String english_coins = trial_2[p];
            int mIndex = Arrays.asList(english_unicodes).indexOf(english_coins);

            marathi_coins = marathi_coins + marathi_unicodes[mIndex];
          }

        mFreeCoins.setText(marathi_coins);

    }

    //////////////REMOVE WRONG////////////

    private void RemoveWrongMethod() {

        // Takes back only the first placed letter, scanning left to right, that differs from the
        // answer, and returns it to its grid cell.
        FlurryAgent.logEvent(getResources().getString(R.string.wrong_Y));
          System.out.println("check char final : " + mCheckChar.length + mFinalCharacters.size());
        for (int m = 0; m < mCheckChar.length; m++) {
            System.out.println("Checkinggg : " + mCheckChar[m] + " " + mFinalCharacters.get(m)+" "+mGridPositions[m]);
        }
        for (int mPrint = 0; mPrint < mCheckChar.length; mPrint++) {

             if (!(mCheckChar[mPrint].equals(mFinalCharacters.get(mPrint)))) {
                if (mPrint != 0) {
                    System.out.println("checking count ** : " + mPrint + " " + mCheckChar[mPrint - 1] + " " + mFinalCharacters.get(mPrint) + mGridPositions[mPrint]);

                }
                // An empty slot also differs from the answer but has no grid position, so only
                // slots holding a wrong letter qualify.
                if (mGridPositions[mPrint] != -1) {
                    if (mSetOnTap == mChar.length) {
                        System.out.println("textview Array size : " + mTextViews.length);
                        for (int mT = 0; mT < mTextViews.length; mT++) {
                            TextView mTV = mTextViews[mT];
                            mTV.setTextColor(getResources().getColor(R.color.new_text_color));
                        }
                    }

                    System.out.println(" checking Not correct : " + mCheckChar[mPrint] + "  " + mFinalCharacters.get(mPrint));
                    TextView mRemoveWrong = mTextViews[mPrint];
                    mRemoveWrong.setText(" ");

                        System.out.println("mfinal : " + mGridPositions[mPrint]);
                    ViewGroup gridChild = (ViewGroup) mGridView.getChildAt(mGridPositions[mPrint]);
                    int childSize = gridChild.getChildCount();
                    for (int k = 0; k < childSize; k++) {
                        if ((gridChild.getChildAt(k) instanceof TextView)) {
                            gridChild.getChildAt(k).setVisibility(View.VISIBLE);
                           mTextViewPositions[mRemoveWrong.getId() - 1] = -1;
                            mGridPositions[mPrint] = -1;
                            mCheckChar[mRemoveWrong.getId() - 1] = " ";
                            mNumberOfLetters--;
                            mSetOnTap--;

                        }
                    }
                    // One wrong letter per hint, so the scan stops after the first removal.
                    break;
                }
            }

        }

    }

       /////////REVEAL COMPLETE///////////
    private void RevealCompleteMethod() {

        // Fills every slot with the answer, hides every answer cell and moves on to NextPaheli
        // after a short delay.
        FlurryAgent.logEvent(getResources().getString(R.string.complete_Y));
        for (int mT = 0; mT < mTextViews.length; mT++) {

            TextView mTV = mTextViews[mT];
            mCheckChar[mT] = mFinalCharacters.get(mT);
            mTV.setText(mFinalCharacters.get(mT));

            // Disabling the grid stops further taps from changing the state during the delay
            // before leaving.
            mGridView.setEnabled(false);
        }


        // Each used mRandomNumbers entry is an answer letter's cell; those are the cells hidden
        // here.
        for (int mT = 0; mT < mRandomNumbers.length; mT++) {

            System.out.println("valuesT : " + mT + " " + mRandomNumbers[mT] + " " + mRandomNumbers.length + " " + mTextViews.length);
            if (mRandomNumbers[mT] != -1) {

                ViewGroup gridChild = (ViewGroup) mGridView.getChildAt(mRandomNumbers[mT]);
                int childSize = gridChild.getChildCount();
                for (int k = 0; k < childSize; k++) {
                    if ((gridChild.getChildAt(k) instanceof TextView) && gridChild.getChildAt(k).getVisibility() == View.VISIBLE) {
                        gridChild.getChildAt(k).setVisibility(View.INVISIBLE);
                    }
                }

            }
        }
        // 500 ms later the same navigation as a solved puzzle runs, giving time for the completed
        // row to show first.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                System.out.println("mod value : " + mMovieNumber % 3);
                if (mMovieNumber % 3 == 0) {
                    interstitial_ad();
                }
                 Intent i = new Intent(GuessPaheli.this, NextPaheli.class);
                i.putExtra("movie_number", mMovieNumber);
                i.putExtra("table_name",mTableName);
                i.putExtra("level_number", mLevelNumber);
                i.putExtra("movie_number", mMovieNumber);
                i.putExtra("movie_name", mMovieName);
                i.putExtra("movie_dialog", mMovieDialogText);
                finish();
                startActivity(i);


            }
        }, 500);


    }

    /**
     * Creates and loads a new interstitial on each call; the listener shows it through
     * displayInterstitial once it has loaded.
     */
    public void interstitial_ad() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_text_puzzles));
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial();
             }
        });
    }

    /**
     * Shows the ad only if loading has finished; otherwise nothing happens.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            System.out.println("Add Loaded");
            interstitial.show();
         }
    }

 /**
  * Fills one randomly chosen slot that does not yet match the answer with its correct letter,
  * taking that letter from its own grid cell and returning any wrong letter the slot held. It
  * reads spaceDetection as cluster indexes, as getRandomLettersHindi stores them.
  */
 private void RevealCorrectMethod() {


     FlurryAgent.logEvent(getResources().getString(R.string.correct_Y));

        Boolean mPlaced = true;
        // Draws slots until one differs from the answer. Space slots always match, so they are
        // never chosen; empty slots and slots with a wrong letter are.
        while (mPlaced) {
            int mCorrectRandom = setCorrectRandomly();
            System.out.println("Randomm : " + mCorrectRandom);

            if (!(mCheckChar[mCorrectRandom].equals(mFinalCharacters.get(mCorrectRandom)))) {

                if (mSetOnTap == mChar.length) {
                    System.out.println("textview Array size : " + mTextViews.length);
                    for (int mT = 0; mT < mTextViews.length; mT++) {
                         TextView mTV = mTextViews[mT];
                        mTV.setTextColor(getResources().getColor(R.color.new_text_color));

                    }
                }

                // The slot shows the correct letter at once; the bookkeeping below makes the grid
                // and the arrays agree with it.
                mTextViews[mCorrectRandom].setText(mFinalCharacters.get(mCorrectRandom));
                 System.out.println("checking count ++ ++ : " + mCorrectRandom + " " + mCheckChar[mCorrectRandom]);

                    System.out.println("Randommm not equal : " + mCheckChar[mCorrectRandom] + " " + mFinalCharacters.get(mCorrectRandom));
                mPlaced = false;

                mClusterIndex = mCorrectRandom;

                // mClusterIndex turns a slot index, which counts spaces, into a cluster index, which
                // doesn't, by subtracting one for each space whose slot is lower than the slot.
                // spaceDetection holds cluster indexes, so the mChk-th space sits in slot
                // spaceDetection.get(mChk) + mChk. With answer slots ["a","b"," ","c"] and
                // spaceDetection [2], slot 3 gives mClusterIndex 2, and mRandomNumbers[2] is the cell
                // holding "c".
                System.out.println("DUMMY 1 : " + mClusterIndex + " " + spaceDetection.size());
                for (int mChk = 0; mChk < spaceDetection.size(); mChk++)
                {

                    System.out.println("DUMMY 2 : " + mCorrectRandom + String.valueOf(spaceDetection.get(mChk)));
                    if (mCorrectRandom > spaceDetection.get(mChk) + mChk) {

                        mClusterIndex--;

                    }
                    System.out.println("Spacedetection : " + mCorrectRandom + " " + String.valueOf(spaceDetection.get(mChk)) + " " + mClusterIndex);

                }

                System.out.println("mGridpositions : " + mGridPositions[mCorrectRandom]);

                // The slot held a wrong letter: its cell is shown again and the correct letter's
                // cell is hidden. The slot stays filled, so the counters do not change.
                if (mGridPositions[mCorrectRandom] != -1)
                     {
                    ViewGroup gridChild = (ViewGroup) mGridView.getChildAt(mGridPositions[mCorrectRandom]);
                    int childSize = gridChild.getChildCount();
                    for (int k = 0; k < childSize; k++) {
                        if ((gridChild.getChildAt(k) instanceof TextView)) {
                            gridChild.getChildAt(k).setVisibility(View.VISIBLE);

                        }
                    }

                    ViewGroup gridChild1 = (ViewGroup) mGridView.getChildAt(mRandomNumbers[mClusterIndex]);
                    childSize = gridChild1.getChildCount();
                    for (int k = 0; k < childSize; k++) {
                        if ((gridChild1.getChildAt(k) instanceof TextView)) {
                            gridChild1.getChildAt(k).setVisibility(View.INVISIBLE);

                     }
                    }

                } else {
                    // The slot was empty: the correct letter's cell is hidden and the counters
                    // rise, since one more slot is now filled.
                    System.out.println("new random : " + mRandomNumbers[mClusterIndex]);
                    ViewGroup gridChild = (ViewGroup) mGridView.getChildAt(mRandomNumbers[mClusterIndex]);
                    int childSize = gridChild.getChildCount();
                    System.out.println("gridchild : " + mGridView.getCount());
                    for (int k = 0; k < childSize; k++) {
                        if ((gridChild.getChildAt(k) instanceof TextView)) {
                            gridChild.getChildAt(k).setVisibility(View.INVISIBLE);
                            mNumberOfLetters++;
                            mSetOnTap++;
                        }
                    }
                }
                // Records the slot as filled from the correct cell, so a later tap on the slot
                // restores that cell.
                mGridPositions[mCorrectRandom] = mRandomNumbers[mClusterIndex];
                 mTextViewPositions[mCorrectRandom] = mCorrectRandom;
                mCheckChar[mCorrectRandom] = mFinalCharacters.get(mCorrectRandom);

                    System.out.println("correct bhagyashree : mGridPositions : " + mClusterIndex + " " + mRandomNumbers[mClusterIndex]);
                  System.out.println("correct bhagyashree : mTextViewPositions : " + mClusterIndex + " " + mClusterIndex);
                System.out.println("correct bhagyashree : mCheckChar : " + mClusterIndex + " " + mFinalCharacters.get(mCorrectRandom));

                 // Same solved check as the grid handler; when the reveal completes the answer,
                 // the puzzle moves on just as if the player had finished it.
                 for (int mchk = 0; mchk < mCheckChar.length; mchk++) {
                    System.out.println("checking count ** : " + mCheckChar[mchk] + " " + mFinalCharacters.get(mchk));
                    if (!(mCheckChar[mchk].equals(mFinalCharacters.get(mchk)))) {

                        System.out.println(" checking Not correct : " + mCheckChar[mchk] + "  " + mFinalCharacters.get(mchk));

                        mCorrect = false;
                        break;

                    } else {
                        mCorrect = true;
                    }
                }

                System.out.println("new Correct : " + mCorrect + " " + mFinalCharacters.get(mCorrectRandom));

                if (mCorrect) {
                    System.out.println("mod value : " + mMovieNumber % 3);
                    if (mMovieNumber % 3 == 0) {
                        interstitial_ad();
                    }
                    Intent i = new Intent(GuessPaheli.this, NextPaheli.class);
                    i.putExtra("movie_number", mMovieNumber);
                    i.putExtra("table_name",mTableName);
                    i.putExtra("level_number", mLevelNumber);
                    i.putExtra("movie_number", mMovieNumber);
                    i.putExtra("movie_name", mMovieName);
                    i.putExtra("movie_dialog", mMovieDialogText);
                    finish();
                    startActivity(i);

                }

            }

        }

    }

    /**
     * Same steps as RevealCorrectMethod, for the getRandomLettersMarathi layout, and it also
     * paints the revealed letter black.
     */
    private void RevealCorrectMethodEnglish() {


         Boolean mPlaced = true;
        while (mPlaced) {
            int mCorrectRandom = setCorrectRandomly();
            System.out.println("Randomm : " + mCorrectRandom);

            if (!(mCheckChar[mCorrectRandom].equals(mFinalCharacters.get(mCorrectRandom)))) {

                if (mSetOnTap == mChar.length) {
                    System.out.println("textview Array size : " + mTextViews.length);
                    for (int mT = 0; mT < mTextViews.length; mT++) {
                        TextView mTV = mTextViews[mT];
                        mTV.setTextColor(getResources().getColor(R.color.new_text_color));

                    }
                }

                TextView mRevealSlot = mTextViews[mCorrectRandom];
                mRevealSlot.setText(mFinalCharacters.get(mCorrectRandom));
                mRevealSlot.setTextColor(Color.parseColor("#000000"));
                System.out.println("checking count ++ ++ : " + mCorrectRandom + " " + mCheckChar[mCorrectRandom]);

                System.out.println("Randommm not equal : " + mCheckChar[mCorrectRandom] + " " + mFinalCharacters.get(mCorrectRandom));
                mPlaced = false;

                // Slot-to-cluster conversion as in RevealCorrectMethod, but in the Marathi path
                // spaceDetection holds slot indexes of the spaces, so they are compared directly.
                mClusterIndex = mCorrectRandom;


                for (int mChk = 0; mChk < spaceDetection.size(); mChk++) {
                    if (mCorrectRandom > spaceDetection.get(mChk)) {

                        mClusterIndex--;

                    }
                    System.out.println("Spacedetection : " + mCorrectRandom + " " + String.valueOf(spaceDetection.get(mChk)) + " " + mClusterIndex);

                }

                System.out.println("mGridpositions : " + mGridPositions[mCorrectRandom]);

                if (mGridPositions[mCorrectRandom] != -1) {
                    ViewGroup gridChild = (ViewGroup) mGridView.getChildAt(mGridPositions[mCorrectRandom]);
                    int childSize = gridChild.getChildCount();
                    for (int k = 0; k < childSize; k++) {
                        if ((gridChild.getChildAt(k) instanceof TextView)) {
                            gridChild.getChildAt(k).setVisibility(View.VISIBLE);

                        }
                    }

                    ViewGroup gridChild1 = (ViewGroup) mGridView.getChildAt(mRandomNumbers[mClusterIndex]);
                    childSize = gridChild1.getChildCount();
                    for (int k = 0; k < childSize; k++) {
                        if ((gridChild1.getChildAt(k) instanceof TextView)) {
                            gridChild1.getChildAt(k).setVisibility(View.INVISIBLE);

                        }
                    }

                } else {

                    ViewGroup gridChild = (ViewGroup) mGridView.getChildAt(mRandomNumbers[mClusterIndex]);
                    int childSize = gridChild.getChildCount();
                    for (int k = 0; k < childSize; k++) {
                        if ((gridChild.getChildAt(k) instanceof TextView)) {
                            gridChild.getChildAt(k).setVisibility(View.INVISIBLE);
                            mNumberOfLetters++;
                            mSetOnTap++;
                        }
                    }
                }
                mGridPositions[mCorrectRandom] = mRandomNumbers[mClusterIndex];
                mTextViewPositions[mCorrectRandom] = mCorrectRandom;
                mCheckChar[mCorrectRandom] = mFinalCharacters.get(mCorrectRandom);


                for (int mchk = 0; mchk < mCheckChar.length; mchk++) {
                    System.out.println("checking count ** : " + mCheckChar[mchk] + " " + mFinalCharacters.get(mchk));
                    if (!(mCheckChar[mchk].equals(mFinalCharacters.get(mchk)))) {

                        System.out.println(" checking Not correct : " + mCheckChar[mchk] + "  " + mFinalCharacters.get(mchk));

                        mCorrect = false;
                        break;

                    } else {
                        mCorrect = true;
                    }
                }

                System.out.println("new Correct : " + mCorrect + " " + mFinalCharacters.get(mCorrectRandom));

                if (mCorrect) {
                    System.out.println("mod value : " + mMovieNumber % 3);
                    if (mMovieNumber % 3 == 0) {
                        interstitial_ad();
                    }
                    Intent i = new Intent(GuessPaheli.this, NextPaheli.class);
                    i.putExtra("movie_number", mMovieNumber);
                    i.putExtra("table_name",mTableName);
                    i.putExtra("level_number", mLevelNumber);
                    i.putExtra("movie_number", mMovieNumber);
                    i.putExtra("movie_name", mMovieName);
                    i.putExtra("movie_dialog", mMovieDialogText);
                    finish();
                    startActivity(i);

                }

            }

        }

    }

    /////////////HINDI////////////////////////
    private void getRandomLettersHindi(int mLetterNum) {
        // Loads the round's answer and clue, splits the answer into clusters, builds
        // mFinalCharacters with spaces, fills the 16 cells with the answer clusters plus barakhadi
        // fillers and builds the slot row with at most 8 slots on the first line.
        mFinalCharacters.clear();
        spaceDetection.clear();

        // Entry 0 is the answer and entry 1 the clue text, which is shown at once in mDialogText.
        String[] dataArray = databaseAccess.getMovieName(mTableName, mLetterNum + 1);
        mMovieName = dataArray[0];
        mMovieDialogText = dataArray[1];
        mDialogText.setText(mMovieDialogText);

        // Also fills spaceDetection, with the index of the cluster each space comes before.
        mChar = setUnicodeStringArrayMarathi(mMovieName);


        System.out.println("mChar length : " + mChar.length);

        // Rebuilds the slot list by putting " " before cluster k for each recorded space. Clusters
        // ["a","b","c","d"] with spaceDetection [2] give slots ["a","b"," ","c","d"].
        for (int k = 0; k < (mChar.length); k++) {
            System.out.println("mChar : " + mChar[k] + " " + mChar.length);
            for (int j = 0; j < spaceDetection.size(); j++) {
                if (k == spaceDetection.get(j)) {
                    System.out.println("Space added : " + String.valueOf(spaceDetection.get(j)));
                    mFinalCharacters.add(" ");
                }
            }
            mFinalCharacters.add(mChar[k]);
            System.out.println("value position" + k + " separate : " + mChar[k] + "*");
        }
         // Last slot index, the upper bound for setCorrectRandomly.
         maximum = mFinalCharacters.size() - 1;
        System.out.println("Textview object : " + mTextViews);
        // Same teardown as in getRandomLettersMarathi when a previous round's slot views exist.
        if (mTextViews != null) {
            System.out.println("Textview object : " + mTextViews.length);

            if (mTextViews.length > 8) {
                mLayout2.removeAllViews();

            }

            mLayout1.removeAllViews();
            mTextViews = null;

            mNumberOfLetters = 0;
            mCheckChar = null;
            mTextViewPositions = null;
            mGridPositions = null;
            for (int j = 0; j < mRandomNumbers.length; j++) {
                mRandomNumbers[j] = -1;
            }
        }

        mTextViews = new TextView[mFinalCharacters.size()];
        mCheckChar = new String[mFinalCharacters.size()];
        mTextViewPositions = new int[mFinalCharacters.size()];
        mGridPositions = new int[mFinalCharacters.size()];

        for (int i = 0; i < mFinalCharacters.size(); i++) {
            mCheckChar[i] = " ";
            mTextViewPositions[i] = -1;
            mGridPositions[i] = -1;
        }
         // Same distinct-cell draw as in getRandomLettersMarathi: each cluster gets its own cell
         // from 0 to 15, retrying on repeats.
         for (int i = 0; i < mChar.length; i++) {
             System.out.println("i value : " + i);
             int mRandom = randInt(0, 15);
             for (int k = 0; k < mRandomNumbers.length; k++) {

                if (mRandomNumbers[k] != -1) {
                    if (mRandomNumbers[k] == mRandom) {
                        mInsert = false;
                         i--;
                        break;
                     }
                }
            }

            if (mInsert) {

                mRandomNumbers[i] = mRandom;
            }

            mInsert = true;
        }

        int putAt = 0;
        for (int o = 0; o < mRandomNumbers.length; o++) {

            System.out.println("Random Numbers : " + mRandomNumbers[o]);
            if (mRandomNumbers[o] != -1) {

                mText[mRandomNumbers[o]] = mChar[putAt];

                putAt++;
                mPutRandom[mRandomNumbers[o]] = 1;

            }
            // Every cell gets a filler unless it already holds an answer letter (mPutRandom), so no
            // seed of mText is left. A filler written earlier to a cell that is picked later gets
            // overwritten by the answer letter.
            if (mPutRandom[o] == 0) {

                mText[o] = mBarakhadi.get(randInt(0, mBarakhadi.size() - 1));
            }

        }
          // The adapter is attached only after every mText entry is set for this round.
          mGridView.setAdapter(adapter);


        for (int Count = 0; Count < mFinalCharacters.size(); Count++) {
            RelativeLayout.LayoutParams lparams;

            int mTextSize = 0;

            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                mTextSize = 1;
                int mTextSizeHeight;
                int mTextSizeWidth;
                mTextSizeHeight = getResources().getDimensionPixelSize(R.dimen.text_view_height_large);
                mTextSizeWidth = getResources().getDimensionPixelSize(R.dimen.text_view_width_large);
                lparams = new RelativeLayout.LayoutParams(
                        mTextSizeHeight,
                        mTextSizeWidth);
            } else {
                lparams = new RelativeLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.text_view_height),
                        getResources().getDimensionPixelSize(R.dimen.text_view_width));
            }
            lparams.addRule(RelativeLayout.BELOW, R.id.movie_poster);
            lparams.setMargins(4, 4, 4, 4);
            // Fixed split: slots 0 to 7 form the first row, slot 8 starts the second without a
            // RIGHT_OF rule and later slots chain after it. With 11 slots, row one holds 8 and row
            // two holds 3; spaces stay in place as gaps.
            if (Count < 8) {

                if (Count > 0) {
                    lparams.addRule(RelativeLayout.RIGHT_OF, mTextViews[Count - 1].getId());

                }

                textView = new TextView(this);
                textView.setLayoutParams(lparams);
                if (mTextSize == 1)
                {
                    textView.setTextSize(25);

                } else {
                    textView.setTextSize(20);
                }
                textView.setText(" ");
                textView.setTextColor(getResources().getColor(R.color.new_text_color));
                textView.setGravity(Gravity.CENTER);

 
                if (!mFinalCharacters.get(Count).equals(" ")) {
                    textView.setBackgroundResource(R.drawable.paheli_text_bg);
                } else {
                    mTextViewPositions[Count] = 0;
                }

                textView.setId(Count + 1);
                mTextViews[Count] = textView;
                mLayout1.addView(textView);

            } else {
                if (Count > 8) {
                    lparams.addRule(RelativeLayout.RIGHT_OF, mTextViews[Count - 1].getId());
                }
                 textView = new TextView(this);
                textView.setLayoutParams(lparams);

                // In the second row the text size is set only on extra-large screens, so elsewhere
                // those slots keep the TextView default size.
                if (mTextSize == 1) {
                    textView.setTextSize(25);

                }


                textView.setText(" ");
                textView.setTextColor(getResources().getColor(R.color.new_text_color));
                textView.setGravity(Gravity.CENTER);

                if (!mFinalCharacters.get(Count).equals(" ")) {
                    textView.setBackgroundResource(R.drawable.paheli_text_bg);
                } else {
                    mTextViewPositions[Count] = 0;
                }

                textView.setId(Count + 1);
                mTextViews[Count] = textView;
                mLayout2.addView(textView);


                }

            // Same return-the-letter handler as in getRandomLettersMarathi.
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                     System.out.println("textview id : " + v.getId() + "text : " + textView.getText());
                    for (int i = 0; i < mTextViews.length; i++) {

                        if (v.getId() == mTextViews[i].getId()) {

                            TextView mNew = mTextViews[i];

                            System.out.println("Click Text : " + mNew.getText());


                            if (!(mNew.getText().toString()).equals(" ")) {
                                PlaySound();
                                System.out.println("Click click");
                                mNew.setText(" ");
                                if (mSetOnTap == mChar.length) {
                                    System.out.println("textview Array size : " + mTextViews.length);
                                    for (int mT = 0; mT < mTextViews.length; mT++) {

                                        TextView mTV = mTextViews[mT];
                                        mTV.setTextColor(getResources().getColor(R.color.new_text_color));
                                    }
                                }
                                System.out.println("Grid value letter: " + mGridPositions[i] + " " + i);

                                ViewGroup gridChild = (ViewGroup) mGridView.getChildAt(mGridPositions[i]);
                                int childSize = gridChild.getChildCount();
                                for (int k = 0; k < childSize; k++) {
                                    if ((gridChild.getChildAt(k) instanceof TextView)) {
                                        gridChild.getChildAt(k).setVisibility(View.VISIBLE);
                                        mTextViewPositions[v.getId() - 1] = -1;
                                        mGridPositions[i] = -1;
                                        mCheckChar[v.getId() - 1] = " ";
                                        mNumberOfLetters--;
                                        mSetOnTap--;

                                    }
                                }
                            }

                        }
                    }
                }
            });
        }

    }

    // Get Random number between two ranges
    public static int randInt(int min, int max) {

        // A new Random per call; both ends are included, so randInt(0, 15) calls nextInt(16) and
        // yields 0 to 15.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

     public String[] setUnicodeStringArrayMarathi(String word) {
         char[] charArray = word.toCharArray();
        ArrayList strArray = new ArrayList<String>();
        String[] unicodeConsonantsVowels = getResources().getStringArray(R.array.string_array_unicode_vowels_consonants);
        String currentCluster = "";

         for (int i = 0; i < charArray.length; i++) {
            // Each char becomes four uppercase hex digits, so a char with value 0x915 gives
            // "0915"; the checks below compare against strings in this form.
            String hex = String.format("%04X", (int) charArray[i]);
              System.out.println("Hello original : " + i + "  " + charArray[i] + " hex : " + hex);

             //Search for space:
             if (hex.equals("0020")) {
                 // A space is recorded as the index of the cluster that will follow it. The
                 // cluster still in currentCluster becomes index strArray.size(), so the next one is
                 // size()+1. For "ab cd", at the space strArray is ["a"] and currentCluster is "b", so 2
                 // is recorded: the space goes before "c".
                 spaceDetection.add(strArray.size() + 1);
             }

            else if (!Arrays.asList(unicodeConsonantsVowels).contains(hex)) {
                // Not a listed letter: appended to the current cluster, so signs attach to the
                // letter before them.
                hex = "\\u" + hex;
                currentCluster += hex;
                System.out.println("Hello Not a unicodeConsonantsVowels" + currentCluster);
            } else {
                System.out.println("Hello consonants vowels......" + hex);
                if (i > 0) {
                    System.out.println("if i > 0 = true");
                  // After a virama the letter joins the same cluster, so a conjunct stays in one
                  // slot.
                  if (String.format("%04X", (int) charArray[i - 1]).equalsIgnoreCase("094D")) {
                        hex = "\\u" + hex;
                        currentCluster += hex;
                        System.out.println("Hello integer tempstr true if ......" + hex + " character" + charArray[i]);
                    } else {
                        // Otherwise the finished cluster is stored and a new one begins with this
                        // letter.
                        strArray.add(currentCluster);
                        hex = "\\u" + hex;
                        currentCluster = hex;
                        System.out.println("Hello integer tempstr true else......" + hex + " character" + charArray[i]);
                    }
                } else {
                    System.out.println("if i > 0 = false");
                    hex = "\\u" + hex;
                    currentCluster = hex;
                    System.out.println("Hello integer tempstr false else......" + hex + " character" + charArray[i]);
                }
            }


            // The last character flushes the current cluster, since no later letter will.
            if (i == (charArray.length - 1)) {
                System.out.println("Hello : add : " + strArray + "  " + currentCluster);
                strArray.add(currentCluster);
            }

        }

        System.out.println("Hello......" + charArray.length + "\t" + strArray.size() + strArray);


        String[] stringArrayUnicodeText = new String[strArray.size()];
        int increment = 0;
        for (Object s : strArray) {
            String changeUnicodeStr = s.toString().split(" ")[0];

            String[] arr = changeUnicodeStr.replace("\\", "").split("u");

            String text = "";
            for (int i = 1; i < arr.length; i++) {
                int hexVal = Integer.parseInt(arr[i], 16);
                text += (char) hexVal;
            }
             stringArrayUnicodeText[increment] = text;
            increment++;
        }

        return stringArrayUnicodeText;
    }
    // Get Random number between two ranges
    public int setCorrectRandomly() {

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        Random rn = new Random();
        // With 5 slots, maximum is 4, range is 5 and the result is 0 to 4.
        int range = maximum - minimum + 1;
        int randomNum = rn.nextInt(range) + minimum;
        return randomNum;
    }

    /////////////Play Sound/////////////
     public void PlaySound() {
        // A fresh player per call, so sounds from quick taps overlap instead of cutting each other
        // off.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // button.mp3 is read from the app's assets; the offset and length select the file's
            // bytes within the asset descriptor.
            AssetFileDescriptor descriptor = getAssets().openFd("button.mp3");
            mediaPlayer.reset();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();

            mediaPlayer.prepare();
            mediaPlayer.start();
            // Each player releases itself once playback ends.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        } catch (IOException e) {
            // If opening or preparing fails, the player is released at once.
            System.out.println("PLay error : " + e);
            mediaPlayer.release();

        }
    }

    /**
     * Logs a free-coins event and opens DownloadAppsList.
     */
    public void GetFreeCoins(View view) {

           PlaySound();
           FlurryAgent.logEvent(getResources().getString(R.string.free_coins2));
          Intent i = new Intent(GuessPaheli.this, DownloadAppsList.class);
           startActivity(i);
       }

     /////SELECT WHICH OPTION TO EXECUTE///////
    @Override
    public void performAction(int ActionNumber)
      {
        // The cases match the "title" values the hint buttons put into the dialog arguments. 0
        // reveals one letter for 20 coins, 1 removes one wrong letter for 20, 2 completes the
        // answer for 100, and 3 opens the free coins (DownloadAppsList).
        switch(ActionNumber)
        {
            case 0:
                // Each paid option reads the stored balance, subtracts the price and stores it
                // before running the hint, so the cached mCoinsCount matches storage.
                mCoinsCount = sharedPreferenceManager.getIntLevel("coins");
                mCoinsCount = mCoinsCount - 20;
                  sharedPreferenceManager.setInt("coins", mCoinsCount);
                  System.out.println("SELECTED LANGUAGE : " + SELECTED_LANGUAGE);
                RevealCorrectMethod();
                break;
            case 1:
            {
                mCoinsCount = sharedPreferenceManager.getIntLevel("coins");
                mCoinsCount = mCoinsCount - 20;
                sharedPreferenceManager.setInt("coins", mCoinsCount);
                RemoveWrongMethod();

                break;
            }

            case 2:
            {
                mCoinsCount = sharedPreferenceManager.getIntLevel("coins");
                mCoinsCount = mCoinsCount -100;
                sharedPreferenceManager.setInt("coins", mCoinsCount);

                RevealCompleteMethod();
                break;
            }

            case 3:
            {
                FlurryAgent.logEvent(getResources().getString(R.string.enough_Y));
                   Intent i = new Intent(GuessPaheli.this, DownloadAppsList.class);
                  startActivity(i);
               }
           }
        // Refreshes the coin display; for option 3 it shows the cached balance unchanged.
        setCoins(mCoinsCount);
     }

    /**
     * Runs after onCreate and on each return to this screen: grants any pending reward, then
     * reloads and shows the balance.
     */
    @Override
    protected void onResume() {

        super.onResume();
       String pkg = sharedPreferenceManager.getString("d_pkg");
        System.out.println("package name : " + pkg);
        // A non-empty "d_pkg" earns 80 coins; clearing it right after means each stored value is
        // rewarded once.
        if (!(pkg.equals(""))) {
            mCoinsCount = sharedPreferenceManager.getInt("coins");
             mCoinsCount = mCoinsCount + 80;
            sharedPreferenceManager.setInt("coins", mCoinsCount);
            sharedPreferenceManager.setString("d_pkg", "");
        }
        // Reloads the balance so the hint thresholds use the current value.
        mCoinsCount = sharedPreferenceManager.getIntLevel("coins");
        setCoins(mCoinsCount);

    }

}
