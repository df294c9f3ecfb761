package garvidor.companyapp.training.Base_Partion.Bascket.Comment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Comment list of a shop product, opened with "product_uuid". Its content is not part of this code base.
 */
public class Act_CommentProduct extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so it points only at a live instance.
     */
    private static Act_CommentProduct instance;

    /**
     * The instance that is currently created, or null when none is.
     */
    public static Act_CommentProduct getInstance() {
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
        // A newer instance may already have replaced this one in onCreate. So the field is cleared
        // only while it still points here.
        if (instance == this) {
            instance = null;
        }
    }
}
