package garvidor.companyapp.training.Base_Partion.Training;

import static garvidor.companyapp.training.Base_Partion.Training.Lists.items;
import static garvidor.companyapp.training.Base_Partion.Training.Lists.show;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_My_Train;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Train_tab;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class TrainingListsTest {

    private static final String FREE = "رایگان";
    private static final String ENROLLED = "ثبت نام شده";
    private static final String TOMAN = " تومان";

    private final Activity activity = Lists.activity();

    @After
    public void tearDown() {
        Splash.CONFIGS.clear();
    }

    /** Fills Splash.CONFIGS up to entry 11, which the course list reads. */
    private static void configs(int type11, int status11) {
        for (int i = 0; i < 12; i++) {
            Obj_Configs config = new Obj_Configs();
            config.setType(i == 11 ? type11 : i + 1);
            config.setStatus(i == 11 ? status11 : 1);
            Splash.CONFIGS.add(config);
        }
    }

    private Intent tap(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, String uuid, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(uuid, intent.getStringExtra("product_uuid"));
    }

    private static Adapter_Courses.ItemViewHolder course(RecyclerView list, int position) {
        return (Adapter_Courses.ItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void courseListShowsEachPriceCodeTheConnectorsAndOpensTheCourse() {
        configs(12, 1);
        Adapter_Courses adapter = new Adapter_Courses(activity);
        adapter.setData(items("[{uuid:c0,title:T0,price:'-1',percent:40,countChildren:3},"
                + "{uuid:c1,price:'-2',percent:50},{uuid:c2,price:'0',percent:30},"
                + "{uuid:c3,price:'-3',percent:-1},{uuid:c4,price:'12000',percent:-1}]", Obj_Data[].class), 1);
        RecyclerView list = show(activity, new RecyclerView(activity), adapter);

        Adapter_Courses.ItemViewHolder first = course(list, 0);
        assertEquals("T0", first.tv_title.getText().toString());
        assertEquals("3 فایل", first.tv_count_file.getText().toString());
        assertEquals(View.GONE, first.tv_price.getVisibility());
        assertEquals("40%", first.tv_present.getText().toString());
        assertEquals(40, first.progressbar.getProgress());
        assertEquals(View.VISIBLE, first.ll_present.getVisibility());
        assertEquals(View.GONE, first.ll_attach_up.getVisibility());
        assertEquals(ENROLLED, course(list, 1).tv_price.getText().toString());
        assertEquals("50%", course(list, 1).tv_present.getText().toString());
        assertEquals(FREE, course(list, 2).tv_price.getText().toString());
        assertEquals("%30", course(list, 2).tv_present.getText().toString());
        Adapter_Courses.ItemViewHolder middle = course(list, 3);
        assertEquals(View.GONE, middle.tv_price.getVisibility());
        assertEquals(View.GONE, middle.ll_present.getVisibility());
        assertEquals(View.VISIBLE, middle.ll_attach_up.getVisibility());
        assertEquals(View.VISIBLE, middle.ll_attach_down.getVisibility());
        Adapter_Courses.ItemViewHolder last = course(list, 4);
        assertEquals("۱۲,۰۰۰" + TOMAN, last.tv_price.getText().toString());
        assertEquals(View.VISIBLE, last.tv_price.getVisibility());
        assertEquals(View.GONE, last.viewMiddle.getVisibility());
        assertEquals(View.INVISIBLE, last.ll_attach_down.getVisibility());

        assertOpens(Act_Course_Single_New.class, "c2", tap(course(list, 2).ll_click));
    }

    @Test
    public void courseListWithoutProgressConfigOrContinuityShowsNoPercentAndNoConnectors() {
        configs(12, 0);
        Adapter_Courses adapter = new Adapter_Courses(activity);
        adapter.setData(items("[{uuid:c0,price:'-2',percent:50},{uuid:c1,price:'-2',percent:50}]",
                Obj_Data[].class), 0);
        RecyclerView list = show(activity, new RecyclerView(activity), adapter);
        for (int i = 0; i < 2; i++) {
            assertEquals("0%", course(list, i).tv_present.getText().toString());
            assertEquals(View.GONE, course(list, i).ll_attach_up.getVisibility());
            assertEquals(View.GONE, course(list, i).ll_attach_down.getVisibility());
        }

        adapter.setData(items("[{uuid:c0,price:'0',percent:-1}]", Obj_Data[].class), 1);
        adapter.notifyDataSetChanged();
        Lists.relayout(list);
        assertEquals(View.GONE, course(list, 0).ll_attach_up.getVisibility());
        assertEquals(View.GONE, course(list, 0).ll_attach_down.getVisibility());
    }

    @Test
    public void myTrainingsShowPriceDiscountPercentAndOpenTheScreenOfTheStoredFlag() {
        Adapter_My_Train adapter = new Adapter_My_Train(activity, false);
        adapter.setData(items("[{uuid:t0,title:T0,parentTitle:P0,price:'-2',percent:-1},"
                + "{uuid:t1,price:'0',percent:40},{uuid:t2,price:'15000',discountPrice:'9000',percent:-1},"
                + "{uuid:t3,price:'15000',discountPrice:'0',percent:-1}]", Obj_Data[].class));
        RecyclerView list = show(activity, new RecyclerView(activity), adapter);
        Adapter_My_Train.ViewHolder[] rows = new Adapter_My_Train.ViewHolder[4];
        for (int i = 0; i < 4; i++) {
            rows[i] = (Adapter_My_Train.ViewHolder) list.findViewHolderForAdapterPosition(i);
        }

        assertEquals("T0", rows[0].tvTitleItemTrainsAllTrains.getText().toString());
        assertEquals("P0", rows[0].tvTypeItemTrainsAllTrains.getText().toString());
        assertEquals(ENROLLED, rows[0].tvPriceItemTrainsAllTrains.getText().toString());
        assertEquals(View.VISIBLE, rows[0].tvPriceItemTrainsAllTrains.getVisibility());
        assertEquals(View.GONE, rows[0].rl_present.getVisibility());
        assertEquals(View.GONE, rows[0].tv_discount_price.getVisibility());
        assertEquals(FREE, rows[1].tvPriceItemTrainsAllTrains.getText().toString());
        assertEquals(View.GONE, rows[1].tvPriceItemTrainsAllTrains.getVisibility());
        assertEquals(View.VISIBLE, rows[1].rl_present.getVisibility());
        assertEquals("%40", rows[1].tv_present.getText().toString());
        assertEquals("۹,۰۰۰" + TOMAN, rows[2].tvPriceItemTrainsAllTrains.getText().toString());
        assertEquals("۱۵,۰۰۰" + TOMAN, rows[2].tv_discount_price.getText().toString());
        assertEquals(View.VISIBLE, rows[2].tv_discount_price.getVisibility());
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, rows[2].tv_discount_price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(FREE, rows[3].tvPriceItemTrainsAllTrains.getText().toString());

        assertOpens(Act_Training_Single.class, "t1", tap(rows[1].cl_item));
        new ClsSharedPreference(activity).set_Percent_Active(true);
        assertOpens(Act_Training_Single_Percent.class, "t1", tap(rows[1].cl_item));
    }

    private static Adapter_TrainsProduct_All.Viewholder product(RecyclerView list, int position) {
        return (Adapter_TrainsProduct_All.Viewholder) list.findViewHolderForAdapterPosition(position);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void trainsAndProductsShowPriceCodesPercentDiscountsSubtitleAndOpenTheirScreen() {
        Adapter_TrainsProduct_All trains = new Adapter_TrainsProduct_All(activity, "train");
        trains.setData(items("[{uuid:t0,title:T0,parentTitle:P0,categoryTitle:C0,price:'-1',percent:30},"
                + "{uuid:t1,price:'-2',percent:-1},{uuid:t2,price:'0',percent:-1},"
                + "{uuid:t3,price:'20000',discountPrice:'15000',percent:-1}]", Obj_Data[].class));
        RecyclerView list = show(activity, new RecyclerView(activity), trains);
        assertEquals("T0", text(product(list, 0).tvTitleItemTrainsAllTrains));
        assertEquals("P0", text(product(list, 0).tvTypeItemTrainsAllTrains));
        assertEquals(View.GONE, product(list, 0).tvPriceItemTrainsAllTrains.getVisibility());
        assertEquals(View.VISIBLE, product(list, 0).ll_present.getVisibility());
        assertEquals("%30", text(product(list, 0).tv_present));
        assertEquals(30, product(list, 0).progressbar.getProgress());
        assertEquals(View.GONE, product(list, 1).ll_present.getVisibility());
        assertEquals(ENROLLED, text(product(list, 1).tvPriceItemTrainsAllTrains));
        assertEquals(FREE, text(product(list, 2).tvPriceItemTrainsAllTrains));
        assertEquals(View.GONE, product(list, 2).tv_discountPrice.getVisibility());
        assertEquals("۱۵,۰۰۰" + TOMAN, text(product(list, 3).tvPriceItemTrainsAllTrains));
        assertEquals("۲۰,۰۰۰" + TOMAN, text(product(list, 3).tv_discountPrice));
        assertEquals(View.VISIBLE, product(list, 3).tv_discountPrice.getVisibility());
        assertOpens(Act_Training_Single.class, "t3", tap(product(list, 3).cl_item));
        new ClsSharedPreference(activity).set_Percent_Active(true);
        assertOpens(Act_Training_Single_Percent.class, "t3", tap(product(list, 3).cl_item));

        Adapter_TrainsProduct_All shop = new Adapter_TrainsProduct_All(activity, "shop");
        shop.setData(items("[{uuid:s0,parentTitle:P0,categoryTitle:C0,price:'20000',discountPrice:'15000',"
                + "discountPercent:25,percent:-1},{uuid:s1,price:'-3',percent:-1}]", Obj_Data[].class));
        list = show(activity, new RecyclerView(activity), shop);
        assertEquals("C0", text(product(list, 0).tvTypeItemTrainsAllTrains));
        assertEquals("۱۵,۰۰۰" + TOMAN, text(product(list, 0).tvPriceItemTrainsAllTrains));
        assertEquals("۲۰,۰۰۰" + TOMAN, text(product(list, 0).tv_discountPrice));
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, product(list, 0).tv_discountPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(View.GONE, product(list, 1).tvPriceItemTrainsAllTrains.getVisibility());
        assertOpens(Act_ShopProductSingle.class, "s0", tap(product(list, 0).cl_item));
    }

    @Test
    public void trainTabsFollowThePagerAndMoveIt() {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new ViewPager_Forum(Arrays.asList("A", "B", "C"),
                Arrays.asList(new View(activity), new View(activity), new View(activity))));
        RecyclerView tabs = show(activity, new RecyclerTabLayout(activity), new Adapter_Train_tab(activity, pager));
        assertEquals(3, tabs.getAdapter().getItemCount());
        int width = activity.getResources().getDisplayMetrics().widthPixels - (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 44, activity.getResources().getDisplayMetrics());
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        int gray = activity.getResources().getColor(R.color.gray_aaaaaa);
        for (int i = 0; i < 3; i++) {
            Adapter_Train_tab.ViewHolder tab = (Adapter_Train_tab.ViewHolder) tabs.findViewHolderForAdapterPosition(i);
            assertEquals("ABC".substring(i, i + 1), text(tab.title));
            assertEquals(width / 3, tab.cl_item.getLayoutParams().width);
            assertEquals(i == 0 ? primary : gray, tab.title.getCurrentTextColor());
        }

        Lists.row(tabs, 2).performClick();
        Lists.relayout(tabs);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(primary, ((Adapter_Train_tab.ViewHolder) tabs.findViewHolderForAdapterPosition(2)).title.getCurrentTextColor());
        assertEquals(gray, ((Adapter_Train_tab.ViewHolder) tabs.findViewHolderForAdapterPosition(0)).title.getCurrentTextColor());
    }
}
