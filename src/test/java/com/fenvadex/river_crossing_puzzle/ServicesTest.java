/*
 * Checks the app's push token registration, its download-app lists, its push notifications and its
 * writes to the Tokens node, all under Robolectric. setUp starts a LocalPushServer and copies
 * stubs/firebase.json into a temporary file, then puts both addresses in system properties that
 * the app's code under test is pointed at. Each test drives activities, the messaging service or
 * LogToken, and then checks what the server received in server.posts, what went into shared
 * preferences, which intents were started, which notification was posted, or what the document
 * file now holds. tearDown stops the server, puts the system properties back and deletes the file.
 */
package com.fenvadex.river_crossing_puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.GridView;
import android.widget.ListView;

import com.fenvadex.river_crossing_puzzle.PaheliFramework.DownloadAppsList;
import com.fenvadex.river_crossing_puzzle.firebaseMessaging.LogToken;
import com.fenvadex.river_crossing_puzzle.firebaseMessaging.MyFirebaseMessagingService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import pushserver.LocalPushServer;

/** Push token registration, the Firebase-backed app lists, push messages and the Tokens node. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Taken when JUnit builds the instance for one test method, before setUp runs. The clone is
     * needed because setProperty changes the live Properties object, so keeping a plain reference
     * would also record the test's changes.
     */
    private final Properties saved = (Properties) System.getProperties().clone();
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalPushServer server;
    private File doc;

    @Before
    public void setUp() throws Exception {
        // The test never fixes an address: it reads the one in use back through url() on the next
        // line.
        server = new LocalPushServer(0);
        System.setProperty("push.server.url", server.url());
        doc = File.createTempFile("firebase", ".json");
        // REPLACE_EXISTING is required because createTempFile has already made an empty file, and
        // Files.copy throws FileAlreadyExistsException without it. Working on a copy means a
        // test's writes never reach the shared fixture.
        Files.copy(Paths.get("stubs/firebase.json"), doc.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("firebase.document", doc.getPath());
        // LogToken's request runs inside execute(), so a start has registered when setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes every property set in setUp or by a test (push.server.url, firebase.document,
        // firebase.sender.id), so none of them leaks into the next test.
        System.setProperties(saved);
        // The last test swaps doc for a new file, and this deletes whichever file doc holds at the
        // end.
        doc.delete();
    }

    /**
     * Builds a new manager on each call over the app's preferences, so every read sees what the
     * code under test last stored.
     */
    private SharedPreferenceManager prefs() {
        return new SharedPreferenceManager(app);
    }

    /**
     * Registers pkg with the shadow package manager, so the app's checks for installed packages
     * find it.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void startRegistersTokenOnceAndSecondStartSendsNothing() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        String token = FirebaseInstanceId.getInstance().getToken();
        // The first start sends exactly one registration, carrying the instance token and this
        // app's package name, and keeps the token locally.
        assertEquals(1, server.posts.size());
        assertEquals(token, server.posts.get(0).get("device_token"));
        assertEquals(app.getPackageName(), server.posts.get(0).get("package_name"));
        assertEquals(token, prefs().getString(LogToken.DEVICE_TOKEN));

        // The second start finds the stored token and posts nothing, so the count is still 1.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(1, server.posts.size());
    }

    @Test
    public void refusedRegistrationStoresNothingAndIsRetried() {
        // With an empty sender id the registration is expected to fail. Nothing is stored (the
        // token reads ""), so the next start tries again, and the server ends with two posts
        // instead of the one in the previous test.
        System.setProperty("firebase.sender.id", "");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals("", prefs().getString(LogToken.DEVICE_TOKEN));
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(2, server.posts.size());
    }

    @Test
    public void launcherGridShowsNotInstalledAppsNewestFirstAndOpensLinkWithReferrer() {
        // Installed before the launcher opens, so this app must be missing from the grid.
        install("com.example.ganit_khel");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Lets the list load finish before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("शब्द खोज", grid.getAdapter().getItem(0));
        assertEquals("दिमागी खेल", grid.getAdapter().getItem(1));

        // Position 1 is the second, older entry. The link's referrer is URL-encoded, with %3D
        // standing for "=".
        grid.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=com.example.dimagi_khel&referrer=utm_source%3DRiverCrossing",
                open.getDataString());
    }

    @Test
    public void freeCoinsPayOnceWhenTappedAppIsFoundInstalled() {
        // The coin totals below trace the reward: 20 at the start, 20 + 80 = 100 after the first
        // install, and 100 + 80 = 180 after the second.
        prefs().setInt("coins", 20);
        ActivityController<DownloadAppsList> controller = Robolectric.buildActivity(DownloadAppsList.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = controller.get().findViewById(R.id.AppList);
        assertEquals(2, list.getAdapter().getCount());

        // Gets the row for position 1 straight from the adapter. A tap on its LL1 area opens the
        // store page for the app it offers.
        list.getAdapter().getView(1, null, list).findViewById(R.id.LL1).performClick();
        assertEquals("market://details?id=com.example.sudoku_hindi",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
        install("com.example.sudoku_hindi");
        // The install is only noticed on resume. The coins go up and the row for that app leaves
        // the list.
        controller.pause().resume();
        assertEquals(100, prefs().getInt("coins"));
        assertEquals(1, list.getAdapter().getCount());

        // A second resume with the same app still installed pays nothing more, so each app pays
        // once.
        controller.pause().resume();
        assertEquals(100, prefs().getInt("coins"));

        // The install_app button counts as a tap just like LL1. Two resumes after the install
        // still add 80 only once.
        list.getAdapter().getView(0, null, list).findViewById(R.id.install_app).performClick();
        install("com.example.hindi_kahaniyan");
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(180, prefs().getInt("coins"));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void dataMessageNotificationOpensItsLinkOrTheStartScreen() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Map<String, String> data = new HashMap<String, String>();
        data.put("title", "");
        data.put("message", "नई पहेली आई है");
        data.put("open_url", "https://play.google.com/store/apps/details?id=com.example.ganit_khel");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.ganit_khel")), store);
        service.onMessageReceived(new RemoteMessage(data, null));
        // Every message here is read back from notification id 0, so each one replaces the one
        // before it.
        Notification shown = shadowOf(manager).getNotification(0);
        // The empty title falls back to the app name.
        assertEquals(app.getString(R.string.app_name), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("नई पहेली आई है", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("market://details?id=com.example.ganit_khel",
                shadowOf(shown.contentIntent).getSavedIntent().getDataString());

        // With an empty link, the notification opens the splash screen instead.
        data.put("open_url", "");
        service.onMessageReceived(new RemoteMessage(data, null));
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(shadowOf(manager).getNotification(0).contentIntent)
                .getSavedIntent().getComponent().getClassName());

        // A missing title or link gives the same fallbacks as an empty one.
        data.remove("title");
        data.remove("open_url");
        service.onMessageReceived(new RemoteMessage(data, null));
        shown = shadowOf(manager).getNotification(0);
        assertEquals(app.getString(R.string.app_name), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // With no data entries, the text comes from the second constructor argument.
        service.onMessageReceived(new RemoteMessage(new HashMap<String, String>(), "सिर्फ़ संदेश"));
        assertEquals("सिर्फ़ संदेश", shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void tokenCountWritesThisDeviceUnderTheNextKey() throws Exception {
        Files.write(doc.toPath(), ("{\"Tokens\":{\"1\":{\"deviceid\":\"a\",\"token\":\"t1\"},"
                + "\"2\":{\"deviceid\":\"b\",\"token\":\"t2\"}}}").getBytes(StandardCharsets.UTF_8));
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        // The device id is read only with READ_PHONE_STATE granted, so the permission is set
        // first.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        // Idling the main looper lets queued work finish before the file is read back.
        new LogToken(null, app).getTokenCount();
        shadowOf(Looper.getMainLooper()).idle();
        // Children "1" and "2" already exist, so the new entry must land at "3".
        JSONObject entry = new JSONObject(new String(Files.readAllBytes(doc.toPath()), StandardCharsets.UTF_8))
                .getJSONObject("Tokens").getJSONObject("3");
        assertEquals("356938035643809", entry.getString("deviceid"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), entry.getString("token"));

        // A removed child leaves a gap, and a child may lack its deviceid: key "3" is taken.
        doc.delete();
        // firebase.document is pointed at the new file before the next LogToken is built.
        doc = File.createTempFile("firebase", ".json");
        Files.write(doc.toPath(), ("{\"Tokens\":{\"1\":{\"deviceid\":\"a\",\"token\":\"t1\"},"
                + "\"3\":{\"token\":\"t3\"}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.document", doc.getPath());
        // The keys are "1" and "3". A count of the children plus one would give "3" and collide
        // with an existing entry. The expected "4" is one past the highest key, and the entry
        // already at "3" is left as it was.
        new LogToken(null, app).getTokenCount();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject tokens = new JSONObject(new String(Files.readAllBytes(doc.toPath()), StandardCharsets.UTF_8))
                .getJSONObject("Tokens");
        assertEquals("t3", tokens.getJSONObject("3").getString("token"));
        assertEquals("356938035643809", tokens.getJSONObject("4").getString("deviceid"));
    }
}
