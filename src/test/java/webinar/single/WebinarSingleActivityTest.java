/*
 * Robolectric tests for WebinarSingleActivity. Before each test, the Dagger application component
 * is rebuilt with a NetModule pointed at a MockWebServer. Each test queues a webinar JSON, opens
 * the screen for product_uuid w1, and waits until webinarData is filled. It then checks the parts
 * shown, their texts, the intents that taps start, and the handling of failures and logout. The
 * vis results are strings with one letter per view passed, in the same order.
 */
package webinar.single;

import static garvidor.companyapp.training.Base_Partion.Training.Lists.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Await;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.*;
import garvidor.companyapp.training.R;
import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class WebinarSingleActivityTest {

    private final MockWebServer server = new MockWebServer();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Global.applicationComponent is static and is replaced before every test, so each
        // screen's network layer talks to this test's server; Global.appModule is reused.
        Global.applicationComponent = DaggerApplicationComponent.builder()
                .netComponent(DaggerNetComponent.builder().appModule(Global.appModule)
                        .netModule(new NetModule(server.url("/api/").toString())).build())
                .applicationModule(new ApplicationModule()).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void logIn() {
        // The stored uuid u1 shows up later in the login_url query.
        app.getSharedPreferences("training_pref", Context.MODE_PRIVATE).edit()
                .putString("api_token", "tok").putString("uuid", "u1").commit();
    }

    /** A webinar as the backend sends it; later keys in extra replace the defaults. */
    private static String webinar(int price, int status, int place, String extra) {
        // Single quotes are swapped for double quotes at the end, so no value here may contain an
        // apostrophe. For example, webinar(0, 1, 1, "") gives a free webinar with event status 1
        // and place 1.
        return ("{'data':{'price':" + price + ",'event_status':" + status + ",'event_place':" + place
                + ",'title':'W','slider':[{'image':'s1'},{'image':'s2'}],'teachers':[{'full_name2':'A'},"
                + "{'full_name2':'B'}],'category_title':'Cat','max_capacity':30,'participant_count':12,"
                + "'event_place_text':'Online','event_status_text':'Open','sessions':[{'title':'S1','date':'D1',"
                + "'start_time':'10','end_time':'11'}],'link':'https://instagram.com/w','description':'<p>d</p>',"
                + "'prices':[{'uuid':'pr1','title':'Gold','price':5000}],'remaining_time':93784500,"
                + "'user_result':[{'uuid':'r1','title':'R'}],'suggestion_webinar':[{'uuid':'w2','title':'W2'}]"
                + extra + "}}").replace('\'', '"');
    }

    /**
     * Holds the last controller so a test can destroy the screen.
     */
    private ActivityController<WebinarSingleActivity> shown;

    private WebinarSingleActivity open(String body) {
        server.enqueue(new MockResponse().setBody(body));
        Intent intent = new Intent(app, WebinarSingleActivity.class).putExtra("product_uuid", "w1");
        // setup takes the activity to resumed; the load answer arrives asynchronously, so
        // webinarData is awaited.
        WebinarSingleActivity screen = (shown = Robolectric.buildActivity(WebinarSingleActivity.class, intent).setup()).get();
        Await.until(() -> screen.webinarData != null);
        return screen;
    }

    private static TextView tv(View view, int id) {
        return view.findViewById(id);
    }

    private static void idleFor(long millis) {
        // Advances the paused main looper's clock and runs the delayed tasks due in that span,
        // such as countdown ticks and slider moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent click(WebinarSingleActivity screen, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static View row(RecyclerView list) {
        // A RecyclerView has no child rows until it is measured and laid out; 1000 by 1000 leaves
        // room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    private static void drag(View view, int action) {
        // A single-pointer event at (5, 5) with down time 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    private static int arrow(TextView toggle) {
        // Index 0 is the toggle's left drawable; the result is the resource id it was created
        // from.
        return shadowOf(toggle.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void loadedWebinarShowsItsDetailsSessionsDescriptionCountdownAndSlider() throws Exception {
        WebinarSingleActivity s = open(webinar(5000, 1, 1, ""));
        assertNull(s.getSupportActionBar());
        // uuid is empty because no one is logged in yet.
        assertEquals("/api/webinars/w1?uuid=&page=-1&type=1&theqo_id=0", server.takeRequest().getPath());
        // 93,784,500 ms are 1 day, 2 hours, 3 minutes and 4.5 seconds.
        assertEquals("1|02|03|04", texts(s.tvCounterRoz, s.tvCounterHours, s.tvCounterMin, s.tvCounterSec));
        // After 2 s the 4.5 seconds have dropped to 2.5, shown as 02.
        idleFor(2000);
        assertEquals("02", texts(s.tvCounterSec));
        // While the app bar is expanded, tv_name2 is gone; collapsing it shows the title there.
        assertEquals("W|G", texts(s.tv_title) + "|" + vis(s.tv_name2));
        ((AppBarLayout) s.findViewById(R.id.appbar)).setExpanded(false, false);
        idleFor(100);
        assertEquals("W|V", texts(s.tv_name2) + "|" + vis(s.tv_name2));
        String info = "";
        for (View v : new View[] {s.webinarInfoTeacher, s.webinarInfoCat, s.webinarInfoCapacity, s.webinarInfoCount,
                s.webinarInfoLocation, s.webinarInfoStatus}) {
            info += texts(tv(v, R.id.tvText)) + "|";
        }
        // Teachers are joined with " - ", and capacity and count carry a unit word.
        assertEquals("A - B|Cat|30 نفر|12 نفر|Online|Open|", info);
        // Tickets, free part, discuss, no-item text, Instagram part, results, suggestions.
        assertEquals("VGIGGVV", vis(s.llListTickets, s.rlFree, s.ivDiscuss, s.tvNotItem, s.llSectionInstagram,
                s.llListUserResult, s.llListSuggestion));
        View session = s.llMeeting.getChildAt(0);
        // The time reads as start - end.
        assertEquals("S1|D1|10 - 11", texts(tv(session, R.id.tvTitle), tv(session, R.id.tvDate), tv(session, R.id.tvTime)));
        assertEquals("Gold", texts(tv(row(s.rvList), R.id.tv_title)));

        // The description HTML goes to the WebView through loadDataWithBaseURL.
        assertEquals("<p>d</p>", shadowOf(s.webView).getLastLoadDataWithBaseURL().data);
        // Opening the description sets the WebView to wrap its content and points the arrow up;
        // closing it brings back a third of getSizeScreen and the down arrow.
        s.button_toggle.performClick();
        assertEquals(app.getString(R.string.cloaseloadmoretext), texts(s.tvbutton_toggle));
        assertEquals(R.drawable.ic_arrow_drop_up_black_24dp, arrow(s.tvbutton_toggle));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, s.webView.getLayoutParams().height);
        s.button_toggle.performClick();
        assertEquals(app.getString(R.string.loadmoretext), texts(s.tvbutton_toggle));
        assertEquals(R.drawable.ic_arrow_drop_down_black_24dp, arrow(s.tvbutton_toggle));
        assertEquals(Global.getSizeScreen(s) / 3, s.webView.getLayoutParams().height);

        assertEquals(2, s.mViewPager.getAdapter().getCount());
        // The first slider page and the first result and suggestion rows all hold the placeholder
        // drawable.
        for (ImageView i : new ImageView[] {(ImageView) s.mViewPager.getChildAt(0), row(s.rvListResult).findViewById(R.id.iv_image),
                row(s.rvListSuggestion).findViewById(R.id.iv_image)}) assertEquals(R.drawable.ic_placholder, shadowOf(i.getDrawable()).getCreatedFromResId());
        assertEquals("V", vis(s.indicator));
        // The slider advances every 5 s and wraps from the last page, 1, back to 0.
        idleFor(5000);
        assertEquals(1, s.mViewPager.getCurrentItem());
        idleFor(5000);
        assertEquals(0, s.mViewPager.getCurrentItem());
        // A tap without a drag restarts the wait instead of adding a second chain.
        drag(s.mViewPager, MotionEvent.ACTION_UP);
        idleFor(5000);
        assertEquals(0, s.mViewPager.getCurrentItem());
        // During a drag the slider does not advance; 10 s after the drag ends it stands on page 1.
        drag(s.mViewPager, MotionEvent.ACTION_MOVE);
        idleFor(5000);
        assertEquals(0, s.mViewPager.getCurrentItem());
        drag(s.mViewPager, MotionEvent.ACTION_UP);
        idleFor(10000);
        assertEquals(1, s.mViewPager.getCurrentItem());

        // Reloading through retry lists the sessions once.
        server.enqueue(new MockResponse().setBody(webinar(5000, 1, 1, "")));
        // Clearing webinarData lets the wait detect the second load; a single session row means
        // the list was not appended twice.
        s.webinarData = null;
        s.findViewById(R.id.tvretry).performClick();
        Await.until(() -> s.webinarData != null);
        assertEquals(1, s.llMeeting.getChildCount());
        // A destroyed screen's slider stands still.
        int item = s.mViewPager.getCurrentItem();
        shown.destroy();
        idleFor(5000);
        assertEquals(item, s.mViewPager.getCurrentItem());
    }

    @Test
    public void priceCodesEventStatusAndEmptyListsSetTheParts() {
        // One slider image, no prices, results or suggestions, and no remaining time.
        String bare = ",'slider':[{'image':'s1'}],'prices':[],'remaining_time':0,'user_result':[],'suggestion_webinar':[]";
        // Price -2 with place 0 shows the discuss icon and the instagram part but hides tickets
        // and the free part.
        WebinarSingleActivity s = open(webinar(-2, 1, 0, bare));
        // Discuss, tickets, free part, no-item text, countdown, results, suggestions, indicator, Instagram.
        assertEquals("VGGVGGGGV", vis(s.ivDiscuss, s.llListTickets, s.rlFree, s.tvNotItem, s.llCountDowner,
                s.llListUserResult, s.llListSuggestion, s.indicator, s.llSectionInstagram));
        // The instagram link opens the webinar's link in the instagram app's package.
        Intent instagram = click(s, s.tvInstagramLink);
        assertEquals("com.instagram.android https://instagram.com/w", instagram.getPackage() + " " + instagram.getDataString());

        // Price -1, with an empty slider and description, hides tickets, slider and description.
        s = open(webinar(-1, 1, 1, ",'slider':[],'description':''"));
        // Tickets, discuss, slider, description.
        assertEquals("GIGG", vis(s.llListTickets, s.ivDiscuss, s.rlLp_slider, s.ll_desc));
        // Price 0 shows the free part and its reserve button instead of tickets.
        s = open(webinar(0, 1, 1, ""));
        // Free part, free reserve, discuss, tickets.
        assertEquals("VVVG", vis(s.rlFree, s.llFreeRezerve, s.ivDiscuss, s.llListTickets));
        // A paid webinar with status 2, 3 or 4 shows neither the reserve button, the tickets nor
        // the start button.
        for (int status = 2; status <= 4; status++) {
            s = open(webinar(5000, status, 1, ""));
            assertEquals("GGG", vis(s.llFreeRezerve, s.llListTickets, s.llBtnStart));
        }
        // A free webinar with status 3 shows the start button instead of the reserve button.
        s = open(webinar(0, 3, 1, ""));
        assertEquals("GV", vis(s.llFreeRezerve, s.llBtnStart));
    }

    /**
     * Extra keys in the order the expected payment strings list their values.
     */
    private static final String[] PAY = {"webinar_uuid", "price", "price_uuid", "id_instagram", "type_param"};

    @Test
    public void buyingAsksForLoginAndInstagramIdThenOpensThePaymentScreens() {
        WebinarSingleActivity s = open(webinar(0, 1, 0, ""));
        // Logged out, reserving opens the custom dialog.
        s.tvFreeRezerve.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Custom);

        logIn();
        s.tvFreeRezerve.performClick();
        Dialog instagram = ShadowDialog.getLatestDialog();
        // Submitting an empty id shows a toast and leaves the dialog open.
        instagram.findViewById(R.id.tvSubmit).performClick();
        assertEquals("لطفا آیدی اینستاگرام خود را وارد نمایید", ShadowToast.getTextOfLatestToast());
        ((EditText) instagram.findViewById(R.id.edtId)).setText("myid");
        instagram.findViewById(R.id.tvSubmit).performClick();
        // A filled id closes the dialog and opens the payment bottom sheet.
        assertTrue(!instagram.isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        // The wallet and online choices open different screens with the same extras: price 0, no
        // price uuid, the entered id and type webinar.
        assertEquals("Dialog_Codeoffe_wallet w1 0 null myid webinar", extras(click(s, sheet.findViewById(R.id.llWallet)), PAY));
        assertEquals("Dialog_Codeoff w1 0 null myid webinar", extras(click(s, sheet.findViewById(R.id.llPayOnline)), PAY));

        s = open(webinar(5000, 1, 1, ""));
        // A paid ticket row goes straight to the sheet with price 5000 and price uuid pr1; the
        // instagram id is an empty string, since place 1 asked for none.
        row(s.rvList).performClick();
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("Dialog_Codeoff w1 5000 pr1  webinar", extras(click(s, sheet.findViewById(R.id.llPayOnline)), PAY));
    }

    private Intent start(WebinarSingleActivity s, MockResponse answer) {
        server.enqueue(answer);
        // The toast is reset first so an old one cannot end the wait at once; the wait ends on a
        // toast or on a start, and a toast leaves the result null.
        ShadowToast.reset();
        s.tvBtnStart.performClick();
        Intent[] next = new Intent[1];
        Await.until(() -> ShadowToast.getLatestToast() != null || (next[0] = shadowOf(s).getNextStartedActivity()) != null);
        return next[0];
    }

    private Intent start(WebinarSingleActivity s, String answer) {
        return start(s, new MockResponse().setBody(answer.replace('\'', '"')));
    }

    @Test
    public void startOpensTheJoinLinkByItsPlaceOrShowsWhyNot() throws Exception {
        logIn();
        WebinarSingleActivity s = open(webinar(0, 1, 1, ""));
        // Takes the page-load request off the queue, so the next takeRequest returns the login_url
        // call.
        server.takeRequest();
        // Place 0 opens the link in the instagram app, place 4 opens Act_WebWebinar with the link
        // as data and the title, and place 2 opens a plain view intent with no package.
        Intent next = start(s, "{'status':true,'event_place':0,'link':'https://instagram.com/live'}");
        assertEquals("/api/webinars/w1/login_url?uuid=u1", server.takeRequest().getPath());
        assertEquals("com.instagram.android https://instagram.com/live", next.getPackage() + " " + next.getDataString());
        next = start(s, "{'status':true,'event_place':4,'link':'https://meet/4'}");
        assertEquals("Act_WebWebinar https://meet/4 W", extras(next, "data", "title"));
        next = start(s, "{'status':true,'event_place':2,'link':'https://meet/2'}");
        assertEquals(Intent.ACTION_VIEW + " null https://meet/2", next.getAction() + " " + next.getPackage() + " " + next.getDataString());
        // A false status shows the server's message, and a 500 shows the server-failure text;
        // neither starts a screen.
        assertNull(start(s, "{'status':false,'message':'not yet'}"));
        assertEquals("not yet", ShadowToast.getTextOfLatestToast());
        assertNull(start(s, new MockResponse().setResponseCode(500)));
        assertEquals(app.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarkDiscussResultsAndSuggestionsLeadOn() throws Exception {
        WebinarSingleActivity s = open(webinar(0, 1, 1, ""));
        logIn();
        // Discuss passes the webinar uuid, the more-results link passes it as product_uuid with
        // fromIntent webinar, and a suggestion row opens its own webinar.
        assertEquals("Act_Discuss w1", extras(click(s, s.ivDiscuss), "webinar_uuid"));
        assertEquals("Act_UsersResults w1 webinar", extras(click(s, s.findViewById(R.id.tvMoreResult)),
                "product_uuid", "fromIntent"));
        assertEquals("WebinarSingleActivity w2", extras(click(s, row(s.rvListSuggestion)), "product_uuid"));

        String[] toasts = {"به لیست علاقه مندی ها اضافه شد", "از لیست علاقه مندی ها حذف شد"};
        int[] icons = {R.drawable.ic_bookmark_full, R.drawable.ic_bookmark};
        for (int i = 0; i < 2; i++) {
            // Round 0 answers bookmark 1 and expects the added toast and full icon; round 1
            // answers 0 and expects the removed toast and empty icon.
            server.enqueue(new MockResponse().setBody("{\"status\":true,\"bookmark\":" + (1 - i) + "}"));
            ShadowToast.reset();
            click(s, s.iv_favorite);
            Await.until(() -> ShadowToast.getLatestToast() != null);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(icons[i], shadowOf(s.iv_favorite.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingAResultRowOpensTheResultsAsTheMoreLinkDoes() {
        WebinarSingleActivity s = open(webinar(0, 1, 1, ""));
        String[] keys = {"product_uuid", "fromIntent"};
        // A result row must start the same extras as the more-results link.
        assertEquals(extras(click(s, s.findViewById(R.id.tvMoreResult)), keys), extras(click(s, row(s.rvListResult)), keys));
    }

    @Test
    public void serverErrorsNoNetworkAndLoggedOutSessionAsTheCodeSays() {
        WebinarSingleActivity s = open(webinar(0, 1, 1, ""));
        // A 500 brings back the retry panel with the server-failure toast; a dropped connection
        // gives the errorserver toast instead.
        server.enqueue(new MockResponse().setResponseCode(500));
        click(s, s.findViewById(R.id.tvretry));
        Await.until(() -> s.rlRetry.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        ShadowToast.reset();
        click(s, s.findViewById(R.id.tvretry));
        Await.until(() -> s.rlRetry.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.errorserver), ShadowToast.getTextOfLatestToast());

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network, retry shows the no-wifi panel and start shows check_net. Neither
        // sends a request, so the count stays at the load plus two retries.
        shadowOf(network).setActiveNetworkInfo(null);
        click(s, s.findViewById(R.id.tvretry));
        assertEquals("V", vis(s.rlNoWifi));
        logIn();
        ShadowToast.reset();
        s.tvBtnStart.performClick();
        assertEquals(app.getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.getRequestCount());

        shadowOf(network).setActiveNetworkInfo(connected);
        // Two 401 answers are queued; the screen finishes and starts one Splash with
        // FLAG_ACTIVITY_CLEAR_TASK.
        server.enqueue(new MockResponse().setResponseCode(401));
        server.enqueue(new MockResponse().setResponseCode(401));
        s.findViewById(R.id.tvAll_tryconnection).performClick();
        Await.until(s::isFinishing);
        Intent splash = shadowOf(s).getNextStartedActivity();
        assertEquals("Splash", extras(splash));
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logging out empties the stored api_token, and no second screen start follows the logout
        // toast.
        assertEquals("", app.getSharedPreferences("training_pref", Context.MODE_PRIVATE).getString("api_token", ""));
        Await.until(() -> "خارج شدید".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(s).getNextStartedActivity());
    }
}
