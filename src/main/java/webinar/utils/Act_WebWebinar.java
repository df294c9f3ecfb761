package webinar.utils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Web page of a webinar, opened with "data" (the link) and "title". Its content is not part of this code base.
 */
public class Act_WebWebinar extends AppCompatActivity {
}
