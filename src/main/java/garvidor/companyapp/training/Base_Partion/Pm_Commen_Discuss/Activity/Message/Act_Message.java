package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Message list of the logged-in user. Its content is not part of this code base.
 */
public class Act_Message extends AppCompatActivity {
}
