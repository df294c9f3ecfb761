/*
 * Robolectric tests for the screen a tapped push opens. Each tap builds the click intent with
 * app_name, action_type and link extras and checks that the manifest resolves it to Act_Getpush.
 * It then runs the activity, requires it to finish, and returns whatever it started. One test
 * follows a course link through Splash, fed by a MockWebServer, and Act_Main to the course screen.
 * The others check the extras handed to Splash, pushes that start nothing, and web, telegram and
 * instagram links.
 */
package garvidor.companyapp.training.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Await;
import garvidor.companyapp.training.Browser;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class Act_GetpushTest {

    private Act_Getpush getpush;

    /** Opens the tapped push and returns the screen it started, or null; it must finish either way. */
    private Intent tap(String appName, String actionType, String link) {
        // setPackage limits resolution to this app's own activities.
        Intent push = new Intent("garvidor.companyapp.training.PUSH_CLICK").putExtra("app_name", appName)
                .putExtra("action_type", actionType).putExtra("link", link).setPackage("garvidor.companyapp.training");
        // As FCM opens a push's click_action: the manifest's intent filter must name the screen.
        assertEquals(Act_Getpush.class.getName(),
                push.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        getpush = Robolectric.buildActivity(Act_Getpush.class, push).setup().get();
        assertTrue(actionType, getpush.isFinishing());
        // Yields null when the screen finished without starting anything; each call takes the next
        // recorded start.
        return shadowOf(getpush).getNextStartedActivity();
    }

    @Test
    public void aLinkPushGoesThroughSplashToItsScreen() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // Set before any screen starts so the app's requests go to the mock server; it is cleared
        // in finally so later tests see no stale address.
        System.setProperty("backend.url", server.url("/api/").toString());
        try {
            // Builds configs for types 1 to 25, all with status 1: the literal holds type 1 and
            // the loop appends types 2 through 25.
            StringBuilder configs = new StringBuilder("{\"type\":1,\"status\":1}");
            for (int i = 2; i <= 25; i++) {
                configs.append(",{\"type\":").append(i).append(",\"status\":1}");
            }
            // The first answer returns the server's own /api/ address as api_url, and the second
            // carries the settings; they are served in this order.
            server.enqueue(new MockResponse().setBody("{\"status\":1,\"msg\":\"\",\"api_url\":\""
                    + server.url("/api/") + "\",\"configs\":[" + configs + "]}"));
            server.enqueue(new MockResponse().setBody("{\"settings\":{\"general\":{\"privacy_status\":\"r\"}}}"));

            Intent toSplash = tap("exampleapp", "course", "c-1");
            assertEquals(Splash.class.getName(), toSplash.getComponent().getClassName());
            Splash splash = Robolectric.buildActivity(Splash.class, toSplash).setup().get();
            // Calls the intro video's completion listener as the end of playback would, passing a
            // null player.
            shadowOf(splash.video_player).getOnCompletionListener().onCompletion(null);
            Intent[] toMain = new Intent[1];
            // Splash's network answers arrive off the test thread, so the next start is polled;
            // the one-element array carries it out of the lambda.
            Await.until(() -> (toMain[0] = shadowOf(splash).getNextStartedActivity()) != null);
            Act_Main main = Robolectric.buildActivity(Act_Main.class, toMain[0]).setup().get();

            Intent screen = shadowOf(main).getNextStartedActivity();
            assertEquals(Act_Course_Single_New.class.getName(), screen.getComponent().getClassName());
            // The push's link value reaches the course screen as product_uuid.
            assertEquals("c-1", screen.getStringExtra("product_uuid"));
        } finally {
            System.clearProperty("backend.url");
            // CONFIGS is static and Splash fills it, so it is emptied for the tests that follow.
            Splash.CONFIGS.clear();
            server.shutdown();
        }
    }

    @Test
    public void aPushClickActionOpensThisScreenAndItsLinkReachesSplash() {
        Intent toSplash = tap("exampleapp", "forum", "f-1");
        assertEquals(Splash.class.getName(), toSplash.getComponent().getClassName());
        assertEquals("forum", toSplash.getStringExtra("type_link"));
        assertEquals("f-1", toSplash.getStringExtra("value_link"));
    }

    @Test
    public void otherActionsOpenTheAppOrTheWebAndForeignPushesAreIgnored() {
        // Pushes for close, for another app name or for none, and a linksite text that is not a
        // bare address all finish without starting anything.
        assertNull(tap("exampleapp", "close", null));
        assertNull(tap("otherapp", "course", "c-1"));
        assertNull(tap(null, "course", "c-1"));
        assertNull(tap("exampleapp", "linksite", "Visit https://example.com"));
        Intent openapp = tap("exampleapp", "openapp", "x");
        assertEquals(Splash.class.getName(), openapp.getComponent().getClassName());
        assertNull(openapp.getExtras());
        assertEquals(Uri.parse("http://example.com"), tap("exampleapp", "linksite", "example.com").getData());
        assertEquals(Uri.parse("https://example.com"), tap("exampleapp", "linksite", "https://example.com").getData());

        // Only a browser is installed: the telegram and instagram apps are missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[][] links = {{"telegram", "http://telegram.me/chan"}, {"instagram", "http://instagram.com/page"}};
        for (String[] link : links) {
            Browser.answers(link[1]);

            Intent next = tap("exampleapp", link[0], link[0].equals("telegram") ? "chan" : "page");
            assertEquals(Uri.parse(link[1]), next.getData());
            // No package is set: the fallback is a plain view intent rather than one aimed at the
            // service's own app.
            assertNull(next.getPackage());
        }
    }
}
