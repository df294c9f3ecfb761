package garvidor.companyapp.training.Base_Partion.Search;

import static garvidor.companyapp.training.Base_Partion.Training.Lists.items;
import static garvidor.companyapp.training.Base_Partion.Training.Lists.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_Search;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_Search_File;
import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Lists;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class SearchListsTest {

    private static final String FREE = "رایگان";

    private final Activity activity = Lists.activity();
    private final int width = activity.getResources().getDisplayMetrics().widthPixels;

    @After
    public void tearDown() {
        Splash.CONFIGS.clear();
    }

    private Intent tap(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, String uuid, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(uuid, intent.getStringExtra("product_uuid"));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The image is requested with its placeholder and sized to a third by a quarter of the screen. */
    private void assertImage(ImageView image) {
        assertEquals(R.drawable.ic_placholder, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(width / 3, image.getLayoutParams().width);
        assertEquals(width / 4, image.getLayoutParams().height);
    }

    private static Adapter_Search.ViewHolder hit(RecyclerView list, int position) {
        return (Adapter_Search.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void searchHitsShowTheirPricesAndOpenTheirScreen() {
        Adapter_Search adapter = new Adapter_Search(activity, 1);
        adapter.setData(items("[{uuid:p0,type:product,title:T0,parentTitle:P0,price:'0',image:'a.jpg'},"
                + "{uuid:p1,type:file,price:'-1'},{uuid:p2,type:product,price:'12000',discountPrice:'9000'},"
                + "{uuid:s3,type:shopProduct,price:'5000',discountPrice:'0'}]", Obj_Search[].class));
        RecyclerView list = show(activity, new RecyclerView(activity), adapter);
        list.setItemAnimator(null);

        assertEquals("T0", text(hit(list, 0).tv_title));
        assertEquals("P0", text(hit(list, 0).tv_category));
        assertEquals(FREE, text(hit(list, 0).tv_price_item_trains_allTrains));
        assertImage(hit(list, 0).iv_train);
        assertEquals(View.INVISIBLE, hit(list, 1).tv_price_item_trains_allTrains.getVisibility());
        assertEquals("۹,۰۰۰ تومان", text(hit(list, 2).tv_price_item_trains_allTrains));
        assertEquals("۱۲,۰۰۰ تومان", text(hit(list, 2).tv_discount_price));
        assertEquals(View.VISIBLE, hit(list, 2).tv_discount_price.getVisibility());
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, hit(list, 2).tv_discount_price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(FREE, text(hit(list, 3).tv_price_item_trains_allTrains));
        assertEquals("۵,۰۰۰ تومان", text(hit(list, 3).tv_discount_price));

        assertOpens(Act_Training_Single.class, "p0", tap(hit(list, 0).click_item));
        new ClsSharedPreference(activity).set_Percent_Active(true);
        assertOpens(Act_Training_Single_Percent.class, "p0", tap(hit(list, 0).click_item));
        assertOpens(Act_ShopProductSingle.class, "s3", tap(hit(list, 3).click_item));
        assertNull(tap(hit(list, 1).click_item));

        // The row that hid its "-1" price is bound again with a priced hit.
        adapter.getData().set(1, adapter.getData().get(3));
        adapter.notifyItemChanged(1);
        Lists.relayout(list);
        assertEquals(View.VISIBLE, hit(list, 1).tv_price_item_trains_allTrains.getVisibility());

        Adapter_Search courses = new Adapter_Search(activity, 2);
        courses.setData(items("[{uuid:c0,type:product,price:'7000',discountPrice:'1000'}]", Obj_Search[].class));
        list = show(activity, new RecyclerView(activity), courses);
        assertEquals("۷,۰۰۰ تومان", text(hit(list, 0).tv_price_item_trains_allTrains));
        assertOpens(Act_Course_Single_New.class, "c0", tap(hit(list, 0).click_item));
    }

    private RecyclerView tabs(ViewPager pager) {
        pager.setAdapter(new ViewPager_Forum(Arrays.asList("A", "B", "C"),
                Arrays.asList(new View(activity), new View(activity), new View(activity))));
        return show(activity, new RecyclerTabLayout(activity), new Adapter_SearchTab(activity, pager));
    }

    private static Adapter_SearchTab.ViewHolder tab(RecyclerView tabs, int position) {
        return (Adapter_SearchTab.ViewHolder) tabs.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void searchTabsTakeThePagerTitlesTheirWidthFromConfigAndMoveThePager() {
        ViewPager pager = new ViewPager(activity);
        RecyclerView tabs = tabs(pager);
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        int gray = activity.getResources().getColor(R.color.gray_aaaaaa);
        assertEquals(3, tabs.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("ABC".substring(i, i + 1), text(tab(tabs, i).title));
            assertEquals(width / 4, tab(tabs, i).itemView.getLayoutParams().width);
            assertEquals(i == 0 ? primary : gray, tab(tabs, i).title.getCurrentTextColor());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, tab(tabs, i).view_comment.getVisibility());
        }

        tab(tabs, 1).itemView.performClick();
        Lists.relayout(tabs);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(primary, tab(tabs, 1).title.getCurrentTextColor());
        assertEquals(View.GONE, tab(tabs, 0).view_comment.getVisibility());

        Obj_Configs shopOff = new Obj_Configs();
        shopOff.setType(11);
        shopOff.setStatus(0);
        Splash.CONFIGS.add(shopOff);
        tabs = tabs(new ViewPager(activity));
        assertEquals(width / 3, tab(tabs, 2).itemView.getLayoutParams().width);
    }

    @Test
    public void fileHitsShowTitleCategorySizeImageAndOpenTheParentCourse() {
        Adapter_Search_File adapter = new Adapter_Search_File(activity);
        adapter.setData(items("[{uuid:f0,parentUuid:c0,title:T0,parentTitle:P0,size:'1536',image:'a.jpg'},"
                + "{uuid:f1,parentUuid:c1,size:'100'}]", Obj_Search[].class), null);
        RecyclerView list = show(activity, new RecyclerView(activity), adapter);
        Adapter_Search_File.ViewHolder row = (Adapter_Search_File.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("T0", text(row.tv_title));
        assertEquals("P0", text(row.tv_category));
        assertEquals(" حجم:1.5 KB", text(row.tv_time));
        assertImage(row.iv_file);

        assertOpens(Act_Course_Single_New.class, "c0", tap(row.click_item));
        row = (Adapter_Search_File.ViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(" حجم:100 B", text(row.tv_time));
        assertOpens(Act_Course_Single_New.class, "c1", tap(row.tv_show));
    }
}
