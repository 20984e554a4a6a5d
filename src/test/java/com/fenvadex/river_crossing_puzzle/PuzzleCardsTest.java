/*
 * Robolectric tests that drive the text puzzle cards (DataActivity) and the picture puzzle cards
 * (PicPuzzlesActivity) from their list and grid entry points through answer countdowns,
 * notifications and the share sheet. Helpers build an activity, find a pager page by the text it
 * shows, tap views with real touch events and advance the main looper. Countdown checks work on a
 * preference, keyed by puzzle, that holds the unlock time. threeMinutesPass shifts that time back
 * and then idles, so the card's next timer tick sees the wait as over. Share tests switch
 * Robolectric's checkActivities on and off so that starting the share intent either fails or is
 * recorded.
 */
package com.fenvadex.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Text and picture puzzle cards (jobs 7 and 8). The cards time the answer with Calendar (the wall
 * clock, which Robolectric's looper clock does not move), so "3 minutes pass" moves the stored
 * unlock time 3 minutes back and then runs the looper.
 */
@RunWith(RobolectricTestRunner.class)
public class PuzzleCardsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The tests read and shift the cards' stored unlock times through this manager, which wraps
     * the application context.
     */
    private final SharedPreferenceManager prefs = new SharedPreferenceManager(app);

    /**
     * idleFor runs the work posted to the main looper within that many seconds of looper time; it
     * does not move the wall clock the cards compare against.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void threeMinutesPass(String key) {
        // The key is the card's unlock-time preference: text card position p uses "p+1" and
        // picture card position p uses "pic" + (p+1), so position 0 is "1" and picture position 2
        // is "pic3". Subtracting 180000 ms (3 × 60 × 1000) makes a stored time T read as T − 3
        // min.
        prefs.setLong(key, prefs.getLong(key) - 180000);
        // Two seconds of looper time let at least one countdown tick run and see the shifted time.
        idle(2);
    }

    /**
     * Waits for Picasso's first decode: Picasso 2.5.2 divides by its decoded-bitmap count when it
     * records a resize, and a first decode cut off at the end of a test leaves that count 0 and
     * kills its stats thread (seen without this wait).
     */
    private PicPuzzlesActivity pictures(Intent i) throws InterruptedException {
        PicPuzzlesActivity pics = Robolectric.buildActivity(PicPuzzlesActivity.class, i).setup().get();
        // Polls at most 100 × 50 ms = 5 s of real time because Picasso decodes on its own threads,
        // not on the main looper. After the timeout it returns anyway.
        for (int n = 0; n < 100 && Picasso.with(app).getSnapshot().originalBitmapCount == 0; n++) {
            Thread.sleep(50);
        }
        return pics;
    }

    private Intent opened(Class<?> activity, AdapterView<?> list, int position) {
        // The clicked id equals the position. Robolectric records the started intent instead of
        // launching it, so the next line can read it.
        list.performItemClick(list.getChildAt(position), position, position);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing "position" extra fail the check.
        assertEquals(position, next.getIntExtra("position", -1));
        return next;
    }

    /** The pager page whose view {@code id} shows {@code text}. */
    private static View page(ViewGroup pager, int id, String text) {
        // ViewPager keeps only the pages near the current one as children, so a page far from the
        // current item is not found and the method throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((TextView) pager.getChildAt(i).findViewById(id)).getText().toString().equals(text)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + text);
    }

    /** Taps as a user does: unlike performClick, a touch does nothing on a view that is not clickable. */
    private static void tap(View page, int id) {
        View v = page.findViewById(id);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // A view posts its click to the looper when it handles ACTION_UP, so the click handler
        // runs only on this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private DataActivity textCard(int position) {
        // The "position" extra selects the card the pager opens on.
        Intent i = new Intent(app, DataActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(DataActivity.class, i).setup().get();
    }

    @Test
    public void kodiListOpensTheTappedCard() {
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        // Shows the text puzzle list. The idle lets the fragment be attached before the list is
        // looked up.
        options.loadFragment(0);
        idle(1);
        AdapterView<?> list = options.findViewById(R.id.kodi_list);
        assertEquals(8, list.getCount());
        Intent card = opened(DataActivity.class, list, 2);
        DataActivity data = Robolectric.buildActivity(DataActivity.class, card).setup().get();
        assertEquals(2, data.viewPager.getCurrentItem());
        // page() throws unless a child page shows entry 2's text, so this call is itself the
        // assertion.
        page(data.viewPager, R.id.textKode, data.list.get(2).getKoda());
    }

    @Test
    public void answerTapCountsDownThenShowsTheAnswerAndEachCardNotifiesItsOwnPosition() {
        DataActivity data = textCard(0);
        View card = page(data.viewPager, R.id.textKode, data.list.get(0).getKoda());
        tap(card, R.id.textAnswer);
        // The first card gets two taps and the second card gets one; the checks below need both
        // cards counting down.
        tap(card, R.id.textAnswer);
        tap(page(data.viewPager, R.id.textKode, data.list.get(1).getKoda()), R.id.textAnswer);
        // Right after the taps the label is unchanged. It changes only after a second of looper
        // time, so a timer tick writes the countdown text.
        assertEquals("जवाब", text(card, R.id.textAnswer));
        idle(1);
        assertTrue(text(card, R.id.textAnswer).startsWith("जवाब मिलेगा - २:"));
        // Card 1's unlock time is shifted without idling; the idle inside threeMinutesPass then
        // serves both cards.
        prefs.setLong("2", prefs.getLong("2") - 180000);
        threeMinutesPass("1");
        assertEquals("जवाब - घड़ी", text(card, R.id.textAnswer));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification is posted per finished card, with ids 1 and 2. Each content intent
        // carries position id − 1, so each notification reopens its own card.
        assertEquals(2, shadowOf(nm).size());
        for (int id = 1; id <= 2; id++) {
            Intent opens = shadowOf(shadowOf(nm).getNotification(id).contentIntent).getSavedIntent();
            assertEquals(id - 1, opens.getIntExtra("position", -1));
        }
    }

    @Test
    public void countdownResumesAfterTheActivityIsRebuiltAndTheAnswerThenTogglesEachTap() {
        ActivityController<DataActivity> controller = Robolectric.buildActivity(DataActivity.class).setup();
        DataActivity data = controller.get();
        // performClick starts the countdown before the rebuild. The remaining time lives in the
        // "1" preference, not in the activity, so it survives recreate.
        page(data.viewPager, R.id.textKode, data.list.get(0).getKoda()).findViewById(R.id.textAnswer).performClick();
        idle(1);
        data = controller.recreate().get();
        View card = page(data.viewPager, R.id.textKode, data.list.get(0).getKoda());
        tap(card, R.id.textAnswer);
        assertEquals("जवाब", text(card, R.id.textAnswer));
        idle(1);
        assertTrue(text(card, R.id.textAnswer).startsWith("जवाब मिलेगा - २:"));
        threeMinutesPass("1");
        assertEquals("जवाब - घड़ी", text(card, R.id.textAnswer));
        // From the answer-ready label, two taps bring back the plain label and a third tap brings
        // the ready label back.
        tap(card, R.id.textAnswer);
        tap(card, R.id.textAnswer);
        assertEquals("जवाब", text(card, R.id.textAnswer));
        tap(card, R.id.textAnswer);
        assertEquals("जवाब - घड़ी", text(card, R.id.textAnswer));
    }

    @Test
    public void pictureGridOpensTheTappedPuzzle() throws Exception {
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        // Index 1 shows the picture grid. The grid is expected to hold 6 puzzles, and tapping item
        // 3 opens the pager on item 3.
        options.loadFragment(1);
        idle(1);
        AdapterView<?> grid = options.findViewById(R.id.pic_gridview);
        assertEquals(6, grid.getCount());
        Intent puzzle = opened(PicPuzzlesActivity.class, grid, 3);
        PicPuzzlesActivity pics = pictures(puzzle);
        assertEquals(3, pics.viewPager.getCurrentItem());
        page(pics.viewPager, R.id.txt_puzzle_question, pics.list.get(3).getKoda());
    }

    @Test
    public void noAnswerHidesItsViewAndAPictureAnswerLeavesTextCountdownsAlone() throws Exception {
        // A value a picture answer must leave unchanged; the last assertion checks that it is
        // still the same.
        prefs.setLong("2", Long.MAX_VALUE / 2); // text puzzle 2 is counting down
        Intent i = new Intent(app, PicPuzzlesActivity.class).putExtra("position", 1);
        PicPuzzlesActivity pics = pictures(i);
        // Picture position 1 has a picture answer and position 2 has a text answer, as the
        // visibility checks below assert.
        View onlyPicture = page(pics.viewPager, R.id.txt_puzzle_question, pics.list.get(1).getKoda());
        View onlyText = page(pics.viewPager, R.id.txt_puzzle_question, pics.list.get(2).getKoda());
        onlyPicture.findViewById(R.id.answer_btn).performClick();
        tap(onlyText, R.id.answer_btn);
        tap(onlyText, R.id.answer_btn);
        idle(1);
        assertTrue(text(onlyText, R.id.answer_btn).startsWith("जवाब मिलेगा - २:"));
        // While the countdown runs, the text answer view stays gone.
        assertEquals(View.GONE, onlyText.findViewById(R.id.txt_puzzle_answer).getVisibility());
        // The first picture card's time is shifted without idling; the idle inside
        // threeMinutesPass("pic3") serves both cards.
        prefs.setLong("pic2", prefs.getLong("pic2") - 180000);
        threeMinutesPass("pic3");
        assertEquals(View.GONE, onlyPicture.findViewById(R.id.txt_puzzle_answer).getVisibility());
        assertEquals(View.VISIBLE, onlyPicture.findViewById(R.id.img_answer).getVisibility());
        assertEquals(View.GONE, onlyText.findViewById(R.id.img_answer).getVisibility());
        assertEquals("नौ", text(onlyText, R.id.txt_puzzle_answer));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(3));
        assertEquals(Long.MAX_VALUE / 2, prefs.getLong("2"));
    }

    @Test
    public void shareSendsThePuzzleOrToastsWhenTheAppIsMissing() {
        DataActivity data = textCard(0);
        View card = page(data.viewPager, R.id.textKode, data.list.get(0).getKoda());
        card.findViewById(R.id.share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // With checkActivities(true), startActivity throws when no installed activity resolves the
        // intent; the sheet is expected to catch this and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        sheet.findViewById(R.id.whatsapp).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.gmail).performClick();
        assertEquals("Gmail not Installed", ShadowToast.getTextOfLatestToast());
        // With the check off, the started intent is recorded, so its package and text can be read.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        sheet.findViewById(R.id.whatsapp).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(data.list.get(0).getKoda()));
    }

    @Test
    public void pictureShareAttachesThePictureOrToastsWhenGmailIsMissing() throws Exception {
        PicPuzzlesActivity pics = pictures(new Intent(app, PicPuzzlesActivity.class));
        page(pics.viewPager, R.id.txt_puzzle_question, pics.list.get(0).getKoda()).findViewById(R.id.share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.gmail).performClick();
        assertEquals("Gmail not Installed", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.whatsapp).performClick();
        // The shared picture is passed as a Uri whose path is a local file, which is decoded here
        // to check its 400-pixel width.
        Uri stream = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(400, BitmapFactory.decodeFile(stream.getPath()).getWidth());
    }
}
