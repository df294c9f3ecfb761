package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Wallet payment screen, opened with "webinar_uuid", "price", "price_uuid", "id_instagram" and "type_param". Its content is not part of this code base.
 */
public class Dialog_Codeoffe_wallet extends AppCompatActivity {
}
