package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Channel list, opened with "category_uuid". Its content is not part of this code base.
 */
public class Act_List_All_Channel extends AppCompatActivity {
}
