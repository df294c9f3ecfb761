package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Single discussion, opened with "message_uuid". Its content is not part of this code base.
 */
public class Act_DiscussSingle extends AppCompatActivity {
}
