/*
 * Tests the training-list adapters under Robolectric: the course list, my trainings, the train and
 * shop product list, and the train tabs. Items come from backend-style JSON through Lists.items,
 * and the price string is a code that the adapters read. "0" gives the free label, "-2" gives the
 * enrolled label, "-1" and "-3" hide the price in ways the tests pin down, and a positive value is
 * a toman price. The static Splash.CONFIGS and the stored percent flag also change how rows bind
 * and which screen a tap opens, so the tests set them and clear CONFIGS around each run.
 */
package garvidor.companyapp.training.Base_Partion.Training;

import static garvidor.companyapp.training.Base_Partion.Training.Lists.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.*;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class TrainingListsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh running activity.
     */
    private final Activity activity = activity();

    @Before @After
    public void clearConfigs() {
        Splash.CONFIGS.clear();
    }

    /** Fills Splash.CONFIGS up to entry 11, which the course list reads. */
    private static void configs(int status11) {
        // Makes twelve entries with types 1 to 12, all on except index 11, of type 12, whose
        // status is passed in.
        for (int i = 0; i < 12; i++) {
            Obj_Configs config = new Obj_Configs();
            config.setType(i + 1);
            config.setStatus(i == 11 ? status11 : 1);
            Splash.CONFIGS.add(config);
        }
    }

    @Test
    public void courseListShowsEachPriceCodeTheConnectorsAndOpensTheCourse() {
        configs(1);
        Adapter_Courses adapter = new Adapter_Courses(activity);
        // Five courses, one for each price code: "-1" hides the price but shows percent 40, and
        // "-2" shows the enrolled label with 50%. "0" shows the free label with "%30", the percent
        // sign first, "-3" hides both price and percent, and 12000 shows the price. The argument 1
        // makes the rows show connectors.
        adapter.setData(items("[{uuid:c0,title:T0,price:'-1',percent:40,countChildren:3},"
                + "{uuid:c1,price:'-2',percent:50},{uuid:c2,price:'0',percent:30},"
                + "{uuid:c3,price:'-3',percent:-1},{uuid:c4,price:'12000',percent:-1}]", Obj_Data[].class), 1);
        RecyclerView list = show(activity, new RecyclerView(activity), adapter);
        Adapter_Courses.ItemViewHolder[] rows = rows(list, new Adapter_Courses.ItemViewHolder[5]);
        // countChildren 3 becomes the file-count text.
        assertEquals("T0|3 فایل|40%", texts(rows[0].tv_title, rows[0].tv_count_file, rows[0].tv_present));
        // The first row has no upper connector.
        assertEquals("GVG", vis(rows[0].tv_price, rows[0].ll_present, rows[0].ll_attach_up));
        assertEquals("ثبت نام شده|50%", texts(rows[1].tv_price, rows[1].tv_present));
        assertEquals("رایگان|%30", texts(rows[2].tv_price, rows[2].tv_present));
        // A middle row shows both connectors.
        assertEquals("GGVV", vis(rows[3].tv_price, rows[3].ll_present, rows[3].ll_attach_up, rows[3].ll_attach_down));
        assertEquals("۱۲,۰۰۰ تومان", texts(rows[4].tv_price));
        // The last row keeps its lower connector invisible and hides the middle divider.
        assertEquals("VGGI", vis(rows[4].tv_price, rows[4].ll_present, rows[4].viewMiddle, rows[4].ll_attach_down));
        // Tapping opens the course screen with the course uuid.
        assertEquals("Act_Course_Single_New c2", opens(rows[2].ll_click));

        // Without the progress config an enrolled course shows no percent; a list that is not
        // continuous, or has one row, shows no connectors.
        Splash.CONFIGS.get(11).setStatus(0);
        adapter.setData(items("[{price:'-2',percent:50},{price:'-2',percent:50}]", Obj_Data[].class), 0);
        // A new list is built each time, so the rows bind again with the new data and config.
        rows[1] = holder(show(activity, new RecyclerView(activity), adapter), 1);
        assertEquals("0%", texts(rows[1].tv_present));
        assertEquals("GG", vis(rows[1].ll_attach_up, rows[1].ll_attach_down));
        // A single row with argument 1 still shows neither connector.
        adapter.setData(items("[{price:'0',percent:-1}]", Obj_Data[].class), 1);
        rows[0] = holder(show(activity, new RecyclerView(activity), adapter), 0);
        assertEquals("GG", vis(rows[0].ll_attach_up, rows[0].ll_attach_down));

        // With no configs loaded an enrolled course still binds, without its percent.
        Splash.CONFIGS.clear();
        adapter.setData(items("[{price:'-2',percent:50}]", Obj_Data[].class), 0);
        rows[0] = holder(show(activity, new RecyclerView(activity), adapter), 0);
        // With CONFIGS empty, the enrolled row still binds and falls back to 0%.
        assertEquals("ثبت نام شده|0%", texts(rows[0].tv_price, rows[0].tv_present));
    }

    @Test
    public void myTrainingsShowPriceDiscountPercentAndOpenTheScreenOfTheStoredFlag() {
        Adapter_My_Train adapter = new Adapter_My_Train(activity, false);
        // The four rows are: enrolled, free with percent 40, 15,000 discounted to 9,000, and
        // 15,000 with a zero discount.
        adapter.setData(items("[{uuid:t0,title:T0,parentTitle:P0,price:'-2',percent:-1},"
                + "{uuid:t1,price:'0',percent:40},{price:'15000',discountPrice:'9000',percent:-1},"
                + "{price:'15000',discountPrice:'0',percent:-1}]", Obj_Data[].class));
        RecyclerView list = show(activity, new RecyclerView(activity), adapter);
        Adapter_My_Train.ViewHolder[] rows = rows(list, new Adapter_My_Train.ViewHolder[4]);
        assertEquals("T0|P0|ثبت نام شده", texts(rows[0].tvTitleItemTrainsAllTrains,
                rows[0].tvTypeItemTrainsAllTrains, rows[0].tvPriceItemTrainsAllTrains));
        // The free row shows its percent as "%40"; texts still reads the free label, though the
        // price view is gone while the percent block shows.
        assertEquals("رایگان|%40", texts(rows[1].tvPriceItemTrainsAllTrains, rows[1].tv_present));
        assertEquals("GGV", vis(rows[1].tvPriceItemTrainsAllTrains, rows[1].tv_discount_price, rows[1].rl_present));
        // In the discounted row, 9,000 is the main price and 15,000 shows struck through, with no
        // percent block.
        assertEquals("۹,۰۰۰ تومان|۱۵,۰۰۰ تومان", texts(rows[2].tvPriceItemTrainsAllTrains, rows[2].tv_discount_price));
        assertEquals("VVG", vis(rows[2].tvPriceItemTrainsAllTrains, rows[2].tv_discount_price, rows[2].rl_present));
        assertEquals(true, struck(rows[2].tv_discount_price));
        // A zero discount price shows the free label, with the full 15,000 still in the discount
        // view.
        assertEquals("رایگان|۱۵,۰۰۰ تومان", texts(rows[3].tvPriceItemTrainsAllTrains, rows[3].tv_discount_price));

        // The screen that opens follows the stored percent flag at the moment of the tap.
        assertEquals("Act_Training_Single t1", opens(rows[1].cl_item));
        new ClsSharedPreference(activity).set_Percent_Active(true);
        assertEquals("Act_Training_Single_Percent t1", opens(rows[1].cl_item));
    }

    @Test
    public void trainsAndProductsShowPriceCodesPercentDiscountsSubtitleAndOpenTheirScreen() {
        // In train mode the subtitle comes from parentTitle; the shop mode below shows
        // categoryTitle in the same view.
        Adapter_TrainsProduct_All trains = new Adapter_TrainsProduct_All(activity, "train");
        trains.setData(items("[{title:T0,parentTitle:P0,categoryTitle:C0,price:'-1',percent:30},"
                + "{price:'-2',percent:-1},{price:'0',percent:-1},"
                + "{uuid:t3,price:'20000',discountPrice:'15000',percent:-1}]", Obj_Data[].class));
        RecyclerView list = show(activity, new RecyclerView(activity), trains);
        Adapter_TrainsProduct_All.Viewholder[] rows = rows(list, new Adapter_TrainsProduct_All.Viewholder[4]);
        // The "-1" row hides its price and shows percent 30 as "%30".
        assertEquals("T0|P0|%30", texts(rows[0].tvTitleItemTrainsAllTrains, rows[0].tvTypeItemTrainsAllTrains,
                rows[0].tv_present));
        assertEquals("GV", vis(rows[0].tvPriceItemTrainsAllTrains, rows[0].ll_present));
        // The enrolled and free rows show their labels with no percent, and the free row also
        // hides its discount view.
        assertEquals("ثبت نام شده", texts(rows[1].tvPriceItemTrainsAllTrains));
        assertEquals("VG", vis(rows[1].tvPriceItemTrainsAllTrains, rows[1].ll_present));
        assertEquals("رایگان", texts(rows[2].tvPriceItemTrainsAllTrains));
        assertEquals("VGG", vis(rows[2].tvPriceItemTrainsAllTrains, rows[2].tv_discountPrice, rows[2].ll_present));
        // 20,000 discounted to 15,000 shows both prices, the discount price first.
        assertEquals("۱۵,۰۰۰ تومان|۲۰,۰۰۰ تومان", texts(rows[3].tvPriceItemTrainsAllTrains, rows[3].tv_discountPrice));
        assertEquals("VV", vis(rows[3].tvPriceItemTrainsAllTrains, rows[3].tv_discountPrice));
        assertEquals("Act_Training_Single t3", opens(rows[3].cl_item));
        new ClsSharedPreference(activity).set_Percent_Active(true);
        assertEquals("Act_Training_Single_Percent t3", opens(rows[3].cl_item));

        Adapter_TrainsProduct_All shop = new Adapter_TrainsProduct_All(activity, "shop");
        // In the shop rows, s0 shows its 15,000 main price over the struck 20,000, the "-3" row
        // hides its price, and 7000 has no discount.
        shop.setData(items("[{uuid:s0,parentTitle:P0,categoryTitle:C0,price:'20000',discountPrice:'15000',"
                + "discountPercent:25,percent:-1},{price:'-3',percent:-1},{price:'7000',percent:-1}]", Obj_Data[].class));
        list = show(activity, new RecyclerView(activity), shop);
        // The row array from the train list is filled again; its fourth slot gets null because the
        // shop list has three rows.
        rows(list, rows);
        assertEquals("C0|۱۵,۰۰۰ تومان|۲۰,۰۰۰ تومان", texts(rows[0].tvTypeItemTrainsAllTrains,
                rows[0].tvPriceItemTrainsAllTrains, rows[0].tv_discountPrice));
        assertEquals(true, struck(rows[0].tv_discountPrice));
        assertEquals("G", vis(rows[1].tvPriceItemTrainsAllTrains));
        assertEquals("Act_ShopProductSingle s0", opens(rows[0].cl_item));

        // Rows bound again show neither a stale old price nor a price hidden before.
        java.util.Collections.rotate(shop.getData(), -1);
        // Rotating by -1 moves s0 to the end, so the order becomes -3, 7000, s0. The first row,
        // which showed a struck 20,000, now holds the "-3" item, and the second, hidden before,
        // holds 7,000.
        shop.notifyDataSetChanged();
        relayout(list);
        // The kept holders are read again after rebinding: the first must hide its discount view,
        // and the second must show its price with no discount.
        assertEquals("G|VG", vis(rows[0].tv_discountPrice) + "|"
                + vis(rows[1].tvPriceItemTrainsAllTrains, rows[1].tv_discountPrice));
    }

    @Test
    public void discountedTrainStrikesItsFullPriceAndHiddenPricesShowNone() {
        Adapter_TrainsProduct_All trains = new Adapter_TrainsProduct_All(activity, "train");
        // 180,000 discounted to 150,000; discountPercent is given, but only the two price texts
        // are checked.
        trains.setData(items("[{price:'180000',discountPrice:'150000',discountPercent:17,percent:-1}]", Obj_Data[].class));
        Adapter_TrainsProduct_All.Viewholder train = holder(show(activity, new RecyclerView(activity), trains), 0);
        assertEquals("۱۵۰,۰۰۰ تومان|۱۸۰,۰۰۰ تومان", texts(train.tvPriceItemTrainsAllTrains, train.tv_discountPrice));

        Adapter_My_Train mine = new Adapter_My_Train(activity, false);
        mine.setData(items("[{price:'-1',percent:-1},{price:'-3',percent:-1}]", Obj_Data[].class));
        Adapter_My_Train.ViewHolder[] rows = rows(show(activity, new RecyclerView(activity), mine), new Adapter_My_Train.ViewHolder[2]);
        // In this adapter both hidden codes leave the price view invisible, while the course list
        // makes it gone.
        assertEquals("II", vis(rows[0].tvPriceItemTrainsAllTrains, rows[1].tvPriceItemTrainsAllTrains));
    }

    @Test
    public void trainTabsFollowThePagerAndMoveIt() {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new ViewPager_Forum(Arrays.asList("A", "B", "C"),
                Arrays.asList(new View(activity), new View(activity), new View(activity))));
        RecyclerView tabs = show(activity, new RecyclerTabLayout(activity), new Adapter_Train_tab(activity, pager));
        // The tabs share the screen width minus 44dp, split three ways with integer division; with
        // 1080 pixels at density 2 that is (1080 - 88) / 3 = 330.
        int width = activity.getResources().getDisplayMetrics().widthPixels - (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 44, activity.getResources().getDisplayMetrics());
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        int gray = activity.getResources().getColor(R.color.gray_aaaaaa);
        assertEquals(3, tabs.getAdapter().getItemCount());
        Adapter_Train_tab.ViewHolder[] tab = new Adapter_Train_tab.ViewHolder[3];
        for (int i = 0; i < 3; i++) {
            tab[i] = holder(tabs, i);
            assertEquals(width / 3, tab[i].cl_item.getLayoutParams().width);
        }
        assertEquals("A|B|C", texts(tab[0].title, tab[1].title, tab[2].title));
        // Page 0 is selected at first, so its title is in the primary colour and the others are
        // gray.
        assertEquals(primary, tab[0].title.getCurrentTextColor());
        assertEquals(gray, tab[2].title.getCurrentTextColor());

        // Tapping the third tab moves the pager to page 2; after the relayout the holders are
        // fetched again to read the rebound colours.
        tab[2].itemView.performClick();
        relayout(tabs);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(primary, ((Adapter_Train_tab.ViewHolder) holder(tabs, 2)).title.getCurrentTextColor());
        assertEquals(gray, ((Adapter_Train_tab.ViewHolder) holder(tabs, 0)).title.getCurrentTextColor());
    }
}
