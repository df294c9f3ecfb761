/*
 * Receives a push's extras when the push is opened as an activity, routes it, and then closes
 * without staying on screen. onCreate accepts only extras whose "app_name" equals "exampleapp" and
 * passes "action_type" and "link" to show_push. show_push hands the link to Instagram, Telegram or
 * a browser, opens Splash, or does nothing for "close". Every path ends in finish().
 */
package garvidor.companyapp.training.PushNotification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_Getpush extends AppCompatActivity {
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // Extras from other senders, or without "app_name", are ignored.
            if ("exampleapp".equals(extras.getString("app_name"))) {
                show_push(extras.getString("action_type"), extras.getString("link"));

            }
        }
        // An ignored push finishes too (show_push has already finished a routed one).
        finish();

    }
    /**
     * The link is whatever the push sent as "link": a handle, a host or an id.
     */
    private void show_push(String action_Type, String link) {
        Intent intent = null;

        // A push without "action_type" takes the default route to Splash.
        switch (action_Type == null ? "" : action_Type) {
            case "close":
                break;

            // Tries the Instagram app first with a view intent bound to its package. If that app
            // is missing, startActivity throws and the handle opens as a web page instead: for
            // example, link "shop" tries instagram.com/_u/shop, then instagram.com/shop.
            case "instagram": {
                String url = "http://instagram.com/_u/" + link;

                Intent likeIng = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link)));
                }
            }
            break;
            // Uses the same two-step fallback for Telegram, but both attempts use the same
            // telegram.me URL; only the package binding differs.
            case "telegram": {

                Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                shareIntent.setData(Uri.parse("http://telegram.me/" +
                        link));
                shareIntent.setPackage("org.telegram.messenger");

                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://telegram.me/" + link)));
                }

            }
            break;

            case "linksite":
                String siteLink = link;
                if (siteLink != null && !siteLink.contains("http://") && !siteLink.contains("https://"))
                    siteLink = "http://" + siteLink;

                URL url = null;
                try {
                    url = new URL(siteLink);
                } catch (MalformedURLException e) {
                }
                // A missing link or one that is no URL opens nothing.
                if (url != null)
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));

                break;

            // Opens Splash with no extras, unlike the default branch.
            case "openapp": {


                 {
                    intent = new Intent(contInst, Splash.class);

                }
            }
            break;

            // Any other type goes to Splash with the raw type and link attached. For type "shop"
            // and link "abc", Splash receives type_link "shop" and value_link "abc"; for a missing
            // type, type_link is null.
            default:

                intent = new Intent(contInst, Splash.class);

                intent.putExtra("value_link", link);
                intent.putExtra("type_link", action_Type);


                break;

        }
        // Only openapp and the default branch set intent; the link cases start their targets
        // directly, and close starts nothing.
        if (intent != null)
            startActivity(intent);

        finish();
    }
}
