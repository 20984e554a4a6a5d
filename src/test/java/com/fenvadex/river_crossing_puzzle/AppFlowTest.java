/*
 * Robolectric tests that drive the splash, launcher and home screens and check which activity each
 * step starts. They read the shadow application's queue of started intents and advance the main
 * looper's clock by hand.
 */
package com.fenvadex.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvadex.river_crossing_puzzle.fragment.HomeFragment;
import com.fenvadex.river_crossing_puzzle.fragment.KodiFragment;
import com.fenvadex.river_crossing_puzzle.fragment.PicPuzzleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start, the launcher and the home menu (jobs 1 to 3). */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * Takes the next recorded start off the queue, so each call checks one start, and a later null
     * means nothing more was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Advances the paused main looper's clock, running any posted or delayed work that falls due
     * within that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Sets two ad flags first so the splash has something to clear, then recreates the splash at
     * once to check that the launcher still opens only once.
     */
    @Test
    public void startResetsTheAdFlagsAndReachesTheLauncher() throws Exception {
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        prefs.setBoolean("game_over_interstitial_4", true);
        prefs.setBoolean("game_reset_interstitial_0", true);

        // The device turns at once: the first splash's timer must not open the launcher too
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().recreate().get();

        assertFalse(prefs.getBoolean("game_over_interstitial_4"));
        assertFalse(prefs.getBoolean("game_reset_interstitial_0"));
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        List<Integer> shown = new ArrayList<>();
        // Only changes of the bar are recorded, and the first comparison is against 0. A bar that
        // stays at 40 over many polls therefore adds 40 once, and an initial 0 is never recorded.
        Intent next = StartApp.waitForNextActivity(20000, () -> {
            if (bar.getProgress() != (shown.isEmpty() ? 0 : shown.get(shown.size() - 1))) {
                shown.add(bar.getProgress());
            }
        });
        assertEquals(Arrays.asList(20, 40, 60, 80, 100), shown);
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The real sleep plus a looper idle give any leftover timer from the first splash time to
        // fire before the queue is checked.
        Thread.sleep(1000);
        idle(1);
        assertNull(nextStarted()); // opened once
    }

    @Test
    public void launcherStartTextOpensHomeAndBackAsksToClose() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Back first shows the close question; its negative button must leave the launcher
        // running.
        launcher.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("आपको यह अॅप बंद करना है ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(launcher.isFinishing());

        launcher.findViewById(R.id.text).performClick();
        assertEquals(OptionsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        // The coin count stored after the home screen starts must be 100.
        assertEquals(100, new SharedPreferenceManager(options).getInt("coins"));

        // entries[i] must open screens[i], so the two arrays must keep the same order and length.
        int[] entries = {R.id.text_kodi, R.id.matchstick_puzzles, R.id.text_match_stick};
        Class<?>[] screens = {com.fenvadex.river_crossing_puzzle.PaheliFramework.LevelsActivity.class,
                GridActivity.class, SplashActivity.class};
        for (int i = 0; i < entries.length; i++) {
            options.findViewById(entries[i]).performClick();
            // Three seconds of looper time let any delayed start fire before the queue is read.
            idle(3);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // The picture-puzzle entry swaps in a fragment instead of starting an activity, so the
        // test checks it by its tag.
        options.findViewById(R.id.text_picture_puzzles).performClick();
        idle(3);
        assertTrue(options.getSupportFragmentManager().findFragmentByTag("PicPuzzle").isVisible());
    }

    @Test
    public void backReturnsHomeFromTheListsAndHomeBackExits() {
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        // loadFragment(0) shows the list tagged Kodi and loadFragment(1) the one tagged PicPuzzle;
        // back from either returns to the fragment tagged Home.
        options.loadFragment(0);
        idle(1);
        assertTrue(options.getSupportFragmentManager().findFragmentByTag("Kodi") instanceof KodiFragment);
        options.onBackPressed();
        idle(1);
        assertTrue(options.getSupportFragmentManager().findFragmentByTag("Home") instanceof HomeFragment);
        options.loadFragment(1);
        idle(1);
        assertTrue(options.getSupportFragmentManager().findFragmentByTag("PicPuzzle") instanceof PicPuzzleFragment);
        options.onBackPressed();
        idle(1);
        assertTrue(options.getSupportFragmentManager().findFragmentByTag("Home").isVisible());

        options.onBackPressed();
        idle(1);
        // The exit dialog is looked up under the tag "dialog" in the framework fragment manager,
        // not the support one, and cast to android.app.DialogFragment.
        DialogFragment exit = (DialogFragment) options.getFragmentManager().findFragmentByTag("dialog");
        assertNotNull(exit);
        ((Button) exit.getDialog().findViewById(R.id.exit_no)).performClick();
        idle(1);
        assertFalse(options.isFinishing());
        options.onBackPressed();
        idle(1);
        // The dialog is looked up again because the No button dismissed the first one.
        exit = (DialogFragment) options.getFragmentManager().findFragmentByTag("dialog");
        ((Button) exit.getDialog().findViewById(R.id.exit_yes)).performClick();
        assertTrue(options.isFinishing());
    }
}
