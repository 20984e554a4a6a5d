/*
 * Plays the matchstick levels through PuzzleActivity, whose fragment tagged "puzzle_frag" holds
 * the board as the 22-entry array levelArray. The entries are the left digit at 0-6, the right
 * digit at 7-13 and the middle digit at 14-20, each a seven-segment digit, with the sign at 21,
 * where true means plus. The helpers map each index to its view through IDS, click sticks to pick
 * them up and put them down, and judge a board on their own: digit decodes a digit, isTrue checks
 * left ± middle = right, and moves counts the sticks moved. The tests cover the hint, win and
 * game-over dialogs, the saved "position", the two-slot pick-up, the sign toggle and the locking
 * in the level grid. A final test checks that for each of levels 1-50 the listed win arrays are
 * exactly the true equations reachable within the level's moves.
 */
package com.fenvadex.river_crossing_puzzle.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.GridActivity;
import com.fenvadex.river_crossing_puzzle.PuzzleActivity;
import com.fenvadex.river_crossing_puzzle.R;
import com.fenvadex.river_crossing_puzzle.SharedPreferenceManager;
import com.fenvadex.river_crossing_puzzle.utils.CustomDialog;
import com.fenvadex.river_crossing_puzzle.utils.HintDialog;
import com.fenvadex.river_crossing_puzzle.utils.LevelsArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Matchstick puzzles: level grid, playing a level (PuzzleActivity + PuzzleFragment), win and game over. */
@RunWith(RobolectricTestRunner.class)
public class MatchstickTest {
    /** The view of each levelArray index (left, right, middle digit; then the sign). */
    private static final int[] IDS = {R.id.left_top, R.id.left_leftTop, R.id.left_leftBottom, R.id.left_middle,
            R.id.left_bottom, R.id.left_rightTop, R.id.left_rightBottom, R.id.right_top, R.id.right_leftTop,
            R.id.right_leftBottom, R.id.right_middle, R.id.right_bottom, R.id.right_rightTop, R.id.right_rightBottom,
            R.id.middle_top, R.id.middle_leftTop, R.id.middle_leftBottom, R.id.middle_middle, R.id.middle_bottom,
            R.id.middle_rightTop, R.id.middle_rightBottom, R.id.Sign};
    /** Seven-segment digits 0-9 in the same segment order (top, leftTop, leftBottom, middle, bottom, rightTop, rightBottom). */
    private static final String[] DIGITS = {"1110111", "0000011", "1011110", "1001111", "0101011",
            "1101101", "1111101", "1000011", "1111111", "1101111"};

    /**
     * Runs the queued main-looper work, so fragment transactions and dialogs are in place before
     * anything is looked up.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The "position" extra is the level number, counted from 1. open(1) plays the first level, and
     * a win there saves 2.
     */
    private static PuzzleActivity open(int level) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class).putExtra("position", level);
        PuzzleActivity a = Robolectric.buildActivity(PuzzleActivity.class, i).setup().get();
        idle();
        return a;
    }

    /**
     * Idles first, so a board swapped in by Next or by loadFragment is committed before the
     * lookup.
     */
    private static PuzzleFragment board(PuzzleActivity a) {
        idle();
        return (PuzzleFragment) a.getSupportFragmentManager().findFragmentByTag("puzzle_frag");
    }

    /** The dialog shown last (hint, win or game over all use the tag "dialog"). */
    private static View dialog(PuzzleActivity a) {
        // The dialogs live in the platform fragment manager, while the board lives in the support
        // one.
        return a.getFragmentManager().findFragmentByTag("dialog").getView();
    }

    private static void click(PuzzleActivity a, int index) {
        // solve relies on a click on a lit index picking its stick up, and a click on an empty
        // index putting a held stick down.
        a.findViewById(IDS[index]).performClick();
    }

    /** Indices the sticks leave (pick-ups) or fill (put-downs) on the way from one board to another. */
    private static List<Integer> diff(boolean[] from, boolean[] to) {
        // For example, if from lights 3 and 5 and to lights 5 and 9, then diff(from, to) is [3]
        // and diff(to, from) is [9].
        List<Integer> l = new ArrayList<>();
        for (int i = 0; i < 22; i++) if (from[i] && !to[i]) l.add(i);
        return l;
    }

    private static int digit(boolean[] b, int at) {
        StringBuilder s = new StringBuilder();
        // Builds a string of 1s and 0s from the seven segments. indexOf gives the digit, or -1
        // when the shape is not a digit; with only segments 5 and 6 lit the string is "0000011",
        // which is 1.
        for (int i = at; i < at + 7; i++) s.append(b[i] ? '1' : '0');
        return Arrays.asList(DIGITS).indexOf(s.toString());
    }

    private static boolean isTrue(boolean[] b) {
        // The right digit (index 7) is the result and the middle digit (index 14) is the second
        // operand. For example, 3 + 5 = 8 needs b[21] true and l=3, m=5, r=8, and any -1 makes the
        // board false.
        int l = digit(b, 0), m = digit(b, 14), r = digit(b, 7);
        return l >= 0 && m >= 0 && r >= 0 && (b[21] ? l + m : l - m) == r;
    }

    /** Sticks to move from one board to the other; 99 when their stick counts differ. */
    private static int moves(boolean[] from, boolean[] to) {
        // One stick moved is one pick-up plus one put-down, so two pick-ups and two put-downs
        // count as 2. A mismatch gives 99, which fails the numberOfMoves check for any level that
        // allows fewer moves.
        return diff(from, to).size() == diff(to, from).size() ? diff(from, to).size() : 99;
    }

    /** Moves the board to a win array one stick at a time. */
    private static void solve(PuzzleActivity a, boolean[] win) {
        // Cloned because levelArray changes with every click.
        boolean[] start = board(a).levelArray.clone();
        List<Integer> up = diff(start, win), down = diff(win, start);
        // Pairs the j-th pick-up with the j-th put-down, so only one stick is held at a time even
        // on one-slot levels.
        for (int j = 0; j < up.size(); j++) {
            click(a, up.get(j));
            click(a, down.get(j));
        }
        // Lets the win or game-over dialog appear.
        idle();
    }

    @Test
    public void levelSolvedByItsMovesWinsSavesAndNextOpensNextLevel() {
        PuzzleActivity a = open(1);
        // A level opens with the hint dialog first, and it is dismissed before play starts.
        assertEquals("संकेत", ((TextView) dialog(a).findViewById(R.id.title)).getText().toString());
        assertEquals(a.getResources().getStringArray(R.array.hint_array)[0],
                ((TextView) dialog(a).findViewById(R.id.text)).getText().toString());
        dialog(a).findViewById(R.id.cancel).performClick();
        solve(a, LevelsArray.level01_2); // the second of its two win arrays
        assertEquals(a.getString(R.string.congratulations), ((TextView) dialog(a).findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(2, new SharedPreferenceManager(a).getInt("position"));
        dialog(a).findViewById(R.id.btn_next).performClick();
        // Next loads level 2's layout, which shows the hint again.
        assertEquals(R.layout.puzzle02, board(a).load_layout);
        assertTrue(a.getFragmentManager().findFragmentByTag("dialog") instanceof HintDialog);
    }

    @Test
    public void replayingSolvedLevelKeepsTheSavedPosition() {
        // A saved position of 50 is ahead of both levels played here. Winning moves the activity
        // to level + 1, but the saved value stays 50.
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).setInt("position", 50);
        for (int level : new int[]{1, 16}) { // two win arrays, one
            PuzzleActivity a = open(level);
            solve(a, board(a).levelCompleteArray_1);
            assertEquals(level + 1, a.position);
            assertEquals(50, new SharedPreferenceManager(a).getInt("position"));
        }
    }

    @Test
    public void wrongPutDownOnOneMoveLevelIsGameOverAndRefreshReloads() {
        PuzzleActivity a = open(16);
        PuzzleFragment f = board(a);
        // wrong becomes the first index that is empty in both the start and the win board. Putting
        // the stick there cannot finish level 16, so with one move allowed the game is over.
        boolean[] start = f.levelArray.clone(), win = LevelsArray.level016;
        int wrong = 0;
        while (start[wrong] || win[wrong]) wrong++;
        click(a, diff(start, win).get(0));
        click(a, wrong);
        idle();
        View d = dialog(a);
        assertEquals(a.getString(R.string.gameover), ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
        // Game over hides Next and offers only Refresh.
        assertEquals(View.GONE, d.findViewById(R.id.btn_next).getVisibility());
        d.findViewById(R.id.btn_refresh).performClick();
        // Refresh brings back the starting board, and the saved position reads -1 after the loss.
        assertArrayEquals(start, board(a).levelArray);
        assertEquals(-1, new SharedPreferenceManager(a).getInt("position"));
    }

    @Test
    public void twoSlotLevelHoldsTwoSticksAtOnce() {
        PuzzleActivity a = open(31);
        boolean[] start = board(a).levelArray.clone(), win = LevelsArray.level031;
        List<Integer> up = diff(start, win), down = diff(win, start);
        click(a, up.get(0));
        click(a, up.get(1));
        int other = 0;
        while (!start[other] || up.contains(other)) other++;
        // Both slots already hold a stick, so this stick stays on the board.
        click(a, other); // both slots full: this stick stays
        assertNotNull(((ImageView) a.findViewById(R.id.extra_stick)).getDrawable());
        assertNotNull(((ImageView) a.findViewById(R.id.extra_stick1)).getDrawable());
        assertNotNull(((ImageView) a.findViewById(IDS[other])).getDrawable());
        click(a, down.get(0));
        click(a, down.get(1));
        idle();
        // The win saves the next level, 32.
        assertEquals(32, new SharedPreferenceManager(a).getInt("position"));
    }

    @Test
    public void signTurnsFromPlusToMinusAndBack() {
        PuzzleActivity a = open(1);
        PuzzleFragment f = board(a);
        ImageView sign = a.findViewById(R.id.Sign);
        sign.performClick();
        // The tag follows the drawable. The first click turns plus into minus by lifting the
        // vertical stick into extra_stick, and it counts no move, because a move is counted only
        // on a put-down.
        assertEquals(R.drawable.matchsticktop, (int) sign.getTag());
        assertFalse(f.levelArray[21]);
        assertNotNull(((ImageView) a.findViewById(R.id.extra_stick)).getDrawable());
        assertEquals(0, f.moveCount);
        // Putting the stick back counts one move even though the board is back at its start.
        sign.performClick();
        assertEquals(R.drawable.plus, (int) sign.getTag());
        assertTrue(f.levelArray[21]);
        assertNull(((ImageView) a.findViewById(R.id.extra_stick)).getDrawable());
        assertEquals(1, f.moveCount);
    }

    @Test
    public void lockedLevelDoesNotOpenAndUnlockedOneDoesAndTheRebuiltGridShowsNext() {
        ActivityController<GridActivity> c = Robolectric.buildActivity(GridActivity.class).setup();
        idle();
        GridActivity g = c.get();
        GridView grid = (GridView) ((ViewPager) g.findViewById(R.id.myviewpager)).getChildAt(0).findViewById(R.id.gridview);
        // With fresh preferences, level 2 at grid position 1 shows the lock layer, and tapping it
        // starts nothing.
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.level_layer).getVisibility());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertNull(shadowOf(g).getNextStartedActivity());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(1, shadowOf(g).getNextStartedActivity().getIntExtra("position", 0));
        g.findViewById(R.id.next).performClick();
        // Next had moved to page 1. After a pause and resume the grid is rebuilt on page 0, so
        // Next shows and Prev is gone.
        c.pause().resume(); // back from a level: the grid is rebuilt on page 0
        idle();
        assertEquals(View.VISIBLE, g.findViewById(R.id.next).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.prev).getVisibility());
    }

    @Test
    public void everyLevelStartsFalseAndListsExactlyTheTrueEquationsWithinItsMoves() {
        // One activity is reused. Each level is loaded by setting position and calling
        // loadFragment.
        PuzzleActivity a = open(1);
        for (int p = 1; p <= 50; p++) {
            a.position = p;
            a.loadFragment();
            PuzzleFragment f = board(a);
            boolean[] s = f.levelArray;
            assertFalse("level " + p, isTrue(s));
            List<String> reachable = new ArrayList<>();
            // Lists every single-digit equation: l and m each from 0 to 9, with a plus or a minus,
            // keeping only results from 0 to 9. For example, 2 - 7 = -5 is skipped.
            for (int l = 0; l < 10; l++)
                for (int m = 0; m < 10; m++)
                    for (int plus = 0; plus < 2; plus++) {
                        int r = plus == 1 ? l + m : l - m;
                        if (r < 0 || r > 9) continue;
                        boolean[] t = new boolean[22];
                        // Fills the target in the board's own layout, with the result digit at
                        // 7-13 and m at 14-20.
                        for (int i = 0; i < 7; i++) {
                            t[i] = DIGITS[l].charAt(i) == '1';
                            t[7 + i] = DIGITS[r].charAt(i) == '1';
                            t[14 + i] = DIGITS[m].charAt(i) == '1';
                        }
                        t[21] = plus == 1;
                        if (moves(s, t) <= f.numberOfMoves) reachable.add(Arrays.toString(t));
                    }
            // levelCompleteArray_2 is null on levels that have a single win array.
            boolean[][] wins = f.levelCompleteArray_2 == null ? new boolean[][]{f.levelCompleteArray_1}
                    : new boolean[][]{f.levelCompleteArray_1, f.levelCompleteArray_2};
            List<String> listed = new ArrayList<>();
            for (boolean[] w : wins) listed.add(Arrays.toString(w));
            // Containment is checked both ways, so the lists must match as sets.
            assertTrue("level " + p, listed.containsAll(reachable) && reachable.containsAll(listed));
            ImageView sign = a.findViewById(R.id.Sign); // the sign drawn is the sign the code reads
            assertEquals("level " + p, shadowOf(sign.getDrawable()).getCreatedFromResId(), (int) sign.getTag());
        }
    }
}
