/*
 * Declares the Dagger component that fills the @Inject fields of the activities and dialogs listed
 * below. Bindings come from ApplicationModule and from whatever NetComponent exposes, because
 * NetComponent is a component dependency; a NetComponent instance must be supplied when the
 * generated builder creates this component. Each method is a members-injection method: Dagger
 * generates code that assigns every @Inject field of the argument. The screen must call it before
 * reading those fields, which stay null until then.
 */
package garvidor.companyapp.training.Network;

import dagger.Component;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;

import webinar.UsersResults.Act_UsersResults;
import webinar.single.WebinarSingleActivity;

@RetrofitScope
@Component(modules = ApplicationModule.class, dependencies = NetComponent.class)

public interface ApplicationComponent {


    void inject_Addcomment(Act_AddComment act_addComment);

    /**
     * Dagger keys members injection by parameter type, so this method and inject_splash perform
     * the same injection on a Splash.
     */
    void inject_check_code(Splash splash);

    void inject_Order_list(Act_OrderList act_orderList);

    /**
     * Screens from the webinar package are injected through this same component, so their
     * dependencies must also be bound here or exposed by NetComponent.
     */
    void inject_resultsUsers_list(Act_UsersResults act_usersResults);

    void inject_single_question(Act_DiscussSingle act_discussSingle);

    void inject_webinar_single(WebinarSingleActivity activity);

    void inject_upload_question(Act_UploadMessage act_uploadMessage);

    void inject_Message(Act_Message act_message);

    void inject_commentproduct(Act_CommentProduct act_commentProduct);

    void inject_allchannel_list(Act_List_All_Channel act_list_all_Channel);

    void inject_new_address(Act_add_new_address act_add_new_address);

    void inject_create_factor(Act_CreateFactor act_createFactor);

    void inject_channel_single(Act_ChannelSingle act_channelSingle);

    void inject_cource_single(Act_Course_Single_New act_course_single_new);

    void inject_login(Act_Login act_login);

    void inject_ShopProductSingle(Act_ShopProductSingle act_shopProductSingle);

    void inject_allshop_list(Act_List_All_Shop act_list_all_shop);

    void inject_Trainlist(Act_Category_Single act_category_single);

    void inject_first_page(Act_Main act_main);

    void inject_channel_comment(Act_ChannelComment act_channel_comment);

    /**
     * Dialogs as well as activities can be injection targets; the method name only labels the
     * call, and the parameter type decides what is injected.
     */
    void inject_payment(Dialog_Codeoff dialog_codeoff);

    void inject_froum_single(Act_ForumSingle act_forumSingle);

    void inject_payment_wallet(Dialog_Codeoffe_wallet dialog_codeoffe_wallet);

    void inject_forum_create(Act_Forum_Create act_forum_create);

    void inject_train_single(Act_Training_Single act_training_single);

    void inject_splash(Splash splash);


}
