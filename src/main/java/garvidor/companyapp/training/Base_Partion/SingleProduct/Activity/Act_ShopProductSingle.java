package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Single shop product, opened with "product_uuid". Its content is not part of this code base.
 */
public class Act_ShopProductSingle extends AppCompatActivity {
}
