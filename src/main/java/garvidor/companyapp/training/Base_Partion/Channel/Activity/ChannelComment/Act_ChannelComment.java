package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Comments of a channel post, opened with "messageTitle_uuid". Its content is not part of this code base.
 */
public class Act_ChannelComment extends AppCompatActivity {
}
