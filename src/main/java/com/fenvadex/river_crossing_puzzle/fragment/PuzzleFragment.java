/*
 * Runs one level of a matchstick-equation puzzle inside PuzzleActivity. The level number chosen by
 * the activity picks a layout, one or two target stick arrangements and a placement limit. The
 * sticks on screen are mirrored into a boolean array: entries 0 to 20 are segment slots and entry
 * 21 is the sign. Each tap moves a stick between a board slot (or the sign) and one or two spare
 * slots, and each placement is scored by compareArrays against the targets. A full match advances
 * the activity's level, shows a success dialog and stores progress through
 * SharedPreferenceManager, while running out of placements shows a game-over dialog. The
 * activity's position, infoCntr, moves and level TextViews and its info button are shared state
 * that this code both reads and writes.
 */
package com.fenvadex.river_crossing_puzzle.fragment;

import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.PuzzleActivity;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;
import com.fenvadex.river_crossing_puzzle.utils.CustomDialog;
import com.fenvadex.river_crossing_puzzle.utils.HintDialog;
import com.fenvadex.river_crossing_puzzle.utils.LevelsArray;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fragment that is also the single click listener for every segment slot, the sign and both spare
 * slots, so all puzzle input arrives through onClick and is told apart by view id.
 */
public class PuzzleFragment extends Fragment implements OnClickListener {

    /**
     * Views for three seven-segment digits (left, middle, right), the sign and two spare slots. A
     * slot counts as holding a stick exactly when its drawable is non-null, which is the test used
     * by both onClick and fillArrays.
     */
    ImageView left_top, left_leftTop, left_rightTop, left_middle, left_leftBottom,
            Sign, extra_stick, extra_stick1, left_rightBottom, left_bottom,
            middle_top, middle_leftTop, middle_leftBottom, middle_middle, middle_bottom, middle_rightTop, middle_rightBottom,
            right_top, right_leftTop, right_leftBottom, right_middle, right_bottom, right_rightTop, right_rightBottom;

    int position; // Level position
    boolean[] levelArray; // It will fill current arrangement of sticks

    boolean[] levelCompleteArray_1; // Level's Winning Arrangement depending upon level
    boolean[] levelCompleteArray_2;  // Level's Winning Arrangement depending upon level

    /**
     * Placements allowed on this level. The level switch in onCreateView overwrites the default of
     * 1 for each of levels 1 to 50.
     */
    int numberOfMoves = 1;
    /**
     * Spare sticks the level allows: 2 for levels 31 to 46, otherwise 1. It is read only when
     * choosing the hint text.
     */
    int numberOfStick;

    /**
     * True while extra_stick holds a lifted stick. Both flags start false, so on a fresh level a
     * stick must be lifted before any can be placed.
     */
    boolean extraStick = false;
    /**
     * True while extra_stick1, the second spare that is shown only on levels 31 to 46, holds a
     * lifted stick.
     */
    boolean extraStick1 = false;
    SharedPreferenceManager sfm;
    /**
     * Dialogs are created anew for each hint or result and shown through the activity's
     * FragmentManager under the tag "dialog".
     */
    private CustomDialog dialog;
    private HintDialog hint_dialog;
    FragmentManager manager;
    /**
     * Length of the first target array. compareArrays treats the level as solved only when its
     * count of matching entries equals this.
     */
    int arraySize;
    /**
     * Layout resource chosen by the level switch and inflated afterwards. It stays 0 when the
     * switch matches no case.
     */
    int load_layout;
    TextView moves_text, level_text;
    /**
     * Hint shown both automatically on first entry and from the activity's info button, chosen
     * after the level kind is known.
     */
    String hint_text;
    String[] hint_array;
    private Handler handler = new Handler();

    // Texts
    private String GAMEOVER_TEXT;
    private String CONGRATULATIONS_TEXT;

    /**
     * Placements made so far on this level. compareArrays increments it and resets it to 0 only on
     * game over.
     */
    int moveCount = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The level comes from the activity, so this fragment must be attached to a
        // PuzzleActivity; otherwise the cast throws.
        position = ((PuzzleActivity) getActivity()).position;
        System.out.println("Position "+position);
        // Hint strings are indexed by level kind; indices 0, 1 and 2 are used below.
        hint_array = getResources().getStringArray(R.array.hint_array);
        // Dialog titles are read once here, while the fragment is attached, for later use in
        // compareArrays.
        GAMEOVER_TEXT = getString(R.string.gameover);
        CONGRATULATIONS_TEXT = getString(R.string.congratulations);

        // Spare count by level range: up to 30 allows one, 31 to 46 allows two, and anything above
        // 46 allows one again.
        if (position <= 30) {
            numberOfStick = 1;
        } else if (position > 30 && position <= 46) {
            numberOfStick = 2;
        } else {
            numberOfStick = 1;
        }

        // Each level sets its layout, its target arrangement or two equally valid ones, and its
        // placement limit. Levels 1 to 15 and 31 to 46 allow 2 placements; levels 16 to 30 and 47
        // to 50 allow 1.
        switch (position) {
            case 1:
                // Level 1 accepts either of two arrangements, so the three-argument overload
                // stores both and compareArrays tries each.
                loadLayoutAndArray(R.layout.puzzle01, LevelsArray.level01_1, LevelsArray.level01_2);
                numberOfMoves = 2;
                break;
            case 2:
                loadLayoutAndArray(R.layout.puzzle02, LevelsArray.level02);
                numberOfMoves = 2;
                break;
            case 3:
                loadLayoutAndArray(R.layout.puzzle03, LevelsArray.level03);
                numberOfMoves = 2;
                break;
            case 4:
                loadLayoutAndArray(R.layout.puzzle04, LevelsArray.level04_1, LevelsArray.level04_2);
                numberOfMoves = 2;
                break;

            case 5:
                loadLayoutAndArray(R.layout.puzzle05, LevelsArray.level05);
                numberOfMoves = 2;
                break;

            case 6:
                loadLayoutAndArray(R.layout.puzzle06, LevelsArray.level06_1, LevelsArray.level06_2);
                numberOfMoves = 2;
                break;

            case 7:
                loadLayoutAndArray(R.layout.puzzle07, LevelsArray.level07);
                numberOfMoves = 2;
                break;

            case 8:
                loadLayoutAndArray(R.layout.puzzle08, LevelsArray.level08_1, LevelsArray.level08_2);
                numberOfMoves = 2;
                break;

            case 9:
                loadLayoutAndArray(R.layout.puzzle09, LevelsArray.level09_1, LevelsArray.level09_2);
                numberOfMoves = 2;
                break;

            case 10:
                loadLayoutAndArray(R.layout.puzzle10, LevelsArray.level010);
                numberOfMoves = 2;
                break;

            case 11:
                loadLayoutAndArray(R.layout.puzzle11, LevelsArray.level011);
                numberOfMoves = 2;
                break;

            case 12:
                loadLayoutAndArray(R.layout.puzzle12, LevelsArray.level012);
                numberOfMoves = 2;
                break;

            case 13:
                loadLayoutAndArray(R.layout.puzzle13, LevelsArray.level013_1, LevelsArray.level013_2);
                numberOfMoves = 2;
                break;

            case 14:
                loadLayoutAndArray(R.layout.puzzle14, LevelsArray.level014);
                numberOfMoves = 2;
                break;

            case 15:
                loadLayoutAndArray(R.layout.puzzle15, LevelsArray.level015);
                numberOfMoves = 2;
                break;

            case 16:
                loadLayoutAndArray(R.layout.puzzle16, LevelsArray.level016);
                numberOfMoves = 1;
                break;

            case 17:
                loadLayoutAndArray(R.layout.puzzle17, LevelsArray.level017);
                numberOfMoves = 1;
                break;

            case 18:
                loadLayoutAndArray(R.layout.puzzle18, LevelsArray.level018);
                numberOfMoves = 1;
                break;

            case 19:
                loadLayoutAndArray(R.layout.puzzle19, LevelsArray.level019);
                numberOfMoves = 1;
                break;

            case 20:
                loadLayoutAndArray(R.layout.puzzle20, LevelsArray.level020);
                numberOfMoves = 1;
                break;

            case 21:
                loadLayoutAndArray(R.layout.puzzle21, LevelsArray.level021);
                numberOfMoves = 1;
                break;

            case 22:
                loadLayoutAndArray(R.layout.puzzle22, LevelsArray.level022);
                numberOfMoves = 1;
                break;

            case 23:
                loadLayoutAndArray(R.layout.puzzle23, LevelsArray.level023);
                numberOfMoves = 1;
                break;

            case 24:
                loadLayoutAndArray(R.layout.puzzle24, LevelsArray.level024);
                numberOfMoves = 1;
                break;

            case 25:
                loadLayoutAndArray(R.layout.puzzle25, LevelsArray.level025);
                numberOfMoves = 1;
                break;

            case 26:
                loadLayoutAndArray(R.layout.puzzle26, LevelsArray.level026);
                numberOfMoves = 1;
                break;

            case 27:
                loadLayoutAndArray(R.layout.puzzle27, LevelsArray.level027_1, LevelsArray.level027_2);
                numberOfMoves = 1;
                break;

            case 28:
                loadLayoutAndArray(R.layout.puzzle28, LevelsArray.level028);
                numberOfMoves = 1;
                break;

            case 29:
                loadLayoutAndArray(R.layout.puzzle29, LevelsArray.level029);
                numberOfMoves = 1;
                break;

            case 30:
                loadLayoutAndArray(R.layout.puzzle30, LevelsArray.level030);
                numberOfMoves = 1;
                break;

            case 31:
                loadLayoutAndArray(R.layout.puzzle31, LevelsArray.level031);
                numberOfMoves = 2;
                break;

            case 32:
                loadLayoutAndArray(R.layout.puzzle32, LevelsArray.level032_1, LevelsArray.level032_2);
                numberOfMoves = 2;
                break;

            case 33:
                loadLayoutAndArray(R.layout.puzzle33, LevelsArray.level033);
                numberOfMoves = 2;
                break;

            case 34:
                loadLayoutAndArray(R.layout.puzzle34, LevelsArray.level034_1, LevelsArray.level034_2);
                numberOfMoves = 2;
                break;

            case 35:
                loadLayoutAndArray(R.layout.puzzle35, LevelsArray.level035);
                numberOfMoves = 2;
                break;

            case 36:
                loadLayoutAndArray(R.layout.puzzle36, LevelsArray.level036);
                numberOfMoves = 2;
                break;

            case 37:
                loadLayoutAndArray(R.layout.puzzle37, LevelsArray.level037);
                numberOfMoves = 2;
                break;

            case 38:
                loadLayoutAndArray(R.layout.puzzle38, LevelsArray.level038_1, LevelsArray.level038_2);
                numberOfMoves = 2;
                break;

            case 39:
                loadLayoutAndArray(R.layout.puzzle39, LevelsArray.level039_1, LevelsArray.level039_2);
                numberOfMoves = 2;
                break;

            case 40:
                loadLayoutAndArray(R.layout.puzzle40, LevelsArray.level040);
                numberOfMoves = 2;
                break;

            case 41:
                loadLayoutAndArray(R.layout.puzzle41, LevelsArray.level041);
                numberOfMoves = 2;
                break;

            case 42:
                loadLayoutAndArray(R.layout.puzzle42, LevelsArray.level042);
                numberOfMoves = 2;
                break;

            case 43:
                loadLayoutAndArray(R.layout.puzzle43, LevelsArray.level043);
                numberOfMoves = 2;
                break;

            case 44:
                loadLayoutAndArray(R.layout.puzzle44, LevelsArray.level044_1, LevelsArray.level044_2);
                numberOfMoves = 2;
                break;

            case 45:
                loadLayoutAndArray(R.layout.puzzle45, LevelsArray.level045);
                numberOfMoves = 2;
                break;

            case 46:
                loadLayoutAndArray(R.layout.puzzle46, LevelsArray.level046);
                numberOfMoves = 2;
                break;

            case 47:
                loadLayoutAndArray(R.layout.puzzle47, LevelsArray.level047);
                numberOfMoves = 1;
                break;

            case 48:
                loadLayoutAndArray(R.layout.puzzle48, LevelsArray.level048);
                numberOfMoves = 1;
                break;

            case 49:
                loadLayoutAndArray(R.layout.puzzle49, LevelsArray.level049);
                numberOfMoves = 1;
                break;

            case 50:
                loadLayoutAndArray(R.layout.puzzle50, LevelsArray.level050);
                numberOfMoves = 1;
                break;

        }

        // Inflates whichever layout the switch chose; every later lookup depends on this view.
        View rootView = inflater.inflate(load_layout, container, false);
        // Progress store used by compareArrays to record the highest level reached.
        sfm = new SharedPreferenceManager(getActivity());
        // Find all imageviews
        initViews(rootView);
        // Set all imageviews click listeners
        setClickListeners();
        // For some levels sign is represented by 2 sticks so set tag to the sign imageview
        setImageViewTags(position);

        // Must run after initViews and setImageViewTags. It reads each slot's drawable and casts
        // Sign's tag to int, and that cast throws if the tag was never set.
        fillArrays();  // Find the array of existing stick arrangement
        // The moves and level TextViews belong to the activity, so this fragment writes into the
        // activity's header rather than its own layout.
        moves_text = ((PuzzleActivity) getActivity()).movesText;
        level_text = ((PuzzleActivity) getActivity()).levelText;

        level_text.setText(getActivity().getString(R.string.level) + " " + setHindiNumbers(position));
        // Shows placements used over placements allowed, for example 0/2 on level 1, with each
        // number's digits converted by setHindiNumbers.
        moves_text.setText(setHindiNumbers(moveCount) + "/" + setHindiNumbers(numberOfMoves));

        // Chooses the hint by level kind: index 0 for two placements with one spare, index 2 for
        // two placements with two spares, and index 1 for one placement with one spare. The
        // combination of one placement with two spares does not arise among levels 1 to 50.
        if (numberOfMoves == 2 && numberOfStick == 1) {
            hint_text = hint_array[0];
        } else if (numberOfMoves == 2 && numberOfStick == 2) {
            hint_text = hint_array[2];
        } else if (numberOfMoves == 1 && numberOfStick == 1) {
            hint_text = hint_array[1];
        }

        // An infoCntr of 0 means this level's hint has not been shown yet. The hint is shown once
        // automatically and the flag is set to 1; a win in compareArrays sets it back to 0, so the
        // next level shows its hint too.
        if (((PuzzleActivity) getActivity()).infoCntr == 0) {
            manager = getActivity().getFragmentManager();
            hint_dialog = new HintDialog();
            Bundle b = new Bundle();
            b.putString("text", hint_text);
            hint_dialog.setArguments(b);
            hint_dialog.show(manager, "dialog");
            ((PuzzleActivity) getActivity()).infoCntr = 1;
        }
        ((PuzzleActivity) getActivity()).buttonInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                manager = getActivity().getFragmentManager();
                hint_dialog = new HintDialog();
                Bundle b = new Bundle();
                b.putString("text", hint_text);
                hint_dialog.setArguments(b);
                hint_dialog.show(manager, "dialog");
            }
        });
        return rootView;
    }


    /**
     * Records on Sign's tag whether the level starts with a plus or an equals sign drawn as
     * matchsticktop. The tag, not the drawable, is what fillArrays and the Sign case in onClick
     * read. Levels 31 to 46 also make extra_stick1 visible, and the move helpers use that second
     * spare only while it is visible.
     */
    private void setImageViewTags(int position) {

        if (position == 1) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 2) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 3) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 4) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 5) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 6) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 7) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 8) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 9) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 10) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 11) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 12) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 13) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 14) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 15) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 16) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 17) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 18) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 19) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 20) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 21) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 22) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 23) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 24) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 25) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 26) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 27) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 28) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 29) {
            Sign.setTag(R.drawable.matchsticktop);
        } else if (position == 30) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 31) {
            Sign.setTag(R.drawable.plus);
            // Revealing extra_stick1 is what lets extraStickFalse and the Sign case hold a second
            // lifted stick on this level.
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 32) {
            Sign.setTag(R.drawable.plus);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 33) {
            Sign.setTag(R.drawable.matchsticktop);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 34) {
            Sign.setTag(R.drawable.matchsticktop);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 35) {
            Sign.setTag(R.drawable.matchsticktop);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 36) {
            Sign.setTag(R.drawable.plus);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 37) {
            Sign.setTag(R.drawable.matchsticktop);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 38) {
            Sign.setTag(R.drawable.plus);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 39) {
            Sign.setTag(R.drawable.plus);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 40) {
            Sign.setTag(R.drawable.matchsticktop);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 41) {
            Sign.setTag(R.drawable.plus);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 42) {
            Sign.setTag(R.drawable.plus);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 43) {
            Sign.setTag(R.drawable.matchsticktop);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 44) {
            Sign.setTag(R.drawable.plus);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 45) {
            Sign.setTag(R.drawable.plus);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 46) {
            Sign.setTag(R.drawable.plus);
            extra_stick1.setVisibility(View.VISIBLE);
        } else if (position == 47) {
            // From level 47 on, extra_stick1 is not made visible, so only extra_stick serves as a
            // spare.
            Sign.setTag(R.drawable.plus);
        } else if (position == 48) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 49) {
            Sign.setTag(R.drawable.plus);
        } else if (position == 50) {
            Sign.setTag(R.drawable.matchsticktop);
        }


    }

    /**
     * Single-target level: levelCompleteArray_2 stays null, and that null is what makes
     * compareArrays check only the first arrangement.
     */
    public void loadLayoutAndArray(int layout, boolean[] array) {
        load_layout = layout;
        arraySize = array.length;
        levelCompleteArray_1 = array;
    }

    /**
     * Two-target level: arraySize is taken from array1, and compareArrays compares the count from
     * either array with that size, so both arrays are expected to be the same length.
     */
    public void loadLayoutAndArray(int layout, boolean[] array1, boolean[] array2) {
        load_layout = layout;
        arraySize = array1.length;
        levelCompleteArray_1 = array1;
        levelCompleteArray_2 = array2;
    }

    /**
     * Builds levelArray from what the inflated layout shows. The index order here must match the
     * order used in every LevelsArray target, because compareArrays compares entry by entry.
     */
    private void fillArrays() {
        // Sized from the target array, while the steps below write indices 0 to 21, so each target
        // must have at least 22 entries.
        levelArray = new boolean[arraySize];

        // Here depending upon current arrangment array will be filled... True means stick is present at that point
        // and False means stick isn't present at that point.
        if (left_top.getDrawable() != null) {
            // Indices 0 to 6 hold the left digit in the order top, leftTop, leftBottom, middle,
            // bottom, rightTop, rightBottom, which is not the order of the view fields.
            levelArray[0] = true;
        } else {
            levelArray[0] = false;
        }

        if (left_leftTop.getDrawable() != null) {
            levelArray[1] = true;
        } else {
            levelArray[1] = false;
        }

        if (left_leftBottom.getDrawable() != null) {
            levelArray[2] = true;
        } else {
            levelArray[2] = false;
        }

        if (left_middle.getDrawable() != null) {
            levelArray[3] = true;
        } else {
            levelArray[3] = false;
        }

        if (left_bottom.getDrawable() != null) {
            levelArray[4] = true;
        } else {
            levelArray[4] = false;
        }

        if (left_rightTop.getDrawable() != null) {
            levelArray[5] = true;
        } else {
            levelArray[5] = false;
        }

        if (left_rightBottom.getDrawable() != null) {
            levelArray[6] = true;
        } else {
            levelArray[6] = false;
        }

        // Indices 7 to 13 hold the right digit, in the same segment order as the left.
        if (right_top.getDrawable() != null) {
            levelArray[7] = true;
        } else {
            levelArray[7] = false;
        }

        if (right_leftTop.getDrawable() != null) {
            levelArray[8] = true;
        } else {
            levelArray[8] = false;
        }

        if (right_leftBottom.getDrawable() != null) {
            levelArray[9] = true;
        } else {
            levelArray[9] = false;
        }

        if (right_middle.getDrawable() != null) {
            levelArray[10] = true;
        } else {
            levelArray[10] = false;
        }

        if (right_bottom.getDrawable() != null) {
            levelArray[11] = true;
        } else {
            levelArray[11] = false;
        }

        if (right_rightTop.getDrawable() != null) {
            levelArray[12] = true;
        } else {
            levelArray[12] = false;
        }

        if (right_rightBottom.getDrawable() != null) {
            levelArray[13] = true;
        } else {
            levelArray[13] = false;
        }

        // Indices 14 to 20 hold the middle digit, again in the same segment order, so the middle
        // digit comes after the right one in the array.
        if (middle_top.getDrawable() != null) {
            levelArray[14] = true;
        } else {
            levelArray[14] = false;
        }

        if (middle_leftTop.getDrawable() != null) {
            levelArray[15] = true;
        } else {
            levelArray[15] = false;
        }

        if (middle_leftBottom.getDrawable() != null) {
            levelArray[16] = true;
        } else {
            levelArray[16] = false;
        }

        if (middle_middle.getDrawable() != null) {
            levelArray[17] = true;
        } else {
            levelArray[17] = false;
        }

        if (middle_bottom.getDrawable() != null) {
            levelArray[18] = true;
        } else {
            levelArray[18] = false;
        }

        if (middle_rightTop.getDrawable() != null) {
            levelArray[19] = true;
        } else {
            levelArray[19] = false;
        }

        if (middle_rightBottom.getDrawable() != null) {
            levelArray[20] = true;
        } else {
            levelArray[20] = false;
        }

        // The sign is read from its tag; true means plus and false means the equals drawn as
        // matchsticktop.
        if ((int) Sign.getTag() == R.drawable.plus) {
            levelArray[21] = true; // True means it is plus sign, false means it is equal to sign
        } else {
            levelArray[21] = false;
        }
    }

    /************************************
     * Reference of buttons and ImageViews
     *************************************/
    private void initViews(View rootView) {
        // Looks up every slot by id. Each id must exist in every puzzle layout, because the
        // following steps call methods on all of these views.
        left_top = rootView.findViewById(R.id.left_top);
        left_leftTop = rootView.findViewById(R.id.left_leftTop);
        left_rightTop = rootView.findViewById(R.id.left_rightTop);
        left_middle = rootView.findViewById(R.id.left_middle);
        left_leftBottom = rootView.findViewById(R.id.left_leftBottom);
        left_rightBottom = rootView.findViewById(R.id.left_rightBottom);
        left_bottom = rootView.findViewById(R.id.left_bottom);

        middle_top = rootView.findViewById(R.id.middle_top);
        middle_leftTop = rootView.findViewById(R.id.middle_leftTop);
        middle_leftBottom = rootView.findViewById(R.id.middle_leftBottom);
        middle_middle = rootView.findViewById(R.id.middle_middle);
        middle_bottom = rootView.findViewById(R.id.middle_bottom);
        middle_rightTop = rootView.findViewById(R.id.middle_rightTop);
        middle_rightBottom = rootView.findViewById(R.id.middle_rightBottom);

        right_top = rootView.findViewById(R.id.right_top);
        right_leftTop = rootView.findViewById(R.id.right_leftTop);
        right_leftBottom = rootView.findViewById(R.id.right_leftBottom);
        right_middle = rootView.findViewById(R.id.right_middle);
        right_bottom = rootView.findViewById(R.id.right_bottom);
        right_rightTop = rootView.findViewById(R.id.right_rightTop);
        right_rightBottom = rootView.findViewById(R.id.right_rightBottom);

        Sign = rootView.findViewById(R.id.Sign);
        extra_stick = rootView.findViewById(R.id.extra_stick);
        extra_stick1 = rootView.findViewById(R.id.extra_stick1);

    }

    // Listeners for ImageViews
    private void setClickListeners() {
        // Registers this fragment for every view. Clicks on extra_stick and extra_stick1 match no
        // case in onClick, so tapping a spare does nothing.
        left_top.setOnClickListener(this);
        left_leftTop.setOnClickListener(this);
        left_rightTop.setOnClickListener(this);
        left_middle.setOnClickListener(this);
        left_leftBottom.setOnClickListener(this);
        left_rightBottom.setOnClickListener(this);
        left_bottom.setOnClickListener(this);

        middle_top.setOnClickListener(this);
        middle_leftTop.setOnClickListener(this);
        middle_leftBottom.setOnClickListener(this);
        middle_middle.setOnClickListener(this);
        middle_bottom.setOnClickListener(this);
        middle_rightTop.setOnClickListener(this);
        middle_rightBottom.setOnClickListener(this);

        right_top.setOnClickListener(this);
        right_leftTop.setOnClickListener(this);
        right_leftBottom.setOnClickListener(this);
        right_middle.setOnClickListener(this);
        right_bottom.setOnClickListener(this);
        right_rightTop.setOnClickListener(this);
        right_rightBottom.setOnClickListener(this);

        Sign.setOnClickListener(this);
        extra_stick.setOnClickListener(this);
        extra_stick1.setOnClickListener(this);

    }

    /************************************
     * End of reference of buttons and ImageViews
     *************************************/

    @Override
    public void onClick(View v) {

        // An empty slot calls extraStickTrue to place a held stick there, and a filled slot calls
        // extraStickFalse to lift its stick into a spare. When placed, vertical segments get
        // matchstickright and horizontal ones matchsticktop, while a lifted stick always shows as
        // matchsticktop in the spare.
        switch (v.getId()) {
            case R.id.left_top:
                if (left_top.getDrawable() == null) {
                    // The index passed is this slot's entry in levelArray, matching the order set
                    // in fillArrays.
                    extraStickTrue(left_top, R.drawable.matchsticktop, 0);
                } else {
                    extraStickFalse(left_top, R.drawable.matchsticktop, 0);
                }
                break;
            case R.id.left_leftTop:
                if (left_leftTop.getDrawable() == null) {
                    extraStickTrue(left_leftTop, R.drawable.matchstickright, 1);
                } else {
                    extraStickFalse(left_leftTop, R.drawable.matchsticktop, 1);
                }
                break;
            case R.id.left_rightTop:
                if (left_rightTop.getDrawable() == null) {
                    extraStickTrue(left_rightTop, R.drawable.matchstickright, 5);
                } else {
                    extraStickFalse(left_rightTop, R.drawable.matchsticktop, 5);
                }
                break;
            case R.id.left_middle:
                if (left_middle.getDrawable() == null) {
                    extraStickTrue(left_middle, R.drawable.matchsticktop, 3);
                } else {
                    extraStickFalse(left_middle, R.drawable.matchsticktop, 3);
                }
                break;
            case R.id.left_leftBottom:
                if (left_leftBottom.getDrawable() == null) {
                    extraStickTrue(left_leftBottom, R.drawable.matchstickright, 2);
                } else {
                    extraStickFalse(left_leftBottom, R.drawable.matchsticktop, 2);
                }
                break;
            case R.id.left_rightBottom:
                if (left_rightBottom.getDrawable() == null) {
                    extraStickTrue(left_rightBottom, R.drawable.matchstickright, 6);
                } else {
                    extraStickFalse(left_rightBottom, R.drawable.matchsticktop, 6);
                }
                break;
            case R.id.left_bottom:
                if (left_bottom.getDrawable() == null) {
                    extraStickTrue(left_bottom, R.drawable.matchsticktop, 4);
                } else {
                    extraStickFalse(left_bottom, R.drawable.matchsticktop, 4);
                }
                break;
            // Taking a stick from a plus turns it into the equals drawn as matchsticktop and
            // clears levelArray[21]. Returning a held stick to an equals restores the plus, sets
            // levelArray[21] and, like any other placement, is scored by compareArrays.
            case R.id.Sign:
                if ((int) Sign.getTag() == R.drawable.plus) {
                    // As in extraStickFalse, the second spare is filled first when it is visible
                    // and empty. If both spares are full, the sign stays unchanged.
                    if (extra_stick1.getVisibility() == View.VISIBLE && !extraStick1) {
                        extraStick1 = true;
                        extra_stick1.setImageResource(R.drawable.matchsticktop);
                        Sign.setImageResource(R.drawable.matchsticktop);
                        Sign.setTag(R.drawable.matchsticktop);
                        levelArray[21] = false;
                    } else {
                        if (!extraStick) {
                            extraStick = true;
                            extra_stick.setImageResource(R.drawable.matchsticktop);
                            Sign.setImageResource(R.drawable.matchsticktop);
                            Sign.setTag(R.drawable.matchsticktop);
                            levelArray[21] = false;
                        }
                    }
                } else {
                    // Takes the stick back from extra_stick1 first, then from extra_stick. With no
                    // held stick the tap is ignored and no move is counted.
                    if (extra_stick1.getVisibility() == View.VISIBLE && extraStick1) {
                        extraStick1 = false;
                        extra_stick1.setImageResource(0);
                        Sign.setImageResource(R.drawable.plus);
                        Sign.setTag(R.drawable.plus);
                        levelArray[21] = true;
                        compareArrays();
                    } else {
                        if (extraStick) {
                            extraStick = false;
                            extra_stick.setImageResource(0);
                            Sign.setImageResource(R.drawable.plus);
                            Sign.setTag(R.drawable.plus);
                            levelArray[21] = true;
                            compareArrays();
                        }
                    }
                }
                break;

            // Middle-digit slots use indices 14 to 20.
            case R.id.middle_top:
                if (middle_top.getDrawable() == null) {
                    extraStickTrue(middle_top, R.drawable.matchsticktop, 14);
                } else {
                    extraStickFalse(middle_top, R.drawable.matchsticktop, 14);
                }
                break;
            case R.id.middle_leftTop:
                if (middle_leftTop.getDrawable() == null) {
                    extraStickTrue(middle_leftTop, R.drawable.matchstickright, 15);
                } else {
                    extraStickFalse(middle_leftTop, R.drawable.matchsticktop, 15);
                }
                break;
            case R.id.middle_rightTop:
                if (middle_rightTop.getDrawable() == null) {
                    extraStickTrue(middle_rightTop, R.drawable.matchstickright, 19);
                } else {
                    extraStickFalse(middle_rightTop, R.drawable.matchsticktop, 19);
                }
                break;
            case R.id.middle_middle:
                if (middle_middle.getDrawable() == null) {
                    extraStickTrue(middle_middle, R.drawable.matchsticktop, 17);
                } else {
                    extraStickFalse(middle_middle, R.drawable.matchsticktop, 17);
                }
                break;
            case R.id.middle_leftBottom:
                if (middle_leftBottom.getDrawable() == null) {
                    extraStickTrue(middle_leftBottom, R.drawable.matchstickright, 16);
                } else {
                    extraStickFalse(middle_leftBottom, R.drawable.matchsticktop, 16);
                }
                break;
            case R.id.middle_rightBottom:
                if (middle_rightBottom.getDrawable() == null) {
                    extraStickTrue(middle_rightBottom, R.drawable.matchstickright, 20);
                } else {
                    extraStickFalse(middle_rightBottom, R.drawable.matchsticktop, 20);
                }
                break;

            case R.id.middle_bottom:
                if (middle_bottom.getDrawable() == null) {
                    extraStickTrue(middle_bottom, R.drawable.matchsticktop, 18);
                } else {
                    extraStickFalse(middle_bottom, R.drawable.matchsticktop, 18);
                }
                break;


            // Right-digit slots use indices 7 to 13.
            case R.id.right_top:
                if (right_top.getDrawable() == null) {
                    extraStickTrue(right_top, R.drawable.matchsticktop, 7);
                } else {
                    extraStickFalse(right_top, R.drawable.matchsticktop, 7);
                }
                break;
            case R.id.right_leftTop:
                if (right_leftTop.getDrawable() == null) {
                    extraStickTrue(right_leftTop, R.drawable.matchstickright, 8);
                } else {
                    extraStickFalse(right_leftTop, R.drawable.matchsticktop, 8);
                }
                break;
            case R.id.right_rightTop:
                if (right_rightTop.getDrawable() == null) {
                    extraStickTrue(right_rightTop, R.drawable.matchstickright, 12);
                } else {
                    extraStickFalse(right_rightTop, R.drawable.matchsticktop, 12);
                }
                break;
            case R.id.right_middle:
                if (right_middle.getDrawable() == null) {
                    extraStickTrue(right_middle, R.drawable.matchsticktop, 10);
                } else {
                    extraStickFalse(right_middle, R.drawable.matchsticktop, 10);
                }
                break;
            case R.id.right_leftBottom:
                if (right_leftBottom.getDrawable() == null) {
                    extraStickTrue(right_leftBottom, R.drawable.matchstickright, 9);
                } else {
                    extraStickFalse(right_leftBottom, R.drawable.matchsticktop, 9);
                }
                break;
            case R.id.right_rightBottom:
                if (right_rightBottom.getDrawable() == null) {
                    extraStickTrue(right_rightBottom, R.drawable.matchstickright, 13);
                } else {
                    extraStickFalse(right_rightBottom, R.drawable.matchsticktop, 13);
                }
                break;

            case R.id.right_bottom:
                if (right_bottom.getDrawable() == null) {
                    extraStickTrue(right_bottom, R.drawable.matchsticktop, 11);
                } else {
                    extraStickFalse(right_bottom, R.drawable.matchsticktop, 11);
                }
                break;
        }
    }

    /**
     * Lifts the stick from a board slot into a free spare. Lifting never calls compareArrays, so
     * only placements use up moves. Example on a one-spare level: extraStick becomes true,
     * extra_stick shows the stick, the slot is cleared and its entry set false. A second lift
     * before any placement finds extraStick true and is ignored.
     */
    private void extraStickFalse(ImageView imageview, int setImage, int arrayIndex) {
        // The second spare is preferred whenever it is visible and empty, so on two-spare levels
        // the first lifted stick goes there.
        if (extra_stick1.getVisibility() == View.VISIBLE && !extraStick1) {
            extraStick1 = true;
            extra_stick1.setImageResource(setImage);
            imageview.setImageResource(0);
            levelArray[arrayIndex] = false;
        } else {
            if (!extraStick) {
                extraStick = true;
                extra_stick.setImageResource(setImage);
                imageview.setImageResource(0);
                levelArray[arrayIndex] = false;
            }
        }
    }

    /**
     * Places a held stick in an empty slot and scores the result. With nothing held the tap does
     * nothing, so sticks only move between slots and spares and their total never changes.
     */
    private void extraStickTrue(ImageView imageview, int setImage, int arrayIndex) {
        // Takes from extra_stick1 before extra_stick, the reverse of the order in which
        // extraStickFalse fills them when both are used.
        if (extra_stick1.getVisibility() == View.VISIBLE && extraStick1) {
            extraStick1 = false;
            extra_stick1.setImageResource(0);
            imageview.setImageResource(setImage);
            levelArray[arrayIndex] = true;
            // Every placement, right or wrong, goes through compareArrays, which is where
            // moveCount grows.
            compareArrays();
        } else {
            if (extraStick) {
                extraStick = false;
                extra_stick.setImageResource(0);
                imageview.setImageResource(setImage);
                levelArray[arrayIndex] = true;
                compareArrays();
            }
        }
    }


    /**
     * Scores the current arrangement after a placement. It counts the entries of levelArray that
     * equal the target, or either target on two-target levels, and treats a count equal to
     * arraySize as solved. A solve advances the activity's level; otherwise the placement uses up
     * a move and may end the level.
     */
    void compareArrays() {

        if (levelCompleteArray_2 == null) {

            ArrayList<Boolean> list = new ArrayList<>();
            // Counts agreeing entries. Example: with 22 entries and one segment out of place, 21
            // agree, and 21 is not 22, so the level is not solved.
            for (int i = 0; i < levelCompleteArray_1.length; i++) {
                System.out.println(levelArray[i] + " " + levelCompleteArray_1[i] + " " + i);
                if (levelCompleteArray_1[i] == levelArray[i]) {
                    list.add(true);
                }
            }
            System.out.println(list.size()+" "+arraySize);
            // Solved only when every entry agrees; any single difference falls through to the
            // move-counting branch.
            if (list.size() == arraySize) {
                // The winning placement still counts, so the header shows for example 1/2 or 2/2,
                // and moveCount is not reset here.
                moveCount++;
                moves_text.setText(setHindiNumbers(moveCount) + "/" + setHindiNumbers(numberOfMoves));
                ((PuzzleActivity) getActivity()).position = position + 1; // Level is correct, so move on to next level
                // The success dialog gets type true and the next level number, read back from the
                // activity right after it was advanced.
                manager = getActivity().getFragmentManager();
                dialog = new CustomDialog();
                Bundle b = new Bundle();
                b.putString("title", CONGRATULATIONS_TEXT);
                b.putBoolean("type", true);
                b.putInt("position", ((PuzzleActivity) getActivity()).position);
                dialog.setArguments(b);
                dialog.show(manager, "dialog");
                ((PuzzleActivity) getActivity()).infoCntr = 0;
                // Reaching past 50 is not saved, so finishing level 50 leaves the stored position
                // at 50; nor is one no higher than the stored one, so a replayed level keeps it.
                if (((PuzzleActivity) getActivity()).position <= 50 && ((PuzzleActivity) getActivity()).position > sfm.getInt("position")) {
                    // The store is opened for this single write and closed right after.
                    sfm.connectDB();
                    sfm.setInt("position", ((PuzzleActivity) getActivity()).position);
                    sfm.closeDB();
                }
            } else {
                // A wrong placement uses up one allowed move.
                moveCount++;
                moves_text.setText(setHindiNumbers(moveCount) + "/" + setHindiNumbers(numberOfMoves));
                // Example for a 2-placement level: the first wrong placement shows 1/2 and play
                // continues. The second makes moveCount 2, and since 2 >= 2 the count resets to 0
                // and the game-over dialog opens with the activity's position unchanged.
                if (moveCount >= numberOfMoves) {
                    moveCount = 0;
                    manager = getActivity().getFragmentManager();
                    dialog = new CustomDialog();
                    Bundle b = new Bundle();
                    b.putString("title", GAMEOVER_TEXT);
                    b.putBoolean("type", false);
                    b.putInt("position", ((PuzzleActivity) getActivity()).position);
                    dialog.setArguments(b);
                    dialog.show(manager, "dialog");
                }
            }
        } else {
            // With two acceptable answers, matches are counted against the first. Only if that
            // falls short is the count redone against the second, so the list size ends as the
            // count for whichever target was checked last.
            ArrayList<Boolean> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < levelCompleteArray_1.length; i++) {
                System.out.println(levelArray[i] + " " + levelCompleteArray_1[i] + " " + i);
                if (levelCompleteArray_1[i] == levelArray[i]) {
                    list.add(true);
                }
            }
            System.out.println("1st for list size "+list.size());
            if (list.size() != arraySize) {
                // Cleared so the first target's matches are not added to the second's.
                list.clear();
                for (int i = 0; i < levelCompleteArray_2.length; i++) {
                    System.out.println(levelArray[i] + " " + levelCompleteArray_2[i] + " " + i);
                    if (levelCompleteArray_2[i] == levelArray[i]) {
                        list.add(true);
                    }
                }
                System.out.println("if list size "+ list.size()+" "+arraySize);
            }
            // From here on, the success and failure paths are the same as in the single-target
            // branch.
            if (list.size() == arraySize) {
                moveCount++;
                moves_text.setText(setHindiNumbers(moveCount) + "/" + setHindiNumbers(numberOfMoves));
                ((PuzzleActivity) getActivity()).position = position + 1; // Level is correct, so move on to next level
                manager = getActivity().getFragmentManager();
                dialog = new CustomDialog();
                Bundle b = new Bundle();
                b.putString("title", CONGRATULATIONS_TEXT);
                b.putBoolean("type", true);
                b.putInt("position", ((PuzzleActivity) getActivity()).position);
                dialog.setArguments(b);
                dialog.show(manager, "dialog");
                ((PuzzleActivity) getActivity()).infoCntr = 0;
                // Same rule as in the single-target branch: a level is stored only if it is no
                // higher than 50 and above the stored value.
                if (((PuzzleActivity) getActivity()).position <= 50 && ((PuzzleActivity) getActivity()).position > sfm.getInt("position")) {
                    sfm.connectDB();
                    sfm.setInt("position", ((PuzzleActivity) getActivity()).position);
                    sfm.closeDB();
                }
            } else {
                moveCount++;
                moves_text.setText(setHindiNumbers(moveCount) + "/" + setHindiNumbers(numberOfMoves));
                if (moveCount >= numberOfMoves) {
                    moveCount = 0;
                    manager = getActivity().getFragmentManager();
                    dialog = new CustomDialog();
                    Bundle b = new Bundle();
                    b.putString("title", GAMEOVER_TEXT);
                    b.putBoolean("type", false);
                    b.putInt("position", ((PuzzleActivity) getActivity()).position);
                    dialog.setArguments(b);
                    dialog.show(manager, "dialog");
                }
            }
        }
    }


    /*
   Function to change english numbers to Hindi/gujarati numbers.
    */
    private String setHindiNumbers(int coins) {
        // Builds the display string digit by digit. Each character of the absolute value's decimal
        // text is looked up in the english_numbers array and replaced by the entry at the same
        // index in gujarati_numbers, so the two arrays must be parallel. Example: 12 splits into
        // "1" and "2", and their indexes in english_numbers pick two gujarati_numbers entries,
        // which are joined in order.
        String hindi_numbers;
        int mCoinsCount = coins;
        // Negatives are converted on their absolute value, and the minus sign is added back at the
        // end, so '-' itself is never looked up.
        if (mCoinsCount<0){
            mCoinsCount = -mCoinsCount;
        }
        // Convert given integer to string
        char[] trial_1 = Integer.toString(mCoinsCount).toCharArray();
        String[] trial_2 = new String[trial_1.length]; // String array to store individual character of above integer

        // Loop will break/split coins(int) into array of string
        for (int i = 0; i < trial_1.length; i++) {
            // Each digit becomes a one-character string, because the lookup below matches whole
            // strings in the resource array.
            trial_2[i] = String.valueOf(trial_1[i]);
        }
        String[] english_unicodes = getResources().getStringArray(R.array.english_numbers);
        String[] hindi_unicodes = getResources().getStringArray(R.array.gujarati_numbers);

        hindi_numbers = "";
        // Below loop will convert/traverse english array to gujarati array
        for (int p = 0; p < trial_2.length; p++) {
            String english_coins = trial_2[p];
            // indexOf compares strings by equals, so each english_numbers entry must be exactly
            // one digit character.
            int mIndex = Arrays.asList(english_unicodes).indexOf(english_coins);
            hindi_numbers = hindi_numbers + hindi_unicodes[mIndex];
        }
        // The original argument's sign, not the converted value's, decides whether the minus sign
        // is prefixed.
        if (coins<0){
            hindi_numbers = "-"+hindi_numbers;
        }
        return hindi_numbers;
    }
}
