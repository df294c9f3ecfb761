/*
 * Handles Firebase Cloud Messaging events: a new registration token is sent to the app's server,
 * and each message carrying a notification payload is shown as a system notification. Tapping it
 * opens a screen chosen by the message's "action_type". onMessageReceived copies the title, body,
 * image URL, type, link and id into instance fields, then calls notif, which reads them back along
 * with context, sharedPreference and configs, so all of these must be set first. notif may
 * download the image, builds the notification, picks the tap target, creates the channel on API 26
 * and above, and posts the notification under the push id.
 */
package garvidor.companyapp.training.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private ClsSharedPreference sharedPreference;
    @Inject
    public RetrofitApiInterface retrofitApi;
    public Context context;

    public String imageUrl, actionType, body, title;
    public int pushId;
    public String link="";

    private DbAdapter dbAdapter;
    private List<Obj_Configs> configs;

    /**
     * Sends the token only once a server URL has been stored; with none stored, the new token is
     * not sent from here. The trailing 0 goes to the server as theqo_id.
     */
    @Override
    public void onNewToken(@NonNull String newToken) {
        super.onNewToken(newToken);
        sharedPreference = new ClsSharedPreference(this);
        if (!sharedPreference.getApiUrl().equals("")) {
            Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), newToken, Global.getDeviceId2(this), Global.getMacAddr(), 0);
        }


    }

    /**
     * Relies on sharedPreference already being set, as onNewToken does before calling it. A
     * Retrofit service is built against the stored API URL on each call, and the upload is
     * enqueued, so it runs asynchronously with the fixed 2 as its last argument. The outcome is
     * only logged: success logs the token, failure logs the error, and nothing is retried or
     * stored.
     */
    public void Send_PushToken(String authorization, String uuid, String fcm_token, String deviceid, String macaddress, int theqo_id) {
        Log.i("Send_PushToken: ", fcm_token);
        RetrofitApiInterface apiService = ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class);
        Call<Ser_User_Update> call = apiService.Send_PushTokenService(authorization, uuid, fcm_token, deviceid, macaddress, theqo_id, 2);

        call.enqueue(new Callback<Ser_User_Update>() {
            @Override
            public void onResponse(Call<Ser_User_Update> call, Response<Ser_User_Update> response) {
                if (response != null) {
                    if (response.body() != null) {
                        Log.e("faaaal", fcm_token);
                    }
                }
            }

            @Override
            public void onFailure(Call<Ser_User_Update> call, Throwable t) {

                Log.e("faaaal", t.toString());
            }
        });
    }

    /**
     * Downloads and decodes the image synchronously, blocking the calling thread until the
     * transfer ends. It returns null on an I/O error, and a malformed URL counts as one because
     * MalformedURLException is an IOException. BitmapFactory also returns null for data it cannot
     * decode.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Messages without a notification block, such as data-only ones, are not shown here.
        if (message.getNotification() != null) {
            sharedPreference = new ClsSharedPreference(this);
            context = this;
            Map<String, String> datas = message.getData();

            title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
            // imageUrl is a field, so it is cleared first: a value from an earlier message must not
            // show on a later one that has no image.
            imageUrl = null;
            if (message.getNotification().getImageUrl() != null) {
                imageUrl = message.getNotification().getImageUrl().toString();
            }
            actionType = datas.get("action_type");
            link = datas.get("link");
            // The value becomes both the notification id and the PendingIntent request code; a
            // message whose "id_push" is absent or not numeric gets one of its own.
            try {
                pushId = Integer.parseInt(datas.get("id_push"));
            } catch (NumberFormatException e) {
                pushId = (int) System.currentTimeMillis();
            }
            sharedPreference = new ClsSharedPreference(context);
            dbAdapter = new DbAdapter(context);
            configs = new ArrayList<>();
            // configs points at the shared Splash.CONFIGS list, and the comment and training
            // routes read its entry at index 11, so that list must hold at least twelve entries
            // before such a push arrives.
            configs = Splash.CONFIGS;
            notif(pushId);
        }
    }


    public void notif(int uid) {
        // The channel id is a fixed prefix plus the app name, so every push uses the same channel.
        String channelId = "اعلان " + context.getResources().getString(R.string.app_name);

        NotificationCompat.Builder builder;
        Intent intent = null;
        if (imageUrl == null) {
            builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(channelId);


        } else {
            // The bitmap is fetched twice, once for the large icon and once for the expanded
            // picture, each as a separate download; a failed download leaves that slot null.
            builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(channelId)
                    .setLargeIcon(getBitmapFromURL(imageUrl))
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(imageUrl)));
        }
        // Auto-cancel removes the notification when it is tapped. The priority, sound and
        // vibration set here apply on versions before API 26; from API 26 the channel's settings
        // govern them.
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(soundUri);

        // The pattern alternates waits and vibrations in milliseconds: wait 1 s, vibrate 1 s, wait
        // 1 s, vibrate 1 s, wait 1 s.
        long[] vibrationPattern = {1000, 1000, 1000, 1000, 1000};
        builder.setVibrate(vibrationPattern);

        // A missing "action_type" takes the default route to Splash.
        switch (actionType == null ? "" : actionType) {
            case "close":
                // Even a close push gets a tap target: a view intent with an empty Uri.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                break;

            case "singlechannel":
                // The single-channel, channel-post comment, product comment and message routes
                // require a login; a logged-out user is sent to Splash instead.
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_ChannelSingle.class);
                    intent.putExtra("uuid", link);
                } else {
                    intent = new Intent(context, Splash.class);
                }
                break;

            case "comment":
                /*چک میکنم اگر دوره فعال بود با درصد نشان بده در غیر این صورت خطی بده*/
                if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1)
                {
                    intent = new Intent(context, Act_Training_Single_Percent.class);
                    intent.putExtra("product_uuid", link);
                }else {
                    intent = new Intent(context, Act_Training_Single.class);
                    intent.putExtra("product_uuid", link);
                }
                break;
            case "commentchannelpost":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_ChannelComment.class);
                    intent.putExtra("messageTitle_uuid", link);
                } else {
                    intent = new Intent(context, Splash.class);
                }
                break;

            case "commentshopproduct":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_CommentProduct.class);
                    intent.putExtra("product_uuid", link);
                } else {
                    intent = new Intent(context, Splash.class);
                }
                break;
            case "message":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_Message.class);
                } else {
                    intent = new Intent(context, Splash.class);
                }
                break;

            // These content routes need no login and pass the link as product_uuid or
            // message_uuid.
            case "shopproduct":
                intent = new Intent(context, Act_ShopProductSingle.class);
                intent.putExtra("product_uuid", link);
                break;
            case "course":
                intent = new Intent(context, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", link);
                break;
            case "discuss":
                intent = new Intent(context, Act_DiscussSingle.class);
                intent.putExtra("message_uuid", link);
                break;
            case "forum":
                intent = new Intent(context, Act_ForumSingle.class);
                intent.putExtra("message_uuid", link);
                break;
            case "training":
                /*چک میکنم اگر دوره فعال بود با درصد نشان بده در غیر این صورت خطی بده*/
                if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1)
                {
                    intent = new Intent(context, Act_Training_Single_Percent.class);
                    intent.putExtra("product_uuid", link);
                }else {
                    intent = new Intent(context, Act_Training_Single.class);
                    intent.putExtra("product_uuid", link);
                }
                break;
            case "instagram":
                // Targets the Instagram app by package and attaches its own PendingIntent right
                // here rather than going through intent.
                String url = "http://instagram.com/_u/" + link;
                Intent likeIng = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                likeIng.setPackage("com.instagram.android");
                try {
                    // uid is the request code; this path does not throw ActivityNotFoundException,
                    // so the catch is not reached and intent stays null.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, uid, likeIng, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);

                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link));
                }
                break;
            case "telegram":
                String url2 = link;
                if (!url2.contains("https://")) {
                    url2 = "http://telegram.me/" + url2;
                }
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                break;

            case "linksite":
                String siteLink = link;
                if (siteLink != null && !siteLink.contains("http://") && !siteLink.contains("https://")) {
                    siteLink = "http://" + siteLink;
                }
                URL url3 = null;
                try {
                    url3 = new URL(siteLink);
                } catch (MalformedURLException e) {
                    Log.v("myApp", "bad url entered");
                }
                // A missing link or one that is no URL leaves url3 null, and the tap opens nothing.
                if (url3 != null)
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url3.toString()));
                break;

            case "openapp":
                intent = new Intent(context, Splash.class);
                break;
            case "category":
                intent = new Intent(context, Act_Category_Single.class);
                intent.putExtra("product_uuid", link);
                break;


            // Unknown or missing types open Splash without any extras.
            default:
                intent = new Intent(context, Splash.class);
                break;
        }

        // the instagram case already set its content intent and leaves intent null, as does a
        // linksite push without a URL
        if (intent != null) {
            // Same PendingIntent call as above, with uid as the request code; distinct uids keep
            // separate notifications from sharing one PendingIntent, and a repeated uid takes the
            // newer extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, uid, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = null;
        // On API 26 and above the channel must exist before notify, or the notification is not
        // shown; here it is named with the current message's title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Because uid is the notification id, a later push with the same id_push replaces this
        // notification instead of adding a second one.
        notificationManager.notify(uid, builder.build());

    }

}
