/*
 * Exercises the address-list and delivery-way adapters on a bare activity. Rows come from lenient
 * Gson JSON and are reached either through a real, laid-out RecyclerView (row) or by calling
 * onCreateViewHolder and onBindViewHolder directly, which imitates a holder being recycled to
 * another position. The tests check that only one row is chosen at a time, that the view state
 * matches the model flag, the edit intent, deleting through a confirmation dialog and
 * MockWebServer, and the price text and info dialog of delivery ways. Delete rounds read the API
 * url and the "training_pref" values stored just before them.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import garvidor.companyapp.training.Await;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * JUnit makes a new instance for each test, so every test gets its own act and rv.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressAndSendTypeTest {

    /**
     * setup() takes the activity through create, start and resume, so it can hold views, show
     * dialogs and record the intents it starts.
     */
    private final AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final RecyclerView rv = new RecyclerView(act);

    /**
     * The adapter is attached only on the first call. Later calls reuse whatever adapter was
     * attached first, so each test passes only one adapter to row.
     */
    private RecyclerView.ViewHolder row(RecyclerView.Adapter<?> adapter, int position) {
        if (rv.getAdapter() == null) {
            act.setContentView(rv);
            rv.setLayoutManager(new LinearLayoutManager(act));
            rv.setAdapter(adapter);
        }
        // An exact 1000x3000 pass makes the RecyclerView bind visible rows and pick up item
        // removals. Without it findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /**
     * Arrays.asList is fixed-size, so it is copied into an ArrayList that the adapter can remove
     * rows from. Gson.fromJson reads leniently, which accepts the unquoted keys and single quotes
     * used below.
     */
    private static <T> ArrayList<T> parse(String json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    /**
     * Reads the resource id the drawable was inflated from, so an icon can be compared with
     * R.drawable values.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Adapter_Address_List.ItemViewHolder address(Adapter_Address_List adapter, int position) {
        return (Adapter_Address_List.ItemViewHolder) row(adapter, position);
    }

    /**
     * A chosen row needs all three signs together: a checked radio, the filled icon and the red
     * title. An unchosen row needs the opposite of each, so a half-updated row fails.
     */
    private void assertChoice(Adapter_Address_List.ItemViewHolder h, boolean chosen) {
        assertEquals(chosen, h.rb_check.isChecked());
        assertEquals(chosen ? R.drawable.ic_fill_selected : R.drawable.ic_empty_selected, icon(h.iv_check));
        assertEquals(act.getColor(chosen ? R.color.red_fd5759 : R.color.gray_c6c6c6), h.tv_title.getCurrentTextColor());
    }

    @Test
    public void addressesAreChosenOneAtATimeEditedAndDeleted() throws Exception {
        Adapter_Address_List adapter = new Adapter_Address_List(act);
        adapter.setData(parse("[{id:7,uuid:'a-7',address:'Home',postalCode:'111',cityId:3,provinceId:2},"
                + "{id:8,uuid:'a-8',address:'Work',postalCode:'222',cityId:5,provinceId:4}]", Obj_Address[].class));
        Adapter_Address_List.ItemViewHolder first = address(adapter, 0), second = address(adapter, 1);
        assertEquals("Home", first.tv_title.getText().toString());
        assertEquals("Work", second.tv_title.getText().toString());
        // Before any click the chosen uuid is the empty string, not null.
        assertEquals("", adapter.return_address_uuid());

        // The title, the icon and the radio each choose the row. The three clicks below use one of
        // each.
        second.tv_title.performClick();
        assertChoice(second, true);
        assertEquals("a-8", adapter.return_address_uuid());
        first.iv_check.performClick();
        assertChoice(first, true);
        assertChoice(second, false);
        // The previous choice must be cleared in the model, not only in its view.
        assertFalse(adapter.getData().get(1).isChecked());
        second.rb_check.performClick();
        assertChoice(first, false);
        assertChoice(second, true);
        assertEquals("a-8", adapter.return_address_uuid());

        // The edit intent carries the clicked row's own fields: Work's postal code 222, city 5,
        // province 4 and uuid a-8.
        second.iv_edit.performClick();
        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_add_new_address.class.getName(), edit.getComponent().getClassName());
        assertEquals("edit", edit.getStringExtra("type"));
        assertEquals("222", edit.getStringExtra("postal_code"));
        assertEquals("Work", edit.getStringExtra("address"));
        assertEquals(5, edit.getIntExtra("city_id", 0));
        assertEquals(4, edit.getIntExtra("provinceId", 0));
        assertEquals("a-8", edit.getStringExtra("communication_uuid"));

        // Three answers are used in order by three delete rounds. status false expects the
        // server-failure toast, the unparsable "[" expects the errorserver toast, and status true
        // removes the row.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"status\":false}"));
        server.enqueue(new MockResponse().setBody("["));
        server.enqueue(new MockResponse().setBody("{\"status\":true}"));
        // The delete call takes its base url from ClsSharedPreference. The token and uuid stored
        // here come back as the Authorization header and the uuid query.
        new ClsSharedPreference(act).setApiUrl(server.url("/api/").toString());
        act.getSharedPreferences("training_pref", 0).edit().putString("api_token", "T").putString("uuid", "U").commit();
        // null marks the round that succeeds, where no toast is checked.
        String[] toasts = {act.getString(R.string.error_server_Failure), act.getString(R.string.errorserver), null};
        for (String toast : toasts) {
            // Each round opens the confirmation dialog. OK must close it and show the row's
            // progress bar until the answer is handled.
            first.iv_delete.performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("آیا از حذف این مورد مطمئن هستید؟", ((TextView) ask.findViewById(R.id.tv_dialog_message)).getText().toString());
            ask.findViewById(R.id.tv_dialog_ok).performClick();
            assertFalse(ask.isShowing());
            assertEquals(View.VISIBLE, first.progress_delete.getVisibility());
            Await.until(() -> first.progress_delete.getVisibility() == View.GONE);
            if (toast != null) {
                assertEquals(toast, ShadowToast.getTextOfLatestToast());
                // A failed delete keeps both rows.
                assertEquals(2, adapter.getItemCount());
            }
        }
        // After the successful round, Home (id 7) is gone and Work has moved up to position 0.
        assertEquals(1, adapter.getItemCount());
        assertEquals("Work", ((Adapter_Address_List.ItemViewHolder) row(adapter, 0)).tv_title.getText().toString());
        // takeRequest returns the first recorded request. All three rounds ask for the same
        // address, so its request line stands for them all.
        RecordedRequest delete = server.takeRequest();
        assertEquals("DELETE /api/address/7?uuid=U HTTP/1.1", delete.getRequestLine());
        assertEquals("T", delete.getHeader("Authorization"));
        server.shutdown();
    }

    @Test
    public void theChoiceStaysWithItsAddressAfterADelete() throws Exception {
        Adapter_Address_List adapter = new Adapter_Address_List(act);
        // Example traced through the loop: a-3 is chosen. Round one deletes a-1, count becomes 2
        // and a-3 stays chosen at position 1; a-2 is then chosen and a-3 is released. Round two
        // deletes the chosen a-2, count becomes 1 and the choice becomes ""; a-3 is then chosen at
        // position 0, which is also count-1.
        adapter.setData(parse("[{id:1,uuid:'a-1'},{id:2,uuid:'a-2'},{id:3,uuid:'a-3'}]", Obj_Address[].class));
        address(adapter, 2).tv_title.performClick();
        MockWebServer server = new MockWebServer();
        new ClsSharedPreference(act).setApiUrl(server.url("/api/").toString());
        for (String chosen : new String[]{"a-3", ""}) {
            server.enqueue(new MockResponse().setBody("{\"status\":true}"));
            // The count is read before the click because the lambda below needs the target value
            // as a final local.
            int count = adapter.getItemCount() - 1;
            address(adapter, 0).iv_delete.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
            Await.until(() -> adapter.getItemCount() == count);
            assertEquals(chosen, adapter.return_address_uuid());
            assertChoice(address(adapter, count - 1), !chosen.isEmpty());
            address(adapter, 0).tv_title.performClick();
            assertChoice(address(adapter, 0), true);
            // The last row stays chosen only when it is the row just clicked, which is when count
            // is 1.
            assertChoice(address(adapter, count - 1), count == 1);
            assertEquals(adapter.getData().get(0).getUuid(), adapter.return_address_uuid());
        }
        server.shutdown();
    }

    @Test
    public void aChoiceSurvivesItsHolderBeingRecycled() {
        // The holders are built against rv but never attached to an adapter. All binding below is
        // done by hand.
        rv.setLayoutManager(new LinearLayoutManager(act));
        Adapter_SendType send = new Adapter_SendType(act);
        send.setData(parse("[{id:4,price:'0'},{id:5,price:'0'},{id:6,price:'0'}]", Obj_DeliveryWay[].class));
        Adapter_SendType.ItemViewHolder h = send.onCreateViewHolder(rv, 0), k = send.onCreateViewHolder(rv, 0);
        // Holder h is bound to position 1 and clicked, then rebound to position 2. The choice must
        // stay with item id 5, not with the holder.
        send.onBindViewHolder(h, 1);
        h.itemView.performClick();
        send.onBindViewHolder(h, 2);
        assertTrue(send.getData().get(1).isChecked());
        assertEquals(5, send.return_address_id());
        // The reused holder, now at position 2, takes the choice. The old item's model flag must
        // be cleared even though no holder shows it.
        h.itemView.performClick();
        assertTrue(h.rb_check.isChecked());
        assertFalse(send.getData().get(1).isChecked());
        send.onBindViewHolder(h, 0);
        // k now shows the chosen position 2. Clicking h at position 0 must uncheck k, so id 4
        // becomes the choice.
        send.onBindViewHolder(k, 2);
        h.itemView.performClick();
        assertFalse(k.rb_check.isChecked());
        assertEquals(4, send.return_address_id());

        // Same recycling check for addresses: a-1 is chosen through holder a, a is rebound to a-2,
        // and clicking it moves the choice to a-2.
        Adapter_Address_List list = new Adapter_Address_List(act);
        list.setData(parse("[{uuid:'a-1'},{uuid:'a-2'}]", Obj_Address[].class));
        Adapter_Address_List.ItemViewHolder a = list.onCreateViewHolder(rv, 0);
        list.onBindViewHolder(a, 0);
        a.tv_title.performClick();
        list.onBindViewHolder(a, 1);
        assertTrue(list.getData().get(0).isChecked());
        a.tv_title.performClick();
        assertChoice(a, true);
        assertFalse(list.getData().get(0).isChecked());
        assertEquals("a-2", list.return_address_uuid());
    }

    @Test
    public void sendTypesShowPricesAreChosenOneAtATimeAndExplainThemselves() {
        Adapter_SendType adapter = new Adapter_SendType(act);
        adapter.setData(parse("[{id:4,title:'Post',price:'0',description:'slow'},"
                + "{id:9,title:'Courier',price:'1250000',description:'fast'}]", Obj_DeliveryWay[].class));
        Adapter_SendType.ItemViewHolder post = (Adapter_SendType.ItemViewHolder) row(adapter, 0);
        Adapter_SendType.ItemViewHolder courier = (Adapter_SendType.ItemViewHolder) row(adapter, 1);
        assertEquals("Post", post.tv_title.getText().toString());
        // A price of "0" shows a word instead of a number. Other prices are grouped by thousands
        // with a currency word after them, so 1250000 becomes "1,250,000 تومان".
        assertEquals("رایگان", post.tv_price.getText().toString());
        assertEquals("1,250,000 تومان", courier.tv_price.getText().toString());
        // With no choice the id is -1.
        assertEquals(-1, adapter.return_address_id());

        // For delivery ways the whole row is the click target, unlike addresses.
        courier.itemView.performClick();
        assertTrue(courier.rb_check.isChecked());
        assertEquals(9, adapter.return_address_id());
        post.itemView.performClick();
        assertTrue(post.rb_check.isChecked());
        assertFalse(courier.rb_check.isChecked());
        assertFalse(adapter.getData().get(1).isChecked());
        assertEquals(4, adapter.return_address_id());

        // The info icon shows the row's title and description in a dialog with no cancel button.
        // OK closes it.
        courier.iv_info.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Courier", ((TextView) info.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("fast", ((TextView) info.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.tv_dialog_cancel).getVisibility());
        info.findViewById(R.id.tv_dialog_ok).performClick();
        assertFalse(info.isShowing());
    }
}
