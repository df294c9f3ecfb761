package garvidor.companyapp.training.Base_Partion.Shop;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shop product list, opened with "category_uuid". Its content is not part of this code base.
 */
public class Act_List_All_Shop extends AppCompatActivity {
}
