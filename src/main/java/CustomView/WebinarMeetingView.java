/*
 * Inflates the session layout into this LinearLayout and caches the three text views once, so each
 * setter updates its own view without another lookup.
 */
package CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * One session of a webinar: title, date and time.
 */
public class WebinarMeetingView extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvDate;
    private final TextView tvTime;

    public WebinarMeetingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation makes the inflated children stack from top to bottom instead of
        // side by side.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_webinar_meeting, this, true);
        tvTitle = findViewById(R.id.tvTitle);
        tvDate = findViewById(R.id.tvDate);
        tvTime = findViewById(R.id.tvTime);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTvDate(String date) {
        tvDate.setText(date);
    }

    public void setTvTime(String time) {
        tvTime.setText(time);
    }
}
