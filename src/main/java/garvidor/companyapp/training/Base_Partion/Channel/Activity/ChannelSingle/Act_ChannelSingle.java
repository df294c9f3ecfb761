package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Single channel, opened with "uuid". Its content is not part of this code base.
 */
public class Act_ChannelSingle extends AppCompatActivity {
}
