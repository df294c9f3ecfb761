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

/**
 * Entry point for a tapped push: reads the extras, routes by action type, and always finishes
 * itself so it never stays on the back stack.
 */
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
            Bundle b2 = getIntent().getExtras();
            // Extras from other senders, or without "app_name", are ignored.
            if ("exampleapp".equals(b2.getString("app_name"))) {
                show_push(b2.getString("action_type"), b2.getString("link"));

            }
        }
        // An ignored push finishes too (show_push has already finished a routed one).
        finish();

    }
    /**
     * The second argument holds whatever the push sent as "link" (a handle, a host or an id), not
     * only a product uuid.
     */
    private void show_push(String action_Type, String product_uuid) {
        Intent intent = null;

        // A push without "action_type" takes the default route to Splash.
        switch (action_Type == null ? "" : action_Type) {
            case "close":
                break;

            case "instagram": {
                // The "_u/" form asks the Instagram app to open a profile; if the package is
                // missing, the plain web URL below is used instead.
                String url = "http://instagram.com/_u/" + product_uuid;

                Intent likeIng = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    // The fallback has no package set, so any browser or handler can take it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + product_uuid)));
                }
            }
            break;
            case "telegram": {

                Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                shareIntent.setData(Uri.parse("http://telegram.me/" +
                        product_uuid));
                // Pinning the package makes startActivity throw ActivityNotFoundException when
                // Telegram is absent, which sends control to the browser fallback.
                shareIntent.setPackage("org.telegram.messenger");

                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://telegram.me/" + product_uuid)));
                }

            }
            break;

            case "linksite":
                String v = product_uuid;
                if (v != null && !v.contains("http://") && !v.contains("https://"))
                    v = "http://" + v;

                URL url = null;
                try {
                    url = new URL(v);
                } catch (MalformedURLException e) {
                }
                // A missing link or one that is no URL opens nothing.
                if (url != null)
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));

                break;

            case "openapp": {


                 {
                    // Opens the app from its start screen with no extras.
                    intent = new Intent(contInst, Splash.class);

                }
            }
            break;

            default:

                // Unknown action types still reach Splash, with the raw type and link passed as
                // extras to route there.
                intent = new Intent(contInst, Splash.class);

                intent.putExtra("value_link", product_uuid);
                intent.putExtra("type_link", action_Type);


                break;

        }
        if (intent != null)
            startActivity(intent);

        // Runs on every path, including "close", which starts nothing.
        finish();
    }
}
