/*
 * Tests the Splash startup flow against a local MockWebServer, which setUp makes the app call
 * through the backend.url system property. Each test queues answers in the order Splash asks for
 * them: the config, then the sort config, then a logout on some paths. Because the answers arrive
 * asynchronously, the test polls with Await.until for request counts, stored prefs, dialogs or
 * started screens. Results are read from the training_pref prefs, the static Splash.CONFIGS list,
 * the training.db tables and the intents Splash starts, and tearDown resets the property and
 * CONFIGS between tests.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Await;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * These are the tables that a 401 or 409 answer to the sort config must empty; each has a uuid
     * column, so one row can be put into each.
     */
    private static final String[] TABLES = {"files", "fav_file", "story", "channel", "view_file"};
    /**
     * This is the smallest sort config answer; its privacy_status is stored as rules_url, so a
     * non-null rules_url shows that the sort config was handled.
     */
    private static final String SORT_CONFIGS = "{\"settings\":{\"general\":{\"privacy_status\":\"rules\"}}}";

    private MockWebServer server;
    private Context app;
    private ClsSharedPreference pref;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The property must be set before any Splash is built, so that its requests reach the mock
        // server.
        System.setProperty("backend.url", server.url("/api/").toString());
        app = RuntimeEnvironment.getApplication();
        pref = new ClsSharedPreference(app);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("backend.url");
        Splash.CONFIGS.clear();
        server.shutdown();
    }

    /** A config answer with entries of types 1..count, all on, except entry 24 which gets type25/status25. */
    private String config(int status, int count, int type25, int status25) {
        // Builds count entries numbered from 1, and only entry 25 takes the given type and status.
        // For example, config(1, 3, 25, 1) gives types 1, 2 and 3, all with status 1, while
        // config(1, 25, 26, 1) makes the last entry type 26; a count of 0 gives an empty configs
        // array.
        StringBuilder configs = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            configs.append(i > 1 ? "," : "").append("{\"type\":").append(i == 25 ? type25 : i)
                    .append(",\"status\":").append(i == 25 ? status25 : 1).append("}");
        }
        // A status other than 1 makes Splash show msg and finish. api_url points back at the
        // server, so later requests and the stored api url use it.
        return "{\"status\":" + status + ",\"msg\":\"Please update\",\"api_url\":\"" + server.url("/api/")
                + "\",\"configs\":[" + configs + "]}";
    }

    private Splash start(Intent intent, MockResponse... answers) {
        for (MockResponse answer : answers) {
            // Answers are served in the order they were queued, which matches the order in which
            // Splash makes its requests.
            server.enqueue(answer);
        }
        // setup runs the activity through create, start and resume, which starts the startup
        // requests.
        return Robolectric.buildActivity(Splash.class, intent).setup().get();
    }

    private static MockResponse answer(int code, String body) {
        return new MockResponse().setResponseCode(code).setBody(body);
    }

    private static MockResponse noAnswer() {
        // The server drops the connection at once, so the call fails without any HTTP answer.
        return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
    }

    private MockResponse configOk() {
        // Status 1 with 25 entries, all on, the last of them of type 25, which turns the percent
        // flag on.
        return answer(200, config(1, 25, 25, 1));
    }

    private static Intent nextStarted(Splash splash) {
        // The one-slot array lets the lambda keep the intent it finds.
        Intent[] next = new Intent[1];
        Await.until(() -> {
            // The storage permission request that the 401 and 409 paths make is not a screen.
            do {
                // getNextStartedActivity removes each intent it returns. Permission requests have
                // an action but no component, so they are drained until a screen intent or nothing
                // is left, and polling repeats until a screen shows up.
                next[0] = shadowOf(splash).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null && next[0].getAction().endsWith("REQUEST_PERMISSIONS"));
            return next[0] != null;
        });
        return next[0];
    }

    private String rulesUrl() {
        return app.getSharedPreferences("training_pref", Context.MODE_PRIVATE).getString("rules_url", null);
    }

    private void login() {
        // commit writes synchronously, so the logged-in state is in place before any Splash
        // starts.
        app.getSharedPreferences("training_pref", Context.MODE_PRIVATE).edit()
                .putString("api_token", "token-1").putString("uuid", "user-1").commit();
    }

    private SQLiteDatabase database() {
        // createDatabase makes sure the tables exist before the file is opened directly; flag 0
        // opens it read-write.
        new DbAdapter(app).createDatabase();
        return SQLiteDatabase.openDatabase(app.getDatabasePath("training.db").getPath(), null, 0);
    }

    private void fillTables() {
        SQLiteDatabase db = database();
        for (String table : TABLES) {
            db.execSQL("INSERT INTO " + table + " (uuid) VALUES ('x')");
        }
        db.close();
    }

    private void assertTablesEmpty() {
        SQLiteDatabase db = database();
        for (String table : TABLES) {
            // The table name is the failure message, so a failed check tells which table kept its
            // rows.
            assertEquals(table, 0, db.rawQuery("SELECT * FROM " + table, null).getCount());
        }
        db.close();
    }

    private static void assertRestartsLoggedOut(Intent restart, ClsSharedPreference pref) {
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
        // Splash restarts itself as the only task, so the flags must be exactly these two.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertFalse(pref.isLoggedIn());
    }

    @Test
    public void configAndSortConfigsOpenMainWithTheLinkOnceTheClipEnds() throws Exception {
        // A stale entry is added first; a size of 25 after startup then shows that the list was
        // replaced by the answer's entries, not added to.
        Splash.CONFIGS.add(new Obj_Configs());
        Intent start = new Intent().putExtra("type_link", "course").putExtra("value_link", "c-1");
        // The deep link extras given to Splash must be passed on to the main screen.
        Splash splash = start(start, configOk(), answer(200, SORT_CONFIGS));

        // The clip is ended by hand right after the start; Main opens once the answers are also
        // in, and nextStarted waits for that.
        shadowOf(splash.video_player).getOnCompletionListener().onCompletion(null);
        Intent next = nextStarted(splash);

        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        assertEquals("course", next.getStringExtra("type_link"));
        assertEquals("c-1", next.getStringExtra("value_link"));
        assertEquals(25, Splash.CONFIGS.size());
        assertEquals(server.url("/api/").toString(), pref.getApiUrl());
        assertTrue(pref.get_Percent_Active());
        assertEquals("rules", rulesUrl());
        // Requests arrive in order: first the config with the app id and os_type 2, then the sort
        // config with type 0.
        assertEquals("/api/config?app_id=%3CAPP_ID%3E&os_type=2", server.takeRequest().getPath());
        assertEquals("/api/sort_config?type=0&os_type=2", server.takeRequest().getPath());
    }

    @Test
    public void dataFirstThenPictureAfterAClipErrorAlsoOpensMain() {
        Splash splash = start(new Intent(), configOk(), answer(200, SORT_CONFIGS));
        // Waits until the sort config is handled, then checks that the data alone does not open
        // Main while the clip still plays.
        Await.until(() -> rulesUrl() != null);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A clip error shows the picture panel instead, after which Main opens; with no deep link
        // given, no type_link extra is passed.
        shadowOf(splash.video_player).getOnErrorListener().onError(null, 1, 0);

        assertEquals(View.VISIBLE, splash.clPicture.getVisibility());
        Intent next = nextStarted(splash);
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("type_link"));
    }

    @Test
    public void percentFlagFollowsConfigEntry24OnlyWhenItsTypeIs25() {
        // The flag is set on first so that turning it off can be seen. The request count adds up
        // on the shared server: 2 after the first start, 4 after the second.
        pref.set_Percent_Active(true);
        start(new Intent(), answer(200, config(1, 25, 25, 0)), answer(200, SORT_CONFIGS));
        Await.until(() -> server.getRequestCount() == 2);
        assertFalse(pref.get_Percent_Active());

        // Entry 25 of type 26 with status 1 must not turn the flag on, so it stays off from the
        // run before.
        start(new Intent(), answer(200, config(1, 25, 26, 1)), answer(200, SORT_CONFIGS));
        Await.until(() -> server.getRequestCount() == 4);
        assertFalse(pref.get_Percent_Active());
    }

    @Test
    public void configStatusOtherThanOneShowsTheMessageAndFinishes() {
        // Status 0 with no entries: msg is toasted, Splash finishes, and the sort config is never
        // requested.
        Splash splash = start(new Intent(), answer(200, config(0, 0, 25, 1)));
        Await.until(splash::isFinishing);

        assertEquals("Please update", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedConfigLeavesConfigsEmptyAndStillAsksForSortConfigs() throws Exception {
        // A failed config gives no api_url, so the sort config must go to the url stored here.
        pref.setApiUrl(server.url("/api/").toString());
        // There are two failures, a 500 answer and a dropped connection, and each pass starts a
        // new Splash on the same server.
        MockResponse[] failures = {answer(500, "{}"), noAnswer()};
        for (int i = 0; i < failures.length; i++) {
            // A stale entry in each pass shows that a failed config empties the list.
            Splash.CONFIGS.add(new Obj_Configs());
            start(new Intent(), failures[i], answer(200, SORT_CONFIGS));
            // Requests add up at two per pass: 2 after the first pass, 4 after the second.
            int requests = 2 * (i + 1);
            Await.until(() -> server.getRequestCount() == requests);

            assertTrue(Splash.CONFIGS.isEmpty());
            // The config request is skipped; the next one must be the sort config.
            server.takeRequest();
            assertEquals("/api/sort_config?type=0&os_type=2", server.takeRequest().getPath());
        }
    }

    @Test
    public void sortConfigs401EmptiesTablesAndTheBlockedDialogLogsOut() throws Exception {
        login();
        fillTables();
        // The answers are: config ok, 401 for the sort config, then a 401 and a 500 for the
        // requests that follow. Four requests are expected in all, and the third is the logout.
        Splash splash = start(new Intent(), configOk(), answer(401, "{}"), answer(401, "{}"), answer(500, "{}"));
        // By the time the blocked-account dialog shows, the five tables must already be empty.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);

        assertTablesEmpty();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("حساب کاربری شما مسدود شده است",
                ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        // OK finishes this Splash and restarts it logged out; after that the logout request is
        // checked as third in line.
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertTrue(splash.isFinishing());

        assertRestartsLoggedOut(nextStarted(splash), pref);
        server.takeRequest();
        server.takeRequest();
        assertEquals("/api/logout", server.takeRequest().getPath());
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void sortConfigs409EmptiesTablesAndLogsOutTheRemovedDevice() {
        login();
        fillTables();
        // A 409 for the sort config empties the tables, toasts that the device was removed and
        // logs out; the 201 answers the logout.
        Splash splash = start(new Intent(), configOk(), answer(409, "{}"), answer(201, "{}"));

        assertRestartsLoggedOut(nextStarted(splash), pref);
        assertTablesEmpty();
        assertTrue(ShadowToast.showedToast("دستگاه شما حذف شده است"));
    }

    @Test
    public void sortConfigs409WithStorageGrantedAndNoCardClearsTheLocalFolder() {
        // With storage granted and no SD directory, the 409 path must delete the local files
        // folder. A .image subfolder is made so that there is something to remove, and the check
        // is that its parent is gone.
        shadowOf((android.app.Application) app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        File local = new File(Global.getProviderFindFile().getLocalDirFiles(), ".image");
        local.mkdirs();
        assertNull(Global.getProviderFindFile().getSdDirFiles());
        assertRestartsLoggedOut(nextStarted(start(new Intent(), configOk(), answer(409, "{}"), answer(201, "{}"))), pref);
        assertFalse(local.getParentFile().exists());
    }

    @Test
    public void everyLogoutOutcomeClearsTheLoginAndRestartsSplash() {
        // A normal start first brings Splash to rest; then every logout outcome is tried through
        // both Logout and SetLogOut.
        Splash splash = start(new Intent(), configOk(), answer(200, SORT_CONFIGS));
        Await.until(() -> rulesUrl() != null);
        // The outcomes are success, a server error, a dropped connection, and a 401 with a second
        // answer queued for the request that follows. Each must still clear the login and restart
        // Splash.
        MockResponse[][] outcomes = {{answer(201, "{}")}, {answer(500, "{}")}, {noAnswer()},
                {answer(401, "{}"), answer(401, "{}")}};
        for (MockResponse[] outcome : outcomes) {
            for (int via = 0; via < 2; via++) {
                // login runs before every attempt because the attempt before it cleared the login.
                login();
                for (MockResponse answer : outcome) {
                    server.enqueue(answer);
                }
                if (via == 0) {
                    splash.Logout("user-1", "token-1", "device", "mac", 0);
                } else {
                    splash.SetLogOut();
                }
                assertRestartsLoggedOut(nextStarted(splash), pref);
            }
        }
    }

    @Test
    public void sortConfigsErrorsShowTheRetryPanelAndBothControlsStartFromTheConfig() throws Exception {
        // A 500 sort config shows the retry panel with the server-failure toast.
        Splash splash = start(new Intent(), configOk(), answer(500, "{}"));
        Await.until(() -> splash.rlRetry.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());

        // Retry starts again from the config; a dropped sort config connection shows the panel
        // again with a different toast, which makes 4 requests.
        server.enqueue(configOk());
        server.enqueue(noAnswer());
        splash.findViewById(R.id.btnRetry).performClick();
        Await.until(() -> server.getRequestCount() == 4 && splash.rlRetry.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.errorserver), ShadowToast.getTextOfLatestToast());

        server.enqueue(configOk());
        server.enqueue(answer(200, SORT_CONFIGS));
        // The try-connection control must also start from the config: of the six requests, the
        // third and fifth are config requests.
        splash.findViewById(R.id.tvAll_tryconnection).performClick();
        Await.until(() -> server.getRequestCount() == 6);
        server.takeRequest();
        server.takeRequest();
        assertTrue(server.takeRequest().getPath().startsWith("/api/config"));
        server.takeRequest();
        assertTrue(server.takeRequest().getPath().startsWith("/api/config"));
    }

    @Test
    public void withoutNetworkAGuestIsToldAndAUserGoesOffline() {
        // With no active network, no request is made at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A guest gets the check-network toast, and Splash finishes without opening a screen.
        Splash guest = start(new Intent());
        assertEquals(app.getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guest).getNextStartedActivity());
        assertTrue(guest.isFinishing());

        login();
        // A logged-in user is sent to the offline screen with type "train" instead.
        Splash user = start(new Intent());
        Intent next = shadowOf(user).getNextStartedActivity();
        assertEquals(Act_Offline_Train.class.getName(), next.getComponent().getClassName());
        assertEquals("train", next.getStringExtra("type"));
        assertTrue(user.isFinishing());
        assertEquals(0, server.getRequestCount());
    }
}
