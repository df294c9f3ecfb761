package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Discussion of a webinar, opened with "webinar_uuid". Its content is not part of this code base.
 */
public class Act_Discuss extends AppCompatActivity {
}
