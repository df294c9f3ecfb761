package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Single course, opened with "product_uuid". Its content is not part of this code base.
 */
public class Act_Course_Single_New extends AppCompatActivity {
}
