package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for writing a comment. Its content is not part of this code base.
 */
public class Act_AddComment extends AppCompatActivity {

    /**
     * Points at the created instance between onCreate and onDestroy, and is null otherwise.
     */
    private static Act_AddComment instance;

    /**
     * The instance that is currently created, or null when none is.
     */
    public static Act_AddComment getInstance() {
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
        // A later instance may have replaced this one already. Clearing the field unconditionally
        // would lose that instance.
        if (instance == this) {
            instance = null;
        }
    }
}
