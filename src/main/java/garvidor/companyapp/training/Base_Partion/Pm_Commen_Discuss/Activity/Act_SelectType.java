package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for choosing the kind of message to send. Its content is not part of this code base.
 */
public class Act_SelectType extends AppCompatActivity {

    private static Act_SelectType instance;

    /**
     * The instance that is currently created, or null when none is.
     */
    public static Act_SelectType getInstance() {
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
        // Another instance created meanwhile keeps its registration; only a reference to this
        // destroyed screen is dropped.
        if (instance == this) {
            instance = null;
        }
    }
}
