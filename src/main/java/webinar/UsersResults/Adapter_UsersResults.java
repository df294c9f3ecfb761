/*
 * Shows a list of Obj_Data as rows with a title and an image that Glide loads from the stored file
 * address plus the item's image path. setData must supply the list before the RecyclerView asks
 * for a count. Every row tap, at any position, goes through IndexedClickListener to the static
 * onItemClick. That method casts the adapter's context to WebinarSingleActivity, so the adapter
 * must be built with that activity.
 */
package webinar.UsersResults;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.IndexedClickListener;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

import webinar.single.WebinarSingleActivity;

/**
 * Results of users (image and title of each Obj_Data); rows click through IndexedClickListener
 * kind 12.
 */
public class Adapter_UsersResults extends RecyclerView.Adapter<Adapter_UsersResults.ViewHolder> {
    private Context continst;
    private List<Obj_Data> listinfo;
    private int type;
    private ClsSharedPreference sharedPreference;

    /**
     * The type argument is only stored. The shared preference is built once here because each bind
     * reads the file base address from it.
     */
    public Adapter_UsersResults(Context continst, int type) {
        this.continst = continst;
        this.type = type;
        sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Stores the reference without notifying. listinfo starts null, so getItemCount throws until
     * this has run, and later changes show only after the caller notifies the adapter.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Reached through IndexedClickListener kind 12; opens the webinar's users' results as its
     * "more results" link does.
     */
    public static void onItemClick(Adapter_UsersResults adapter, int position, View view) {
        ((WebinarSingleActivity) adapter.continst).tvMoreResult();
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_users_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Data item = listinfo.get(position);
        holder.tv_title.setText(item.getTitle());
        // The URL is the get_file_url base with getImagePath appended as is: base "B/" and path
        // "p.jpg" give "B/p.jpg", and a null path is appended as the text "null". The placeholder
        // shows until the image arrives, and dontAnimate swaps it in without a fade.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + item.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.iv_image);
        // The position is fixed when the row is bound, so the list must not be reordered without a
        // notify that rebinds the rows.
        holder.itemView.setOnClickListener(new IndexedClickListener(this, position, 12));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.tv_title)
        public TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
