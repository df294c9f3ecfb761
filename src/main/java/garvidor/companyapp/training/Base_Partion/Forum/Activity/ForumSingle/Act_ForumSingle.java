package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Single forum topic, opened with "message_uuid". Its content is not part of this code base.
 */
public class Act_ForumSingle extends AppCompatActivity {
}
