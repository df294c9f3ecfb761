/*
 * Robolectric tests for MyFirebaseMessagingService. RemoteMessages are built from raw bundles as
 * FCM delivers them and passed to onMessageReceived. Through shadows, the tests then read the
 * posted notification and the intent saved in its content PendingIntent. A fail-fast MockWebServer
 * serves the notification image and receives the token upload. The tests cover the image fetch,
 * the screen each action_type opens, login gating, the config switch for the training screens,
 * social and web links, missing fields, a repeated id, data-only messages, and onNewToken.
 */
package garvidor.companyapp.training.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import okhttp3.Headers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private MockWebServer server;
    private Context app;
    private NotificationManager notifications;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        QueueDispatcher answers = new QueueDispatcher();
        // With fail-fast on, an empty queue makes the server answer at once with an error instead
        // of blocking, so an unplanned request cannot hang a test.
        answers.setFailFast(true);
        server.setDispatcher(answers);
        server.start();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // setupService creates the service and runs its onCreate, so onMessageReceived can be
        // called directly.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @After
    public void tearDown() throws Exception {
        // The training-screen test fills the static CONFIGS, so it is emptied after every test.
        Splash.CONFIGS.clear();
        server.shutdown();
    }

    /** A notification message as FCM hands it over; imageUrl may be null. */
    private static RemoteMessage push(int id, String actionType, String link, String imageUrl) {
        Bundle bundle = new Bundle();
        // gcm.n.e plus the title and body give the message a notification part; the data-only test
        // leaves these keys out and nothing is posted.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Title " + id);
        bundle.putString("gcm.n.body", "Body " + id);
        if (imageUrl != null) {
            bundle.putString("gcm.n.image", imageUrl);
        }
        // id_push becomes the notification id, which is how the tests find each posted
        // notification again.
        bundle.putString("id_push", String.valueOf(id));
        bundle.putString("action_type", actionType);
        bundle.putString("link", link);
        return new RemoteMessage(bundle);
    }

    /** The intent a tap on the posted notification starts. */
    private Intent tap(String actionType, String link) {
        // Every tap posts under id 7, so each call replaces the notification posted by the
        // previous one.
        service.onMessageReceived(push(7, actionType, link, null));
        return shadowOf(shadowOf(notifications).getNotification(7).contentIntent).getSavedIntent();
    }

    /**
     * A null key skips the extra check; otherwise the extra must hold the link value v-1.
     */
    private static void assertOpens(String action, Class<?> screen, String key, Intent tap) {
        assertEquals(action, screen.getName(), tap.getComponent().getClassName());
        if (key != null) {
            assertEquals(action, "v-1", tap.getStringExtra(key));
        }
    }

    @Test
    public void aNotificationMessageIsPostedWithItsImageAndOpensItsLink() throws Exception {
        // Encodes a 4x4 RGB image as PNG bytes for the mock server to return as the notification
        // image.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Two image answers are queued, and the test ends expecting exactly two requests in all.
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setHeaders(Headers.of("Content-Type", "image/png"))
                    .setBody(new Buffer().write(png.toByteArray())));
        }

        service.onMessageReceived(push(42, "course", "v-1", server.url("/img.png").toString()));

        Notification posted = shadowOf(notifications).getNotification(42);
        assertEquals("Title 42", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body 42", posted.extras.getString(Notification.EXTRA_TEXT));
        // The large icon is set from the downloaded image.
        assertNotNull(posted.getLargeIcon());
        // takeRequest returns null if nothing arrives within a second, and the call on it then
        // fails the test.
        assertEquals("/img.png", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertOpens("course", Act_Course_Single_New.class, "product_uuid",
                shadowOf(posted.contentIntent).getSavedIntent());

        // The service lives on: the next message without an image shows none.
        service.onMessageReceived(push(43, "course", "v-1", null));
        assertNull(shadowOf(notifications).getNotification(43).getLargeIcon());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void theTapFollowsTheActionTypeAndAccountScreensNeedALogin() {
        // Without a stored api_token these four actions open Splash instead of their screens.
        String[] accountScreens = {"singlechannel", "commentchannelpost", "commentshopproduct", "message"};
        for (String action : accountScreens) {
            assertOpens(action, Splash.class, null, tap(action, "v-1"));
        }
        // Storing an api_token counts as logged in for the checks that follow.
        app.getSharedPreferences("training_pref", Context.MODE_PRIVATE).edit().putString("api_token", "t").commit();
        // Each row holds the action type, the screen a tap must open and the extra that must carry
        // the link, or null when none is checked.
        Object[][] screens = {
                {"singlechannel", Act_ChannelSingle.class, "uuid"},
                {"commentchannelpost", Act_ChannelComment.class, "messageTitle_uuid"},
                {"commentshopproduct", Act_CommentProduct.class, "product_uuid"},
                {"message", Act_Message.class, null},
                {"shopproduct", Act_ShopProductSingle.class, "product_uuid"},
                {"course", Act_Course_Single_New.class, "product_uuid"},
                {"discuss", Act_DiscussSingle.class, "message_uuid"},
                {"forum", Act_ForumSingle.class, "message_uuid"},
                {"category", Act_Category_Single.class, "product_uuid"},
                {"openapp", Splash.class, null},
                {"no_such_type", Splash.class, null},
        };
        for (Object[] screen : screens) {
            assertOpens((String) screen[0], (Class<?>) screen[1], (String) screen[2], tap((String) screen[0], "v-1"));
        }

        // Adds configs of types 1 to 12, all on; with these, comment and training open the percent
        // screen.
        for (int i = 1; i <= 12; i++) {
            Obj_Configs config = new Obj_Configs();
            config.setType(i);
            config.setStatus(1);
            Splash.CONFIGS.add(config);
        }
        assertOpens("comment", Act_Training_Single_Percent.class, "product_uuid", tap("comment", "v-1"));
        assertOpens("training", Act_Training_Single_Percent.class, "product_uuid", tap("training", "v-1"));
        // Index 11 is the type 12 config; turning it off sends both actions to
        // Act_Training_Single.
        Splash.CONFIGS.get(11).setStatus(0);
        assertOpens("comment", Act_Training_Single.class, "product_uuid", tap("comment", "v-1"));
        assertOpens("training", Act_Training_Single.class, "product_uuid", tap("training", "v-1"));

        Intent instagram = tap("instagram", "page");
        // A bare instagram name gets the /_u/ path, and the intent is aimed at the instagram app's
        // package.
        assertEquals(Uri.parse("http://instagram.com/_u/page"), instagram.getData());
        assertEquals("com.instagram.android", instagram.getPackage());
        // A bare telegram name becomes a telegram.me address, while a full address is kept as
        // given.
        assertEquals(Uri.parse("http://telegram.me/chan"), tap("telegram", "chan").getData());
        assertEquals(Uri.parse("https://t.me/chan"), tap("telegram", "https://t.me/chan").getData());
        assertEquals(Uri.parse("http://example.com"), tap("linksite", "example.com").getData());
        assertEquals(Uri.parse("https://example.com"), tap("linksite", "https://example.com").getData());
        // close still gives a view intent, with an empty Uri as its data.
        Intent close = tap("close", "v-1");
        assertEquals(Intent.ACTION_VIEW, close.getAction());
        assertEquals(Uri.parse(""), close.getData());
    }

    @Test
    public void aPushWithoutIdTypeOrUrlIsPostedAndARepeatedIdOpensTheNewerLink() {
        // No id_push, body or link: one notification is still posted.
        Bundle noId = new Bundle();
        noId.putString("gcm.n.e", "1");
        noId.putString("gcm.n.title", "T");
        noId.putString("action_type", "course");
        service.onMessageReceived(new RemoteMessage(noId));
        assertEquals(1, shadowOf(notifications).size());
        // A missing action type opens Splash.
        assertOpens("no type", Splash.class, null, tap(null, "v-1"));
        // A linksite text that is not a bare address leaves the notification with no content
        // intent.
        service.onMessageReceived(push(8, "linksite", "Visit https://example.com", null));
        assertNull(shadowOf(notifications).getNotification(8).contentIntent);
        // Posting v-0 and then v-1 under the same id 7 must leave the newer link in the tap.
        tap("course", "v-0");
        assertOpens("course", Act_Course_Single_New.class, "product_uuid", tap("course", "v-1"));
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        // Only data keys, no gcm.n entries: the service posts nothing.
        Bundle data = new Bundle();
        data.putString("id_push", "7");
        data.putString("action_type", "course");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aNewTokenIsSentToTheStoredApiUrlOnlyOnceOneIsStored() throws Exception {
        // With no API URL stored yet this token goes nowhere; the final count of one request shows
        // it was never sent.
        service.onNewToken("token-0");

        new ClsSharedPreference(app).setApiUrl(server.url("/api/").toString());
        server.enqueue(new MockResponse().setBody("{}"));
        service.onNewToken("token-1");

        // The upload runs in the background, so the request is awaited for up to five seconds.
        okhttp3.mockwebserver.RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", sent.getMethod());
        assertEquals("/api/push_token", sent.getPath());
        // The token travels as the form field fcm_token.
        assertTrue(sent.getBody().readUtf8().contains("fcm_token=token-1"));
        assertEquals(1, server.getRequestCount());
    }
}
