package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Forum list, opened with "category_uuid". Its content is not part of this code base.
 */
public class Act_Forum extends AppCompatActivity {
}
