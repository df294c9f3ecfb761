package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Address form, opened for editing with the extras "type", "postal_code", "address", "city_id", "provinceId" and "communication_uuid". Its content is not part of this code base.
 */
public class Act_add_new_address extends AppCompatActivity {
}
