/*
 * Tests the search screen's three adapters under Robolectric: search hits, the search tabs and
 * file hits. Each test turns backend-style JSON into items with Lists.items and shows the adapter
 * in a RecyclerView that Lists.show lays out at 1080 by 20000 pixels. It then reads each bound
 * holder as compact strings, with texts joined by "|" and one visibility letter per view, and taps
 * views to see which screen opens with which product_uuid. The static Splash.CONFIGS list and the
 * percent flag in ClsSharedPreference both change what the adapters do, so each test sets them
 * itself.
 */
package garvidor.companyapp.training.Base_Partion.Search;

import static garvidor.companyapp.training.Base_Partion.Training.Lists.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Search.adapter.*;
import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class SearchListsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own running activity; width
     * is the screen width in pixels from which the expected image and tab sizes are derived.
     */
    private final Activity activity = activity();
    private final int width = activity.getResources().getDisplayMetrics().widthPixels;

    /**
     * Splash.CONFIGS is static and outlives a test, so it is emptied on both sides; a config added
     * by one test, such as the type 11 entry below, would otherwise change tab widths in the next.
     */
    @Before @After
    public void clearConfigs() {
        Splash.CONFIGS.clear();
    }

    /** The image is requested with its placeholder and sized to a third by a quarter of the screen. */
    private void assertImage(ImageView image) {
        // Robolectric records which resource a drawable was created from, so this checks that the
        // placeholder was set on the image.
        assertEquals(R.drawable.ic_placholder, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Both sizes are compared in one string so a failure shows them together; on a 1080-pixel
        // screen the expected value would be "360x270".
        assertEquals(width / 3 + "x" + width / 4, image.getLayoutParams().width + "x" + image.getLayoutParams().height);
    }

    @Test
    public void searchHitsShowTheirPricesAndOpenTheirScreen() {
        // Mode 1 shows the discount price as the main price and the full price struck below it;
        // the mode 2 adapter at the end shows the full price instead.
        Adapter_Search adapter = new Adapter_Search(activity, 1);
        // Four hits cover the price cases: "0" gives the free label, "-1" hides the price, 12000
        // with a 9000 discount shows both, and a zero discount price shows the free label with the
        // full price beside it.
        adapter.setData(items("[{uuid:p0,type:product,title:T0,parentTitle:P0,price:'0',image:'a.jpg'},"
                + "{type:file,price:'-1',discountPrice:'9000'},{price:'12000',discountPrice:'9000'},"
                + "{uuid:s3,type:shopProduct,price:'5000',discountPrice:'0'}]", Obj_Search[].class));
        RecyclerView list = show(activity, new RecyclerView(activity), adapter);
        // With no animator, the change at position 1 is applied by rebinding on the next layout,
        // so no change animation is pending when the holder is read.
        list.setItemAnimator(null);
        Adapter_Search.ViewHolder[] rows = rows(list, new Adapter_Search.ViewHolder[4]);
        assertEquals("T0|P0|رایگان", texts(rows[0].tv_title, rows[0].tv_category, rows[0].tv_price_item_trains_allTrains));
        assertImage(rows[0].iv_train);
        // A product hit hides the middle divider and the percent block.
        assertEquals("GG", vis(rows[0].itemView.findViewById(R.id.viewMiddle), rows[0].itemView.findViewById(R.id.ll_present)));
        // A "-1" price leaves the price view invisible, so it keeps its space, while the discount
        // view is gone.
        assertEquals("IG", vis(rows[1].tv_price_item_trains_allTrains, rows[1].tv_discount_price));
        assertEquals("۹,۰۰۰ تومان|۱۲,۰۰۰ تومان", texts(rows[2].tv_price_item_trains_allTrains, rows[2].tv_discount_price));
        assertEquals("V", vis(rows[2].tv_discount_price));
        assertEquals(true, struck(rows[2].tv_discount_price));
        assertEquals("رایگان|۵,۰۰۰ تومان", texts(rows[3].tv_price_item_trains_allTrains, rows[3].tv_discount_price));

        // opens gives the short screen name and the product_uuid extra; the product screen follows
        // the stored percent flag, a shopProduct opens the shop screen, and the file hit opens
        // nothing, giving null.
        assertEquals("Act_Training_Single p0", opens(rows[0].click_item));
        new ClsSharedPreference(activity).set_Percent_Active(true);
        assertEquals("Act_Training_Single_Percent p0", opens(rows[0].click_item));
        assertEquals("Act_ShopProductSingle s3", opens(rows[3].click_item));
        assertNull(opens(rows[1].click_item));

        // The row that hid its "-1" price is bound again with a priced hit.
        adapter.getData().set(1, adapter.getData().get(3));
        // Checks that binding sets the price view visible again instead of keeping the invisible
        // state from the earlier bind.
        adapter.notifyItemChanged(1);
        relayout(list);
        assertEquals("V", vis(((Adapter_Search.ViewHolder) holder(list, 1)).tv_price_item_trains_allTrains));

        // Mode 2 shows the 7,000 full price, not the 1,000 discount, and opens the course screen.
        Adapter_Search courses = new Adapter_Search(activity, 2);
        courses.setData(items("[{uuid:c0,type:product,price:'7000',discountPrice:'1000'}]", Obj_Search[].class));
        rows[0] = holder(show(activity, new RecyclerView(activity), courses), 0);
        assertEquals("۷,۰۰۰ تومان", texts(rows[0].tv_price_item_trains_allTrains));
        assertEquals("Act_Course_Single_New c0", opens(rows[0].click_item));
    }

    /**
     * Gives the pager three pages titled A, B and C before the tab adapter is built, because the
     * tab count follows the pager, and returns the three bound tab holders. Tab widths are read
     * from Splash.CONFIGS at bind time, so a fresh list is needed after a config changes.
     */
    private Adapter_SearchTab.ViewHolder[] tabs(ViewPager pager) {
        pager.setAdapter(new ViewPager_Forum(Arrays.asList("A", "B", "C"),
                Arrays.asList(new View(activity), new View(activity), new View(activity))));
        RecyclerView list = show(activity, new RecyclerTabLayout(activity), new Adapter_SearchTab(activity, pager));
        assertEquals(3, list.getAdapter().getItemCount());
        Adapter_SearchTab.ViewHolder[] tabs = {holder(list, 0), holder(list, 1), holder(list, 2)};
        return tabs;
    }

    @Test
    public void searchTabsTakeThePagerTitlesTheirWidthFromConfigAndMoveThePager() {
        ViewPager pager = new ViewPager(activity);
        Adapter_SearchTab.ViewHolder[] tabs = tabs(pager);
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        assertEquals("A|B|C", texts(tabs[0].title, tabs[1].title, tabs[2].title));
        // Without a type 11 config each tab takes a quarter of the screen, 270 pixels on a
        // 1080-pixel screen.
        assertEquals(width / 4, tabs[2].itemView.getLayoutParams().width);
        // The pager's current page, 0 at first, gets the primary colour and the visible indicator;
        // the other tabs are gray with their indicator gone.
        assertEquals(primary, tabs[0].title.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.gray_aaaaaa), tabs[1].title.getCurrentTextColor());
        assertEquals("VG", vis(tabs[0].view_comment, tabs[1].view_comment));

        // The click moves the pager, and the relayout lets the rebound tabs show the new
        // selection.
        tabs[1].itemView.performClick();
        relayout((RecyclerView) tabs[1].itemView.getParent());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(primary, tabs[1].title.getCurrentTextColor());
        assertEquals("GV", vis(tabs[0].view_comment, tabs[1].view_comment));

        // A type 11 entry with status 0 widens each tab to a third, 360 pixels on a 1080-pixel
        // screen; a new pager and tab list are built because the width is set when the tabs bind.
        Obj_Configs shopOff = new Obj_Configs();
        shopOff.setType(11);
        shopOff.setStatus(0);
        Splash.CONFIGS.add(shopOff);
        assertEquals(width / 3, tabs(new ViewPager(activity))[2].itemView.getLayoutParams().width);
    }

    @Test
    public void fileHitsShowTitleCategorySizeImageAndOpenTheParentCourse() {
        Adapter_Search_File adapter = new Adapter_Search_File(activity);
        // Sizes are bytes: 1536 / 1024 gives "1.5 KB", while 100 stays "100 B"; the size label
        // keeps a leading space.
        adapter.setData(items("[{parentUuid:c0,title:T0,parentTitle:P0,size:'1536',image:'a.jpg'},"
                + "{parentUuid:c1,size:'100'}]", Obj_Search[].class), null);
        RecyclerView list = show(activity, new RecyclerView(activity), adapter);
        Adapter_Search_File.ViewHolder row = holder(list, 0);
        assertEquals("T0|P0| حجم:1.5 KB", texts(row.tv_title, row.tv_category, row.tv_time));
        assertImage(row.iv_file);
        // Both the row and its show button open the parent course, passing parentUuid as
        // product_uuid.
        assertEquals("Act_Course_Single_New c0", opens(row.click_item));
        row = holder(list, 1);
        assertEquals(" حجم:100 B", texts(row.tv_time));
        assertEquals("Act_Course_Single_New c1", opens(row.tv_show));
    }
}
