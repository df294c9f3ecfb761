package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Single category, opened with "product_uuid". Its content is not part of this code base.
 */
public class Act_Category_Single extends AppCompatActivity {
}
