package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Order list, opened with or without "product_uuid". Its content is not part of this code base.
 */
public class Act_OrderList extends AppCompatActivity {

    private static Act_OrderList instance;

    /**
     * The instance that is currently created, or null when none is.
     */
    public static Act_OrderList getInstance() {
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
        // A newer instance may already have replaced this one in onCreate; clearing only our own
        // keeps that newer reference.
        if (instance == this) {
            instance = null;
        }
    }
}
