/*
 * Robolectric tests of the riddle game: the level grid in LevelsActivity, the 16-cell letter grid
 * and answer slots in GuessPaheli, hints bought with coins through a yes/no dialog, NextPaheli
 * after a solve, and DownloadAppsList when coins run short. Progress and coins are read from the
 * "pehaliya" and "coins" preferences. Helpers open an activity and idle a second, reach grid cells
 * and answer slots by child index, tap a letter, and answer a hint dialog with yes.
 */
package com.fenvadex.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.PaheliFramework.DownloadAppsList;
import com.fenvadex.river_crossing_puzzle.PaheliFramework.GuessPaheli;
import com.fenvadex.river_crossing_puzzle.PaheliFramework.LevelsActivity;
import com.fenvadex.river_crossing_puzzle.PaheliFramework.NextPaheli;
import com.fenvadex.river_crossing_puzzle.databases.DatabaseOpenHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The riddle game: levels, letters, hints and coins (jobs 4 and 5). Riddle 0 is "छाता". */
@RunWith(RobolectricTestRunner.class)
public class RiddleTest {

    private final SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());

    @Before
    public void sounds() {
        // Gives every sound source an empty default MediaInfo, so the players the game creates can
        // be prepared under Robolectric without real audio data.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        // One second of looper time runs posted work such as dialogs and activity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static TextView cell(Activity a, int position) {
        // Each grid item is a ViewGroup whose first child is the letter's TextView.
        return (TextView) ((ViewGroup) ((GridView) a.findViewById(R.id.grid)).getChildAt(position)).getChildAt(0);
    }

    /** Taps the first visible grid letter equal to (or, with same false, not containing) the given one. */
    private static int tap(Activity a, String letter, boolean same) {
        GridView grid = a.findViewById(R.id.grid);
        for (int p = 0; p < 16; p++) {
            TextView t = cell(a, p);
            // Hidden cells are letters already placed in a slot, so they are skipped. With same
            // false, for example tap(game, "छा", false), the first visible cell whose text lacks
            // "छा" is chosen, which enters a wrong letter.
            if (t.getVisibility() == View.VISIBLE && (same ? t.getText().toString().equals(letter) : !t.getText().toString().contains(letter))) {
                grid.performItemClick(grid.getChildAt(p), p, p);
                return p;
            }
        }
        throw new AssertionError("no letter " + letter);
    }

    private static TextView slot(Activity a, int i) {
        // Slot i is the i-th child of Layout1. An empty slot holds a single space.
        return (TextView) ((ViewGroup) a.findViewById(R.id.Layout1)).getChildAt(i);
    }

    private static GuessPaheli riddle(int number) {
        // The "movie_number" extra selects which riddle opens.
        return open(GuessPaheli.class, new Intent().putExtra("movie_number", number));
    }

    /** Taps a hint button and answers the dialog with yes; returns the dialog's title. */
    private static String hint(Activity a, int button) {
        a.findViewById(button).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) a.getFragmentManager().findFragmentByTag("dialog");
        // The title is read before yes is clicked, while the dialog is still up.
        String title = ((TextView) dialog.getDialog().findViewById(R.id.use_coins_title)).getText().toString();
        dialog.getDialog().findViewById(R.id.yes_btn).performClick();
        idle();
        return title;
    }

    @Test
    public void firstRiddleSolvedByTappingPaysOnceAndUnlocksLevelTwo() {
        ActivityController<LevelsActivity> levels = Robolectric.buildActivity(LevelsActivity.class).setup();
        idle();
        GridView levelGrid = levels.get().findViewById(R.id.grid);
        levelGrid.performItemClick(levelGrid.getChildAt(0), 0, 0);
        GuessPaheli game = open(GuessPaheli.class, nextStarted());
        assertEquals("बारिश आए", ((TextView) game.findViewById(R.id.movie_poster)).getText().toString().substring(0, 8));

        tap(game, "छा", true);
        tap(game, "ता", true);
        Intent won = nextStarted();
        assertEquals(NextPaheli.class.getName(), won.getComponent().getClassName());
        // Opening NextPaheli twice still leaves 10 coins below, so a solve pays once.
        open(NextPaheli.class, won);
        open(NextPaheli.class, won).findViewById(R.id.next_btn).performClick();
        assertEquals(10, prefs.getInt("coins"));
        assertEquals(1, prefs.getInt("pehaliya"));
        GuessPaheli second = open(GuessPaheli.class, nextStarted());
        assertEquals("बिना पैरों", ((TextView) second.findViewById(R.id.movie_poster)).getText().toString().substring(0, 10));

        // Pausing and resuming the level screen redraws the lock marks from the saved progress.
        levels.pause().resume();
        idle();
        assertEquals(View.GONE, levelGrid.getChildAt(1).findViewById(R.id.grid_text_lock).getVisibility());
        assertEquals(View.VISIBLE, levelGrid.getChildAt(2).findViewById(R.id.grid_text_lock).getVisibility());
        levelGrid.performItemClick(levelGrid.getChildAt(1), 1, 1);
        assertEquals(1, nextStarted().getIntExtra("movie_number", -1));
    }

    @Test
    public void lockedLevelDoesNotOpen() {
        LevelsActivity levels = open(LevelsActivity.class, new Intent());
        GridView levelGrid = levels.findViewById(R.id.grid);
        levelGrid.performItemClick(levelGrid.getChildAt(1), 1, 1);
        // With no progress saved, level 1 is locked and no activity is started.
        assertNull(nextStarted());
    }

    @Test
    public void gridHoldsTheAnswerAndOtherwiseOnlyHindiFillers() {
        GuessPaheli game = riddle(0);
        StringBuilder grid = new StringBuilder();
        for (int p = 0; p < 16; p++) {
            String letter = cell(game, p).getText().toString();
            // A filler may not begin with one of the listed standalone vowels and may not contain
            // any of the four listed letters.
            assertFalse(letter, letter.matches("[अआइईउऊऋएऐओऔ].*|.*[ऩऱळऴ].*"));
            grid.append(letter).append(' ');
        }
        // The trailing space in each search matches whole cells, so both answer syllables must
        // appear as cells of their own.
        assertTrue(grid.toString(), grid.indexOf("छा ") >= 0 && grid.indexOf("ता ") >= 0);
    }

    @Test
    public void wrongFullAnswerTurnsRedAndTappedSlotGivesTheLetterBack() {
        GuessPaheli game = riddle(0);
        int first = tap(game, "छा", false);
        tap(game, "छा", false);
        // Filling both slots with wrong letters colours them red and starts nothing.
        assertEquals(Color.RED, slot(game, 0).getCurrentTextColor());
        assertEquals(Color.RED, slot(game, 1).getCurrentTextColor());
        assertNull(nextStarted());

        slot(game, 0).performClick();
        // Tapping a filled slot empties it and makes its grid cell visible again.
        assertEquals(" ", slot(game, 0).getText().toString());
        assertEquals(View.VISIBLE, cell(game, first).getVisibility());
        assertEquals(game.getResources().getColor(R.color.new_text_color), slot(game, 1).getCurrentTextColor());
    }

    @Test
    public void hintsDoTheirWorkAndTakeTheirCoins() {
        List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        prefs.setInt("coins", 140);
        GuessPaheli game = riddle(0);
        // The coin count is shown in Devanagari digits.
        assertEquals("१४०", ((TextView) game.findViewById(R.id.free_coinsM)).getText().toString());

        int wrong = tap(game, "छा", false);
        assertEquals("गलत अक्षर हटाएँ", hint(game, R.id.remove_wrong));
        assertEquals(" ", slot(game, 0).getText().toString());
        assertEquals(View.VISIBLE, cell(game, wrong).getVisibility());
        // Removing a wrong letter costs 20 coins, 140 − 20 = 120.
        assertEquals(120, prefs.getInt("coins"));

        hint(game, R.id.reveal_correct);
        String shown = slot(game, 0).getText().toString() + slot(game, 1).getText().toString();
        // One slot revealed (two characters) plus one empty slot (one space) gives length 3.
        assertEquals(3, shown.length());
        assertEquals(100, prefs.getInt("coins"));

        hint(game, R.id.complete);
        assertEquals("छाता", slot(game, 0).getText().toString() + slot(game, 1).getText().toString());
        // Costs traced: 140 − 20 (remove) − 20 (reveal) − 100 (complete) = 0.
        assertEquals(0, prefs.getInt("coins"));
        assertEquals(NextPaheli.class.getName(), nextStarted().getComponent().getClassName());
        idle();
        assertTrue(players.size() > 3);
        // Every player the game created has reached END, so each one was released.
        for (ShadowMediaPlayer player : players) assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void revealHidesTheCellOfTheRevealedLetterPastThreeSpaces() {
        SQLiteDatabase db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Row id 1 is riddle 0; its answer becomes four space-separated conjuncts.
        db.execSQL("UPDATE pehaliya SET name = ? WHERE id = 1", new Object[]{"क्ष त्र ज्ञ श्र"});
        db.close();
        prefs.setInt("coins", 20);
        GuessPaheli game = riddle(0);
        tap(game, "क्ष", true);
        tap(game, "त्र", true);
        // Enters a cell without a virama as a wrong third letter, so the reveal has to fill the
        // third slot.
        tap(game, "्", false);
        tap(game, "श्र", true);
        // Twenty coins pay for exactly one reveal, which completes the answer.
        hint(game, R.id.reveal_correct);
        assertEquals(NextPaheli.class.getName(), nextStarted().getComponent().getClassName());
        for (int p = 0; p < 16; p++) {
            assertFalse(cell(game, p).getVisibility() == View.VISIBLE && cell(game, p).getText().toString().equals("ज्ञ"));
        }
    }

    @Test
    public void tooFewCoinsOfferFreeCoins() {
        // Ninety coins are fewer than the 100 that completing costs, so the dialog offers free
        // coins instead.
        prefs.setInt("coins", 90);
        GuessPaheli game = riddle(0);
        assertEquals("सिक्के कम हैं", hint(game, R.id.complete));
        Intent free = nextStarted();
        assertEquals(DownloadAppsList.class.getName(), free.getComponent().getClassName());
        open(DownloadAppsList.class, free);
        // Declining to buy or opening the free-coins screen leaves the coins unchanged.
        assertEquals(90, prefs.getInt("coins"));

        game.findViewById(R.id.free_coinsM).performClick();
        assertEquals(DownloadAppsList.class.getName(), nextStarted().getComponent().getClassName());
    }
}
