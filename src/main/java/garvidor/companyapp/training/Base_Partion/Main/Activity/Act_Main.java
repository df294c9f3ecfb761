package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen Splash opens. When Splash forwards a link ("type_link" with its "value_link", from a
 * tapped push), the link is opened through LinkIntentProvider. The home screen content is not part
 * of this code base.
 */
public class Act_Main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type_link = getIntent().getStringExtra("type_link");
        // Only a launch carrying type_link opens a link; value_link may be null and is passed on
        // as it is.
        if (type_link != null) {
            new LinkIntentProvider(this).link_intent(type_link, getIntent().getStringExtra("value_link"));
        }
    }
}
