package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for sending a message. Its content is not part of this code base.
 */
public class Act_UploadMessage extends AppCompatActivity {

    private static Act_UploadMessage instance;

    /**
     * The instance that is currently created, or null when none is.
     */
    public static Act_UploadMessage getInstance() {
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
        // Guarded so that destroying an older instance after a newer onCreate does not wipe the
        // newer reference.
        if (instance == this) {
            instance = null;
        }
    }
}
