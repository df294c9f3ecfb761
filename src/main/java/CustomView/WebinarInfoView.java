/*
 * Inflates its row layout with attachToRoot true, so the layout's views become children of this
 * LinearLayout, and keeps the text view so that setTvText can update it directly.
 */
package CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * One line of webinar information (teacher, capacity, category...).
 */
public class WebinarInfoView extends LinearLayout {
    private final TextView tvText;

    public WebinarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_webinar_info, this, true);
        tvText = findViewById(R.id.tvText);
    }

    public void setTvText(String text) {
        tvText.setText(text);
    }
}
