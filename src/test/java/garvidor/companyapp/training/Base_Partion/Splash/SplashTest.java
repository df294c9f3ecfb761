package garvidor.companyapp.training.Base_Partion.Splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Await;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("backend.url", server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("backend.url");
        server.shutdown();
    }

    private String config(int status, int count) {
        StringBuilder configs = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            configs.append(i > 1 ? "," : "").append("{\"type\":").append(i).append(",\"status\":1}");
        }
        return "{\"status\":" + status + ",\"msg\":\"\",\"api_url\":\"" + server.url("/api/")
                + "\",\"configs\":[" + configs + "]}";
    }

    private static final String SORT_CONFIGS = "{\"settings\":{\"general\":{\"privacy_status\":\"rules\"}}}";

    @Test
    public void configAndSortConfigsOpenMainWithTheLinkOnceTheClipEnds() throws Exception {
        server.enqueue(new MockResponse().setBody(config(1, 25)));
        server.enqueue(new MockResponse().setBody(SORT_CONFIGS));
        Intent start = new Intent().putExtra("type_link", "course").putExtra("value_link", "c-1");
        Splash splash = Robolectric.buildActivity(Splash.class, start).setup().get();

        shadowOf(splash.video_player).getOnCompletionListener().onCompletion(null);
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        assertEquals(Act_Main.class.getName(), next[0].getComponent().getClassName());
        assertEquals("course", next[0].getStringExtra("type_link"));
        assertEquals("c-1", next[0].getStringExtra("value_link"));
        assertEquals(25, Splash.CONFIGS.size());
        assertEquals("/api/config?app_id=%3CAPP_ID%3E&os_type=2", server.takeRequest().getPath());
        assertEquals("/api/sort_config?type=0&os_type=2", server.takeRequest().getPath());
    }
}
