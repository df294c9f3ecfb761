package garvidor.companyapp.training.Base_Partion.Offline;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Offline trainings, opened with "type". Its content is not part of this code base.
 */
public class Act_Offline_Train extends AppCompatActivity {
}
