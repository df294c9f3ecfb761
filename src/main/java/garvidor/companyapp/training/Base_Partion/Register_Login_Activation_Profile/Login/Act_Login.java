package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Login screen. Its content is not part of this code base.
 */
public class Act_Login extends AppCompatActivity {
}
