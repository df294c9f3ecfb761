package garvidor.companyapp.training.Network;

import dagger.Component;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;

import webinar.UserComment.Act_UserComments;
import webinar.UsersResults.Act_UsersResults;
import webinar.category.WebinarCategoryActivity;
import webinar.list.WebinarActivity;
import webinar.single.WebinarSingleActivity;

/**
 * Dagger component scoped to RetrofitScope; it draws shared bindings from NetComponent, so that
 * component must be built first and passed in.
 */
@RetrofitScope
@Component(modules = ApplicationModule.class, dependencies = NetComponent.class)

public interface ApplicationComponent {


    void inject_about_us(Act_contact frg_product);

    void inject_Addcomment(Act_AddComment act_addComment);

    void inject_activation(Act_Activation act_activation);

    void inject_frg_hashtag_train(Frg_Hashtag_Train frg_hashtag_train);

    /**
     * Splash has two injection methods, inject_check_code and inject_splash, and both inject the
     * same type.
     */
    void inject_check_code(Splash splash);

    void inject_user_favorite(Act_User_Favorite act_user_favorite);

    void inject_question(Frg_AllDiscuss frg_allDiscuss);

    void inject_Single_Post_Hashtag(Act_Single_post_Hashtag single_post_Hashtag);

    /**
     * Overloaded with the Act_Single_order variant below; Dagger chooses by parameter type, so the
     * shared name is harmless.
     */
    void inject_Order_list(Act_OrderList frg_product);

    void inject_profilewith_fragment(Act_Profile_with_fragment act_profile_with_fragment);

    void inject_Myquestion(Frg_MyDiscuss frg_myDiscuss);

    void inject_list_comments(Frg_Comments frg_comments);

    void inject_resultsUsers_list(Act_UsersResults act_usersResults);

    void inject_single_question(Act_DiscussSingle act_discussSingle);

    void inject_Special_Offer(Special_offerAct special_offer);

    void inject_webinarCategoryActivity(WebinarCategoryActivity activity);

    void inject_act_userComments(Act_UserComments activity);

    void inject_webinar_single(WebinarSingleActivity activity);

    void inject_webinarActivity(WebinarActivity activity);

    void inject_dialog_select_category(Dialog_SelectCategory dialog_selectCategory);

    void inject_register(Act_Register act_register);

    void inject_upload_question(Act_UploadMessage act_uploadMessage);

    void inject_Message(Act_Message act_message);

    void inject_message_single(Act_Message_Single act_message_single);

    void inject_Order_list(Act_Single_order frg_product);

    void inject_frg_product(Frg_Product frg_product);

    void inject_dialog_voteproduct(Dialog_vote_product dialog_vote);

    void inject_allcarets_list(Act_List_All_Caters act_list_all_caters);

    void inject_commentproduct(Act_CommentProduct act_commentProduct);

    void inject_compelete_info(Act_CompeleteInfo act_compeleteInfo);

    void inject_allchannel_list(Act_List_All_Channel act_list_all_Channel);

    void inject_new_address(Act_add_new_address act_add_new_address);

    void inject_favorite_list(Act_FavProduct act_favProduct);

    void inject_create_factor(Act_CreateFactor act_createFactor);

    void inject_frg_fasl(Frg_Fasl frg_fasl);

    void inject_blog_list(Act_List_All_blog act_list_all_blog);

    void inject_single_blog(Act_BlogSingle act_blogSingle);

    void inject_channel_single(Act_ChannelSingle act_channelSingle);

    void inject_MoreTeacher(Act_MoreTeacher act_MoreTeacher);

    void inject_cource_single(Act_Course_Single_New act_course_single_new);

    void inject_login(Act_Login act_login);

    void inject_walletcharge(Act_WalletCharge act_walletCharge);

    void inject_free_file(Act_FreeFileList act_freeFileList);

    void inject_packet_list(Act_List_Buy_Packet act_list_buy_packet);

    void inject_frg_file(Frg_File frg_file);

    void inject_learning_app(Act_Learning_App act_learning_app);

    void inject_ShopProductSingle(Act_ShopProductSingle act_shopProductSingle);

    void inject_category(Act_Category act_category);

    void inject_allshop_list(Act_List_All_Shop act_list_all_shop);

    void inject_profile(Frg_Profile frg_profile);

    void inject_edit_profile(Dialog_EditProfile dialog_editProfile);

    void inject_Trainlist(Act_Category_Single act_category_single);

    void inject_alltrain_list(Act_List_All_Train act_list_all_train);

    void inject_course_info(Frg_Training frg_training);

    void inject_first_page(Act_Main act_main);

    void inject_introduce_Add_Check(Dialog_SendPhone dialog_sendPhone);

    void inject_mytrains_list(Act_MyTrains act_myTrains);

    void inject_channel_comment(Act_ChannelComment act_channel_comment);

    void inject_forum_second(Frg_Forum_Second frg_forum_second);

    void inject_course_info_percent(Frg_Training_Percent frg_training_percent);

    void inject_payment(Dialog_Codeoff dialog_codeoff);

    void inject_myPayments(Frg_MyPayments frg_myPayments);

    void inject_froum_single(Act_ForumSingle act_forumSingle);

    void inject_payment_wallet(Dialog_Codeoffe_wallet dialog_codeoffe_wallet);

    void inject_training_type(Frg_Training_Type frg_training_type);

    void inject_push(Act_Setting_Push act_setting_push);

    void inject_forum_first(Frg_Forum_First frg_forum_first);

    void inject_frg_hashtag_file(Frg_Hashtag_File frg_hashtag_file);

    void inject_frg_hashtag_forum(Frg_Hashtag_Forum frg_hashtag_forum);

    void inject_forum_create(Act_Forum_Create act_forum_create);

    void inject_course_description(Frg_Description frg_description);

    void inject_frg_hashtag_channel(Frg_Hashtag_channel frg_hashtag_channel);

    void inject_video_file(Frg_Type_File frg_type_file);

    void inject_frg_train(Frg_Train frg_train);

    void inject_dialog_vote(Dialog_Vote dialog_vote);

    void inject_train_single(Act_Training_Single act_training_single);

    void inject_introduce_list(Act_Introduce_List act_introduce_list);

    void inject_user_favorite_course(Frg_User_Favorite frg_user_favorite);

    void inject_fav_blog(Act_FavBlog act_favBlog);

    void inject_forum_third(Frg_Forum_Third frg_forum_third);

    void inject_splash(Splash splash);

    void inject_teacher_single(Act_Teachers_Single act_teachers_single);


}
