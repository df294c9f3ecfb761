/*
 * Checks how Act_Main routes a forwarded link: each call starts it with type_link and value_link
 * as Splash would, and reads the one screen it started, where null means none. The tests cover the
 * type-to-screen table with the extra that carries the value, the choice for training and comment
 * that depends on Splash.CONFIGS, the login requirement for message, and outside links.
 * Splash.CONFIGS is static, so it is emptied after each test.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Browser;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import webinar.UsersResults.Act_UsersResults;

@RunWith(RobolectricTestRunner.class)
public class Act_MainTest {

    @After
    public void tearDown() {
        // The static list keeps its entries between tests in the same run, so it is cleared here.
        Splash.CONFIGS.clear();
    }

    /** Starts Act_Main as Splash does and returns the screen it opened, or null. */
    private static Intent open(String type, String value) {
        Intent start = new Intent().putExtra("type_link", type).putExtra("value_link", value);
        Act_Main main = Robolectric.buildActivity(Act_Main.class, start).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The type is used as the assertion message so a failure names its row. A null key skips the
     * extra check.
     */
    private static void assertOpens(String type, Class<?> screen, String key, Intent next) {
        assertEquals(type, screen.getName(), next.getComponent().getClassName());
        if (key != null) {
            assertEquals(type, "v-1", next.getStringExtra(key));
        }
    }

    @Test
    public void aForwardedLinkOpensItsScreenWithItsValue() {
        // Each row holds a type, the screen it must open and the extra key that must carry "v-1".
        // Several types share one screen, such as both shop list types.
        Object[][] links = {
                {"shopproduct", Act_ShopProductSingle.class, "product_uuid"},
                {"course", Act_Course_Single_New.class, "product_uuid"},
                {"order", Act_OrderList.class, "product_uuid"},
                {"forum", Act_ForumSingle.class, "message_uuid"},
                {"discuss", Act_DiscussSingle.class, "message_uuid"},
                {"singlechannel", Act_ChannelSingle.class, "uuid"},
                {"category_shop_list", Act_List_All_Shop.class, "category_uuid"},
                {"shop_list", Act_List_All_Shop.class, "category_uuid"},
                {"channel_list", Act_List_All_Channel.class, "category_uuid"},
                {"result_list", Act_UsersResults.class, "category_uuid"},
                {"forum_list", Act_Forum.class, "category_uuid"},
                {"category", Act_Category_Single.class, "product_uuid"},
                {"commentchannelpost", Act_ChannelComment.class, "messageTitle_uuid"},
                {"commentshopproduct", Act_CommentProduct.class, "product_uuid"},
        };
        for (Object[] link : links) {
            assertOpens((String) link[0], (Class<?>) link[1], (String) link[2], open((String) link[0], "v-1"));
        }
    }

    @Test
    public void trainingAndCommentPickThePercentScreenFromConfigEntry11() {
        // With CONFIGS empty, training and comment open nothing.
        assertNull(open("training", "v-1"));
        assertNull(open("comment", "v-1"));
        // Twelve entries with types 1 to 12, all with status 1. The entry at index 11 has type 12.
        for (int i = 1; i <= 12; i++) {
            Obj_Configs config = new Obj_Configs();
            config.setType(i);
            config.setStatus(1);
            Splash.CONFIGS.add(config);
        }
        assertOpens("training", Act_Training_Single_Percent.class, "product_uuid", open("training", "v-1"));
        Intent comment = open("comment", "v-1");
        assertOpens("comment", Act_Training_Single_Percent.class, "product_uuid", comment);
        // comment opens the same screen as training but also passes type_load 1.
        assertEquals(1, comment.getIntExtra("type_load", 0));

        // Status 0 on the entry at index 11 switches both types to Act_Training_Single.
        Splash.CONFIGS.get(11).setStatus(0);
        assertOpens("training", Act_Training_Single.class, "product_uuid", open("training", "v-1"));
        comment = open("comment", "v-1");
        assertOpens("comment", Act_Training_Single.class, "product_uuid", comment);
        assertEquals(1, comment.getIntExtra("type_load", 0));
    }

    @Test
    public void messageFollowsTheLoginAndNoOrAnUnknownTypeOpensNothing() {
        // Without a stored api_token, message opens login. Once a token is stored, it opens
        // Act_Message.
        assertOpens("message", Act_Login.class, null, open("message", "v-1"));
        RuntimeEnvironment.getApplication().getSharedPreferences("training_pref", Context.MODE_PRIVATE).edit()
                .putString("api_token", "token-1").commit();
        assertOpens("message", Act_Message.class, null, open("message", "v-1"));

        // No type and an unknown type both open nothing.
        assertNull(open(null, null));
        assertNull(open("no_such_type", "v-1"));
    }

    @Test
    public void outsideLinksOpenTheirWebAddress() {
        assertEquals(Uri.parse("http://example.com/a"), open("linksite", "example.com/a").getData());
        assertEquals(Uri.parse("http://example.com/b"), open("linksite", "http://example.com/b").getData());
        assertEquals(Uri.parse("https://example.com/c"), open("linksite", "https://example.com/c").getData());

        // Only a browser is installed: the telegram and instagram apps are missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[][] links = {{"telegram", "http://telegram.me/chan"}, {"instagram", "http://instagram.com/page"}};
        for (String[] link : links) {
            Browser.answers(link[1]);

            Intent next = open(link[0], link[0].equals("telegram") ? "chan" : "page");
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(Uri.parse(link[1]), next.getData());
            // A null package means the intent is not aimed at a named app, so the installed
            // browser handles it.
            assertNull(next.getPackage());
        }
    }
}
