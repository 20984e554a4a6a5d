/*
 * Robolectric tests that play the river crossing game in SplashActivity, an AndEngine activity, by
 * dispatching touches to its view and checking scene changes, saved progress, losses and refused
 * moves. Main's rotating square and LevelsActivity's background are checked too. A sprite's centre
 * in the 1024×576 scene is scaled to view pixels for each touch. Game timers swap scenes only
 * during an engine update, so waits alternate real sleeps with looper idles. Crossings are played
 * by mapping each passenger tag to its boat item through checkConditions.mTags; puzzle 7 is played
 * as frog moves instead.
 */
package com.fenvadex.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The river crossing game (SplashActivity), played by touches on its view; also Main and LevelsActivity. */
@RunWith(RobolectricTestRunner.class)
public class RiverCrossingTest {
    /** Each puzzle's solution as its solutions entry gives it: crossings split by spaces, passengers by commas. */
    static final String[] SOLUTIONS = {
            "S - C S L - S",
            "D1,D2 D1 D1,D3 D1 M1,M2 M1,D2 M1,M3 D3 D1,D2 D1 D1,D3",
            "B1,B2 B1 R2,Y2 B2 R1,Y1 R1,R2 R1,B1 Y2 R2,B2 B2 B2,Y2",
            "D1,D3 D3 D2,D3 D3 M1,M2 M1,D1 M1,D3 M1,D2 M1,M3 D3 D1,D3 D3 D2,D3",
            "B2,B3 B2 B1,B2 B1 B1,R1 B2 B2,R2 B2 B2,R3",
            "W2,W5 W2 W1 W5 W2,W5 W2 W3,W4 W5 W2,W5",
            "M1,M2 M1 M1,B1 M1 M1,B2 M1 M1,B3 M1 M1,M3",
            "L3 R1 R2 L3 L2 L1 R1 R2 R3 L3 L2 L1 R2 R3 L1",
            "P,T P P,B2 P,T B1,B3 B1 B1,R1 R1 P,T B1 B1,R1 R1 R1,R2 P,T P,R3 P P,T" };

    SplashActivity a;
    final SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());

    void start(int levelSolved) {
        // Set before the activity is built so that setup reads it. -1 leaves only the first tile
        // open, and 7 lets every puzzle up to 8 be opened.
        prefs.setInt("level_solved", levelSolved);
        a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(5200); // the splash boat sails, then the level pages open
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Scene shown() {
        // Level pages and games are shown as child scenes of the engine's scene.
        return a.getEngine().getScene().getChildScene();
    }

    /** Taps the centre of a sprite through the activity's view. */
    void tap(Sprite s) {
        float[] p = s.convertLocalToSceneCoordinates(s.getWidth() / 2, s.getHeight() / 2);
        View v = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0] * v.getWidth() / 1024, p[1] * v.getHeight() / 576, 0));
        // Fifty milliseconds of looper time let the engine handle the touch.
        idle(50);
    }

    /** Waits for a game timer to show another scene, which it does only in an engine update. */
    Scene changed(Scene old) throws InterruptedException {
        // At most 150 × 20 ms = 3 s of real time. The sleep lets the timer fire, and the idle runs
        // the engine update that swaps the scene.
        for (int i = 0; i < 150 && shown() == old; i++) {
            Thread.sleep(20);
            // Checks that the scene has not changed while only the timer thread ran.
            assertSame(old, shown()); // not changed from the timer's thread
            idle(20);
        }
        return shown();
    }

    Object field(String name) throws Exception {
        // Reads private fields of the activity through reflection.
        java.lang.reflect.Field f = SplashActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(a);
    }

    /** Opens puzzle n from the first level page. */
    void open(int n) throws Exception {
        // Puzzles 6 to 8 are on the next level page, which is reached through its tile first.
        if (n >= 6)
            tap((Sprite) field("mNextLevelScene"));
        Sprite[] tiles = n < 6 ? new Sprite[] { a.mLevelSprite0, a.mLevelSprite1, a.mLevelSprite2, a.mLevelSprite3, a.mLevelSprite4, a.mLevelSprite5 }
                : new Sprite[] { a.mLevelSprite6, a.mLevelSprite1, a.mLevelSprite2 };
        Scene levels = shown();
        // On the second page, n % 6 picks the tile. For example, n = 8 gives index 2, which is
        // mLevelSprite2.
        tap(tiles[n % 6]);
        assertTrue(changed(levels) != levels);
        assertEquals(n, a.puzzleNumber);
    }

    /** Plays crossings (or frog moves) on the open puzzle. */
    void play(String moves) {
        Sprite[] frogs = { a.mFrogSprite1, a.mFrogSprite2, a.mFrogSprite3, a.mFrogSprite4, a.mFrogSprite5, a.mFrogSprite6 };
        for (String crossing : moves.split(" ")) {
            if (a.puzzleNumber == 7) {
                // "L" moves start at frog index 0 and "R" moves at index 3, plus digit − 1. For
                // example, "R2" gives 3 + 1 = 4, which is mFrogSprite5.
                tap(frogs[(crossing.charAt(0) == 'L' ? 0 : 3) + crossing.charAt(1) - '1']);
                continue;
            }
            for (String tag : crossing.split(","))
                if (!tag.equals("-"))
                    tap(a.boatItems.get(a.checkConditions.mTags.indexOf(tag)));
            tap(a.mLetsgo);
            // 1600 ms lets the crossing animation finish before the next move.
            idle(1600);
        }
    }

    @Test
    public void everySolutionSolvesItsPuzzleAndOpensTheNext() throws Exception {
        start(-1);
        String[] solutions = a.getResources().getStringArray(R.array.solutions);
        open(0);
        for (int n = 0; n < 9; n++) {
            assertEquals(n, a.puzzleNumber);
            // Each solution entry has one line per move; puzzle 7's entry has one extra line.
            assertEquals(SOLUTIONS[n].split(" ").length, solutions[n].split("\n").length - (n == 7 ? 1 : 0)); // one line a move
            Scene game = shown();
            play(SOLUTIONS[n]);
            assertSame(changed(game), a.mGameCompletedSprite.getParent());
            // The boat must be detached from the HUD once the game is won.
            assertNotSame(field("hud"), a.mBoat.getParent()); // the boat is off the HUD
            assertEquals(n, prefs.getInt("level_solved"));
            if (n < 8)
                tap(a.mReplay); // Next: MainGameScene(n + 1, false)
        }
        tap(a.mHomeSprite);
        assertSame(shown(), a.mLevelSceneBgSprite.getParent());
    }

    @Test
    public void eachKindOfLosingMoveEndsTheGame() throws Exception {
        start(7);
        // pair without the farmer, devils outnumber, wife with another man, moves run out, bag alone, thief, frogs stuck
        String[] losses = { "0 C", "1 M1", "2 R1", "5 W5 W5 W5 W5 W5 W5 W5 W5 W5", "6 M1,B1 M1", "8 P", "7 R1 R2 R3" };
        for (String loss : losses) {
            // The first character is the puzzle number and the rest are its moves.
            open(loss.charAt(0) - '0');
            Scene game = shown();
            play(loss.substring(2));
            assertSame(changed(game), a.mgameOverSprite.getParent());
            if (loss.startsWith("0")) {
                // After losing puzzle 0, replay reopens the game scene, and a single crossing
                // still works there.
                tap(a.mReplay);
                assertTrue(a.isGameScene);
                assertSame(shown(), a.mLetsgo.getParent());
                play("S");
                assertTrue(a.itemsOnLeft.contains("S"));
                tap(a.mHomeSprite);
            } else
                tap(a.mHomeSprite);
            assertSame(shown(), a.mLevelSceneBgSprite.getParent());
        }
    }

    @Test
    public void refusedMovesChangeNothing() throws Exception {
        start(7);
        open(1);
        tap(a.mLetsgo); // empty boat
        idle(1600);
        // The boat starts on the right, and an empty boat does not cross.
        assertTrue(a.isBoatOnRight);
        a.onBackPressed();
        assertSame(shown(), a.mLevelSceneBgSprite.getParent());
        open(6);
        play("B1"); // a bag cannot row
        assertTrue(a.isBoatOnRight);
        // The refused rower stays seated in the first boat slot.
        assertEquals("B1", a.mFilledPersons[0]);
        a.onBackPressed();
        open(5);
        tap(a.boatItems.get(0)); // 80 kg
        tap(a.boatItems.get(4)); // + 20 kg stays on the bank
        // The second item is refused, so boat slot 1 stays empty and W5 stays on the right bank.
        assertEquals("", a.mFilledPersons[1]);
        assertTrue(a.itemsOnRight.contains("W5"));
        a.onBackPressed();
        open(7);
        float x = a.mFrogSprite1.getX();
        tap(a.mFrogSprite1); // blocked by two frogs
        // A blocked frog neither moves nor changes its recorded place.
        assertEquals(x, a.mFrogSprite1.getX(), 0);
        assertEquals("L1", a.frogs.get(0));
    }

    @Test
    public void lockedTileStaysShut() throws Exception {
        start(-1);
        Scene levels = shown();
        tap(a.mLevelSprite1);
        // With -1 saved, tile 1 is locked, and changed returns the same scene after its 3-second
        // wait.
        assertSame(levels, changed(levels));
    }

    @Test
    public void answerOpensOnlyAfterTheShare() throws Exception {
        start(-1);
        open(0);
        tap(a.mAnswerSprite);
        WatchVideoDialog watch = (WatchVideoDialog) a.getFragmentManager().findFragmentByTag("watch_video");
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp gives the watch dialog's share an app to reach.
        shadowOf(a.getPackageManager()).installPackage(whatsApp);
        watch.mWatchVideo.performClick();
        // Checks that "ans0" reads 0 after the share.
        assertEquals(0, prefs.getInt("ans0"));
        tap(a.mAnswerSprite);
        idle(50);
        InstuctionsDialog answer = (InstuctionsDialog) a.getFragmentManager().findFragmentByTag("dialog");
        // The answer dialog shows puzzle 0's solutions entry exactly.
        assertEquals(a.getResources().getStringArray(R.array.solutions)[0], answer.mText.getText().toString());
    }

    @Test
    public void soundButtonTurnsTheMusicOnAndOff() throws Exception {
        start(-1);
        open(0);
        Music music = (Music) field("backgroundPlay");
        tap(a.soundSprite);
        assertTrue(prefs.getBoolean("sound_status") && music.isPlaying());
        // Tile 0 is shown while sound is on and tile 1 while it is off.
        assertEquals(0, a.soundSprite.getCurrentTileIndex());
        tap(a.soundSprite);
        assertFalse(prefs.getBoolean("sound_status") || music.isPlaying());
        assertEquals(1, a.soundSprite.getCurrentTileIndex());
    }

    @Test
    public void mainTurnsTheSquareAndMovesItsChildAlongTheArc() {
        Main m = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(1, m.getEngine().getScene().getBackground().getBlue(), 0);
        idle(1500);
        // After 1.5 s, _g lies about 256 units (± 3) from the arc's centre at (493.25, 280).
        double r = Math.hypot(m._g.getX() - 493.25, m._g.getY() - 280); // the arc's centre in _r's space
        assertEquals(256, r, 3);
        idle(1600);
        assertEquals(210, m._r.getRotation(), 0);
        assertSame(m._r, m._g.getParent());
        // After another 1.6 s, _r has turned to 210 degrees and carries _g as its child at x
        // 712.25.
        assertEquals(712.25, m._g.getX(), 0.01);
        LevelsActivity l = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        // LevelsActivity's scene background is expected to have a green component of 1.
        assertEquals(1, l.getEngine().getScene().getBackground().getGreen(), 0);
    }
}
