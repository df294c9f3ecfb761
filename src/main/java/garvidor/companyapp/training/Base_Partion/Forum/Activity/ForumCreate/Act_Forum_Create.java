package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for starting a forum topic. Its content is not part of this code base.
 */
public class Act_Forum_Create extends AppCompatActivity {

    private static Act_Forum_Create instance;

    /**
     * The instance that is currently created, or null when none is.
     */
    public static Act_Forum_Create getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate of a newer instance may run before this onDestroy; the check keeps that newer
        // instance registered.
        if (instance == this) {
            instance = null;
        }
    }
}
