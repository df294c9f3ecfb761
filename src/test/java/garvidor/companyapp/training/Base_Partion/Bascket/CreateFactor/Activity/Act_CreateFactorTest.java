/*
 * Drives the invoice screen, Act_CreateFactor, under Robolectric against a MockWebServer. setUp
 * points both the stored API url and the Dagger network component at the server, stores a token,
 * uuid and basket count, creates the database and adds one basket row. Each test queues answers in
 * the order the screen will ask for them, starts the screen for order o-1 and waits on the main
 * looper. It then checks views, recorded requests, preferences and the basket table. The tests
 * cover paging, retry, discount codes, wallet and online payment, the order check, errors and
 * logout, and the offline state.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Await;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApplicationModule;
import garvidor.companyapp.training.Network.DaggerApplicationComponent;
import garvidor.companyapp.training.Network.DaggerNetComponent;
import garvidor.companyapp.training.Network.NetModule;
import garvidor.companyapp.training.R;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class Act_CreateFactorTest {

    /**
     * A new server per test, started in setUp and shut down in tearDown.
     */
    private MockWebServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The tests write api_token, uuid and count_paket here, and later read wallet, count_paket and
     * order_expire back.
     */
    private final SharedPreferences pref = app.getSharedPreferences("training_pref", 0);

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/api/").toString();
        // The url is set in two places: in ClsSharedPreference and in NetModule, which builds
        // Global.applicationComponent. This happens before any activity starts, so injected
        // clients reach the mock server.
        new ClsSharedPreference(app).setApiUrl(url);
        pref.edit().putString("api_token", "T").putString("uuid", "U").putInt("count_paket", 3).commit();
        Global.applicationComponent = DaggerApplicationComponent.builder()
                .netComponent(DaggerNetComponent.builder().appModule(Global.appModule).netModule(new NetModule(url)).build())
                .applicationModule(new ApplicationModule()).build();
        // One basket row lets the payment tests see whether the basket is emptied (0 rows) or kept
        // (1 row).
        new DbAdapter(app).createDatabase();
        try (SQLiteDatabase db = db()) {
            db.execSQL("INSERT INTO bascket_list (uuid) VALUES ('p-1')");
        }
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Opens the same "training.db" file the app uses. Callers close it with try-with-resources.
     */
    private SQLiteDatabase db() {
        return app.openOrCreateDatabase("training.db", 0, null);
    }

    /**
     * One basket entry. price and discount_price are strings and discount_percent is a number,
     * matching the answer's shape.
     */
    private static String item(String price, String discountPrice, int percent, int count) {
        return "{\"shop_product\":{\"title\":\"P\",\"price\":\"" + price + "\",\"discount_price\":\"" + discountPrice
                + "\",\"discount_percent\":" + percent + "},\"count\":" + count + "}";
    }

    /**
     * One page of the invoice with fixed user, address and costs. per_page decides paging: a page
     * holding per_page items makes the screen ask for the next page, and a shorter page ends the
     * list.
     */
    private static MockResponse page(int perPage, String... items) {
        return new MockResponse().setBody("{\"data\":{\"user\":{\"name\":\"Ali\",\"family\":\"Rad\",\"tel\":\"0912\"},"
                + "\"address\":{\"postal_code\":\"12345\",\"address\":\"Street 1\"},\"shipping_cost\":\"15000\","
                + "\"discount\":\"2000\",\"tax\":\"900\",\"total\":\"1500000\",\"baskets\":[" + String.join(",", items)
                + "],\"baskets_meta\":{\"per_page\":" + perPage + "}}}");
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setBody(body);
    }

    /**
     * The first answer is queued before the build because onCreate already sends the page-1
     * request. Waiting for the loading view to hide means that answer has been shown.
     */
    private Act_CreateFactor start(Intent extras, MockResponse first) {
        server.enqueue(first);
        Intent intent = new Intent(app, Act_CreateFactor.class).putExtra("order_uuid", "o-1").putExtras(extras);
        Act_CreateFactor act = Robolectric.buildActivity(Act_CreateFactor.class, intent).setup().get();
        Await.until(() -> server.getRequestCount() >= 1 && act.rlLoading.getVisibility() == View.GONE);
        return act;
    }

    /**
     * Laying the list out at full size shows its last row, which makes the screen ask for the next
     * page.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 3000);
    }

    /**
     * Idling after the click runs the work the click posted.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    private static void awaitToast(String text) {
        Await.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicks one option on the payment sheet, which must already be showing.
     */
    private static void payBy(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(id).performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the lambda keeps it in a one-slot
     * array, which it can still write into.
     */
    private Intent awaitNext(Activity act) {
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(act).getNextStartedActivity()) != null);
        return next[0];
    }

    private long basketRows() {
        try (SQLiteDatabase db = db()) {
            return DatabaseUtils.queryNumEntries(db, "bascket_list");
        }
    }

    @Test
    public void pageOneShowsTheFactorAndAFullPageLoadsTheNextOnScroll() throws Exception {
        // Page 1 is full (2 of per_page 2). Page 2 is queued at once so the load-more request
        // finds an answer.
        Act_CreateFactor act = start(new Intent(), page(2, item("20000", "15000", 25, 2), item("8000", "1", 0, 1)));
        server.enqueue(page(2, item("5000", "0", 0, 1)));

        assertEquals("Ali Rad", text(act.tv_name));
        assertTrue(act.getSupportActionBar() == null);
        assertEquals("12345", text(act.tv_postcode));
        assertEquals("Street 1", text(act.tv_address));
        assertEquals("0912", text(act.tv_phone));
        assertEquals("۱۵,۰۰۰", text(act.tv_sendprice));
        assertEquals("۲,۰۰۰", text(act.tv_offprice));
        assertEquals("۹۰۰", text(act.tv_taxprice));
        assertEquals("۱,۵۰۰,۰۰۰", text(act.tv_payment_price));
        // Only page 1 is counted so far. The first item uses its discount price because its
        // percent is 25: 15000×2=30000. The second uses its price because its percent is 0: 8000.
        // Total 38000, shown in Persian digits with thousands grouping.
        assertEquals("۳۸,۰۰۰", text(act.tv_total_price));
        assertEquals(View.GONE, act.tvNotItem.getVisibility());
        // The uuid query comes from the stored preference, and pages are numbered from 1.
        assertEquals("/api/orders/o-1/factor?uuid=U&page=1", server.takeRequest().getPath());

        layout(act.rv_list_factor);
        Await.until(() -> act.rv_list_factor.getAdapter().getItemCount() == 3);
        assertEquals("/api/orders/o-1/factor?uuid=U&page=2", server.takeRequest().getPath());
        layout(act.rv_list_factor);
        // Page 2 held 1 item, fewer than per_page, so scrolling must not cause a third request.
        act.rv_list_factor.scrollBy(0, 50);
        Await.until(() -> true);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void aRetryPagesOnceAndTheSumCountsEveryPage() throws Exception {
        // The first load fails with 500, so the list starts from the retry button.
        Act_CreateFactor act = start(new Intent(), json(500, "{}"));
        server.enqueue(page(2, item("50000", "0", 0, 3), item("9000", "8000", 5, 1)));
        server.enqueue(page(2, item("5000", "0", 0, 3)));
        click(act.findViewById(R.id.tv_try));
        Await.until(() -> server.getRequestCount() >= 2 && act.rlLoading.getVisibility() == View.GONE);
        layout(act.rv_list_factor);
        Await.until(() -> act.rv_list_factor.getAdapter().getItemCount() >= 3);
        layout(act.rv_list_factor);
        Await.until(() -> true);
        assertEquals(3, server.getRequestCount());
        assertEquals(3, act.rv_list_factor.getAdapter().getItemCount());
        // Example: 50000×3 + 8000 (5% off, so the discount price applies) + page-2's 5000×3 =
        // 173000. Both pages are counted once.
        assertEquals("۱۷۳,۰۰۰", text(act.tv_total_price));
    }

    @Test
    public void codeAndWalletPayment() throws Exception {
        // An empty page shows the no-item text.
        Act_CreateFactor act = start(new Intent(), page(10));
        assertEquals(View.VISIBLE, act.tvNotItem.getVisibility());

        // Submitting an empty code sends nothing. The final count of 5 requests has no room for
        // it.
        click(act.tv_submit_code);
        act.et_offcode.setText("BAD");
        server.enqueue(json(200, "{\"status\":false,\"message\":\"invalid\"}"));
        click(act.tv_submit_code);
        awaitToast("invalid");

        act.et_offcode.setText("OFF");
        server.enqueue(json(200, "{\"status\":true,\"sum_discount\":5000,\"total\":\"1200\"}"));
        click(act.tv_submit_code);
        // Submitting a code updates the payable total but does not open the payment sheet.
        Await.until(() -> "۱,۲۰۰".equals(text(act.tv_payment_price)));
        assertEquals(View.VISIBLE, act.tv_payment_toman.getVisibility());
        assertEquals(null, ShadowDialog.getLatestDialog());
        server.enqueue(json(200, "{\"status\":true,\"sum_discount\":5000,\"total\":\"0\"}"));
        // Pressing payment sends the entered code again and opens the sheet only after that
        // answer. A total of "0" shows a word instead of a number and hides the currency label.
        click(act.tv_payment);
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("۵,۰۰۰", text(act.tv_offprice));
        assertEquals("رایگان", text(act.tv_payment_price));
        assertEquals(View.INVISIBLE, act.tv_payment_toman.getVisibility());

        // A 201 answer counts as success. It stores wallet as a string, sets count_paket to 0,
        // empties the basket table, opens the order list and finishes.
        server.enqueue(json(201, "{\"status\":true,\"wallet\":\"7000\"}"));
        payBy(R.id.tv_pay_wallet);
        assertEquals(Act_OrderList.class.getName(), awaitNext(act).getComponent().getClassName());
        assertTrue(act.isFinishing());
        assertEquals("7000", pref.getString("wallet", null));
        assertEquals(0, pref.getInt("count_paket", -1));
        assertEquals(0, basketRows());
        // Recorded order: page 1, code BAD, code OFF, code OFF again at payment, and the wallet
        // payment, whose body also carries code=OFF.
        server.takeRequest();
        assertTrue(server.takeRequest().getBody().readUtf8().contains("code=BAD"));
        server.takeRequest();
        assertEquals("/api/orders/o-1/discount_code", server.takeRequest().getPath());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("code=OFF"));
        assertEquals(5, server.getRequestCount());
    }

    @Test
    public void onlinePaymentKeepsTheBasketWhenAskedAndOpensTheGateway() throws Exception {
        // With remove_basket=1, opening the gateway must leave count_paket at 3 and the basket row
        // in place.
        Act_CreateFactor act = start(new Intent().putExtra("remove_basket", 1), page(10, item("100", "0", 0, 1)));
        act.et_offcode.setText("OFF");
        server.enqueue(json(200, "{\"status\":false,\"message\":\"used\"}"));
        click(act.tv_submit_code);
        awaitToast("used");
        act.et_offcode.setText("");
        // With an empty code field, payment opens the sheet at once without sending a code, which
        // is why payBy needs no wait here.
        click(act.tv_payment);

        // Server failure, an unparsable body and status false each show a toast. The sheet is
        // still showing for the next choice after the first two.
        server.enqueue(json(500, "{}"));
        payBy(R.id.tv_pay_wallet);
        awaitToast(app.getString(R.string.error_server_Failure));
        server.enqueue(json(200, "["));
        payBy(R.id.tv_pay_online);
        awaitToast(app.getString(R.string.errorserver));
        server.enqueue(json(200, "{\"status\":false,\"message\":\"refused\"}"));
        payBy(R.id.tv_pay_online);
        awaitToast("refused");
        server.enqueue(json(200, "{\"status\":true,\"url\":\"pay.example/x\"}"));
        click(act.tv_payment);
        payBy(R.id.tv_pay_online);
        Intent browser = awaitNext(act);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.pay.example/x", browser.getDataString());
        assertEquals(3, pref.getInt("count_paket", -1));
        assertEquals(1, basketRows());
        // Skips page 1, the OFF code and the three failed payments. The sixth request sends the
        // empty code as "code=" followed by another field.
        for (int i = 0; i < 5; i++)
            server.takeRequest();
        assertTrue(server.takeRequest().getBody().readUtf8().contains("code=&"));
    }

    @Test
    public void fromTheOrderListTheOrderIsCheckedFirst() throws Exception {
        // Coming from the order list, payment first checks the order before showing the sheet.
        Act_CreateFactor act = start(new Intent().putExtra("lastpage_type", "order_list"), page(10));
        act.et_offcode.setText("OFF");
        server.enqueue(json(200, "{\"status\":true,\"sum_discount\":5,\"total\":\"9\"}"));
        // Every item with status 1 lets the sheet open. The code OFF is sent first, so two answers
        // are queued.
        server.enqueue(json(200, "{\"data\":[{\"status\":1}]}"));
        click(act.tv_payment);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        act.et_offcode.setText("");
        // One item with status 0 expires the basket: a toast is shown, the screen finishes and
        // order_expire is stored as true. The empty code means only the check request is sent.
        server.enqueue(json(200, "{\"data\":[{\"status\":1},{\"status\":0}]}"));
        click(act.tv_payment);
        awaitToast("سبد خرید شما منقضی شده است!");
        assertTrue(act.isFinishing());
        assertTrue(pref.getBoolean("order_expire", false));
        server.takeRequest();
        assertEquals("/api/orders/o-1/discount_code", server.takeRequest().getPath());
        // The check call carries the stored uuid and theqo_id=0.
        assertEquals("/api/orders/o-1/check?uuid=U&theqo_id=0", server.takeRequest().getPath());
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void errorsRetryLogoutNoNetworkAndBack() throws Exception {
        // A 500 on the first load shows the server-failure toast and the retry panel.
        Act_CreateFactor act = start(new Intent(), json(500, "{}"));
        assertEquals(app.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, act.rlRetry.getVisibility());

        // An unparsable page shows the errorserver toast and keeps the retry panel.
        server.enqueue(json(200, "["));
        click(act.findViewById(R.id.tv_try));
        awaitToast(app.getString(R.string.errorserver));
        assertEquals(View.VISIBLE, act.rlRetry.getVisibility());

        // Two successful retries (requests 3 and 4) leave one row, not two, so each retry replaces
        // page 1 instead of appending to it.
        for (int i = 0; i < 2; i++) {
            server.enqueue(page(10, item("100", "0", 0, 1)));
            click(act.findViewById(R.id.tv_try));
            int count = 3 + i;
            Await.until(() -> server.getRequestCount() == count && act.rlLoading.getVisibility() == View.GONE);
        }
        assertEquals(1, act.rv_list_factor.getAdapter().getItemCount());

        // Both 401 answers are consumed (the count reaches 6), yet only one Splash start is
        // recorded. That start clears the task and the stored token.
        server.enqueue(json(401, "{}"));
        server.enqueue(json(401, "{}"));
        click(act.findViewById(R.id.tvAll_tryconnection));
        Intent splash = awaitNext(act);
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", pref.getString("api_token", ""));
        awaitToast("خارج شدید");
        assertEquals(null, shadowOf(act).getNextStartedActivity());

        // With no active network, a screen started without order_uuid shows the no-network panel.
        // The code submit shows check_net without a request, and back opens the order list.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Act_CreateFactor offline = Robolectric.buildActivity(Act_CreateFactor.class, new Intent()).setup().get();
        assertEquals(View.VISIBLE, offline.rlNoWifi.getVisibility());
        offline.et_offcode.setText("X");
        click(offline.tv_submit_code);
        assertEquals(app.getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
        offline.onBackPressed();
        assertEquals(Act_OrderList.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, server.getRequestCount());
    }
}
