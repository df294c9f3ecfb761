/*
 * Routes a type string and a link value to the matching screen or external viewer and starts it.
 * link_intent switches on the type. In-app cases build an explicit Intent for an activity, put the
 * link in an extra whose key varies by case, and leave the launch to one startActivity call at the
 * end. The telegram, instagram and linksite cases start their own ACTION_VIEW intents inside the
 * case and leave intent null. The comment and training cases read the shared Splash.CONFIGS list
 * to pick between two training screens, and message picks by login state.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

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
import garvidor.companyapp.training.Component.ClsSharedPreference;

import webinar.UsersResults.Act_UsersResults;

/**
 * Holds the context used both to build and to start every intent, plus the preference helper that
 * answers the login check.
 */
public class LinkIntentProvider {
    /**
     * Read only by the message case, to decide between the messages screen and the login screen.
     */
    private ClsSharedPreference sharedPreference;
/**
 * Refreshed from Splash.CONFIGS on every call, so it reflects whatever the splash screen last
 * loaded.
 */
private List<Obj_Configs> lstConfigs;
    private Context context;

    public LinkIntentProvider(Context context) {
        sharedPreference=new ClsSharedPreference(context);
        this.context=context;

    }
    /**
     * An unknown type leaves intent null and nothing starts. A null type makes the String switch
     * throw NullPointerException, which the outer catch prints. No case reports failure to the
     * caller.
     */
    public void link_intent(String type,String link) {
        try {
            // If the list has fewer than twelve entries, get(11) in the comment and training cases
            // throws IndexOutOfBoundsException, which ends in the outer catch with no screen
            // opened.
            lstConfigs = Splash.CONFIGS;

            Intent intent = null;
            switch (type) {
                case "shopproduct":
                    intent= new Intent(context, Act_ShopProductSingle.class);
                    // Each in-app case uses the extra key its target activity reads, so changing a
                    // key here means changing it in that activity too.
                    intent.putExtra("product_uuid", link);
                    break;
                case "course":
                    intent= new Intent(context, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", link);

                    break;
                case "order":
                    intent= new Intent(context, Act_OrderList.class);
                    intent.putExtra("product_uuid", link);

                    break;

                case "forum":
                    intent= new Intent(context, Act_ForumSingle.class);
                    intent.putExtra("message_uuid", link);
                    break;

                case "discuss":
                    intent= new Intent(context, Act_DiscussSingle.class);
                    intent.putExtra("message_uuid", link);
                    break;

                case "singlechannel":
                    intent= new Intent(context, Act_ChannelSingle.class);
                    intent.putExtra("uuid", link);
                    break;

                case "comment":
                    // The configuration entry at index 11 acts as a switch. With type 12 and
                    // status 1 the percent-based training screen opens, and any other pair, such
                    // as type 12 with status 0, opens the plain training screen.
                    if (lstConfigs.get(11).getType()==12&&lstConfigs.get(11).getStatus()==1)
                {
                    intent= new Intent(context, Act_Training_Single_Percent.class);
                    intent.putExtra("product_uuid", link);
                }
                else {
                    intent= new Intent(context, Act_Training_Single.class);
                    intent.putExtra("product_uuid", link);
                }



                    // Only the comment case adds type_load = 1. The training case opens the same
                    // screens without it.
                    intent.putExtra("type_load", 1);
                    break;
                case "category_shop_list":
                    // category_shop_list and shop_list lead to the same shop list with the same
                    // category_uuid extra.
                    intent= new Intent(context, Act_List_All_Shop.class);
                    intent.putExtra("category_uuid", link);

                    break;
                case "shop_list":
                    intent= new Intent(context, Act_List_All_Shop.class);
                    intent.putExtra("category_uuid", link);

                    break;
                case "channel_list":
                    intent= new Intent(context, Act_List_All_Channel.class);
                    intent.putExtra("category_uuid", link);

                    break;
                case "result_list":
                    intent= new Intent(context, Act_UsersResults.class);
                    intent.putExtra("category_uuid", link);

                    break;
                case "forum_list":
                    intent= new Intent(context, Act_Forum.class);
                    intent.putExtra("category_uuid", link);

                    break;

                case "category":
                    // A category reuses the product_uuid key for its identifier.
                    intent= new Intent(context, Act_Category_Single.class);
                    intent.putExtra("product_uuid", link);
                    break;

                case "telegram": {
                    Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
                    telegramIntent.setData(Uri.parse("http://telegram.me/" + link));
                    telegramIntent.setPackage("org.telegram.messenger");
                    try {
                        context.startActivity(telegramIntent);
                    } catch (ActivityNotFoundException ex) {
                        // If the app is missing, startActivity throws ActivityNotFoundException,
                        // and the same URI is opened without a package so any handler, such as a
                        // browser, can show it.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + link)));
                    }
                    break;
                }
                case "instagram": {
                    // The /_u/ path is used when the Instagram app is targeted. The fallback below
                    // drops it and opens the plain profile URL instead.
                    Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    likeIng.setPackage("com.instagram.android");
                    try {
                        context.startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {

                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link)));
                    }
                    break;
                }
                case "linksite": {
                    String url1 = link;
                    if (!url1.contains("http://") && !url1.contains("https://")) {
                        url1 = "http://" + url1;
                    }
                    URL url = null;
                    try {
                        // The string goes through java.net.URL before the Uri is built from its
                        // toString form.
                        url = new URL(url1);
                    } catch (MalformedURLException e) {
                    }
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
                    break;
                }
                case "message":

                    // This case ignores the link value, and neither target gets an extra.
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(context, Act_Message.class);
                    } else {
                        intent = new Intent(context, Act_Login.class);
                    }
                    break;

                case "training":
                    // Uses the same index-11 check as the comment case. With an empty config list
                    // the loop body never runs, intent stays null and nothing is started.
                    for (int i = 0; i < lstConfigs.size(); i++) {
                        if (lstConfigs.get(11).getType()==12&&lstConfigs.get(11).getStatus()==1) {
                            intent= new Intent(context, Act_Training_Single_Percent.class);
                            intent.putExtra("product_uuid", link);
                        }
                        else {

                            intent= new Intent(context, Act_Training_Single.class);
                            intent.putExtra("product_uuid", link);
                        }

                    }
                    break;
                case "commentchannelpost":
                    intent = new Intent(context, Act_ChannelComment.class);
                    // The channel comment screen reads its identifier under messageTitle_uuid, not
                    // uuid.
                    intent.putExtra("messageTitle_uuid", link);
                    break;
                case "commentshopproduct":
                    intent= new Intent(context, Act_CommentProduct.class);
                    intent.putExtra("product_uuid", link);
                    break;


            }
            // External-viewer cases have already started their intent and left this null, so only
            // in-app cases launch here.
            if (intent!=null)
                context.startActivity(intent);

        }catch (Exception e)
        {e.printStackTrace();}

    }
}
