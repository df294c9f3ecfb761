package garvidor.companyapp.training.Base_Partion.Training;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/** Shows an adapter in a RecyclerView of a running activity, as the app's list screens do. */
public final class Lists {

    private Lists() {
    }

    public static Activity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    public static RecyclerView show(Activity activity, RecyclerView list, RecyclerView.Adapter<?> adapter) {
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(activity));
        }
        list.setAdapter(adapter);
        activity.setContentView(list);
        relayout(list);
        return list;
    }

    /** Lays the list out again after its data or selection changed. */
    public static void relayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Items as the backend sends them (field names as keys). */
    public static <T> List<T> items(String json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }
}
