package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Single training, opened with "product_uuid" (and "type_load" from a comment link). Its content is not part of this code base.
 */
public class Act_Training_Single extends AppCompatActivity {
}
