package garvidor.companyapp.training.Base_Partion.Training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/** Shows an adapter in a RecyclerView of a running activity, and reads what views show. */
public final class Lists {

    private Lists() {
    }

    public static Activity activity() {
        // setup() drives the activity through create, start and resume, so it can take a content
        // view and its shadow records the activities it starts.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    public static RecyclerView show(Activity activity, RecyclerView list, RecyclerView.Adapter<?> adapter) {
        // A list without a layout manager lays out no rows, and every holder lookup then returns
        // null. A layout manager the list already has is kept.
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(activity));
        }
        list.setAdapter(adapter);
        activity.setContentView(list);
        relayout(list);
        return list;
    }

    public static void relayout(RecyclerView list) {
        // Both sizes are exact: 1080 px wide and 20000 px tall. The tall height lets every row
        // these tests bind be laid out at once, so each has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    @SuppressWarnings("unchecked")
    public static <T> T holder(RecyclerView list, int position) {
        // Null when that position is not laid out. The cast is unchecked, so a wrong holder type
        // fails only where the caller assigns or uses the result.
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    /** The holders of the first rows of the list, as many as the array holds. */
    public static <T> T[] rows(RecyclerView list, T[] into) {
        for (int i = 0; i < into.length; i++) {
            into[i] = holder(list, i);
        }
        return into;
    }

    /** Taps the view; gives the screen it opened and its product_uuid, or null. */
    public static String opens(View view) {
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only what that
        // tap started.
        Intent intent = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        return intent == null ? null : extras(intent, "product_uuid");
    }

    /** The short name of the screen the intent opens, then the given extras, space separated. */
    public static String extras(Intent intent, String... keys) {
        // The regex drops everything up to the last dot, so "a.b.Act_Main" gives "Act_Main". An
        // intent without a component throws here.
        StringBuilder out = new StringBuilder(intent.getComponent().getClassName().replaceAll(".*\\.", ""));
        for (String key : keys) {
            // A missing extra appends the word "null".
            out.append(' ').append(intent.getStringExtra(key));
        }
        return out.toString();
    }

    public static boolean struck(TextView view) {
        return (view.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    /** Items as the backend sends them (field names as keys). */
    public static <T> List<T> items(String json, Class<T[]> type) {
        // The result is copied into an ArrayList, so tests can reorder or resize the items they
        // handed to an adapter.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    /** The visibility of each view as one letter: V visible, I invisible, G gone. */
    public static String vis(View... views) {
        StringBuilder out = new StringBuilder();
        for (View view : views) {
            // VISIBLE is 0, INVISIBLE is 4 and GONE is 8, so dividing by 4 gives the indexes 0, 1
            // and 2.
            out.append("VIG".charAt(view.getVisibility() / 4));
        }
        return out.toString();
    }

    /** The texts of the views, joined with "|". */
    public static String texts(TextView... views) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < views.length; i++) {
            out.append(i > 0 ? "|" : "").append(views[i].getText());
        }
        return out.toString();
    }
}
