package webinar.UsersResults;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Users' results, opened with "category_uuid", or with "product_uuid" and "fromIntent". Its content is not part of this code base.
 */
public class Act_UsersResults extends AppCompatActivity {
}
