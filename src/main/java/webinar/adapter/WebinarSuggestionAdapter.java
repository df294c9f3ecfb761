/*
 * Lists suggested webinars, each row showing an ObjWebinar's title and an image from the stored
 * file address plus its image path. setData must supply the list and setInterfaceAdapter the
 * callback before rows are shown and tapped. A tap goes through IndexedClickListener to the static
 * onItemClick, which passes the row's position and the item at that position to the callback.
 */
package webinar.adapter;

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

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.IndexedClickListener;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

import webinar.model.ObjWebinar;

/**
 * Suggested webinars; a tap hands the webinar to the interface set by setInterfaceAdapter,
 * through IndexedClickListener kind 15.
 */
public class WebinarSuggestionAdapter extends RecyclerView.Adapter<WebinarSuggestionAdapter.ViewHolder> {
    private Context continst;
    private List<ObjWebinar> listinfo;
    /**
     * Null until setInterfaceAdapter runs; a tap before that makes onItemClick throw
     * NullPointerException.
     */
    private InterfaceAdapter interfaceAdapter;
    private ClsSharedPreference sharedPreference;

    public interface InterfaceAdapter {
        void onItemClick(int position, ObjWebinar item);
    }

    public WebinarSuggestionAdapter(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Keeps the caller's list reference and does not notify. The list starts null, so getItemCount
     * throws until this has been called.
     */
    public void setData(List<ObjWebinar> listinfo) {
        this.listinfo = listinfo;
    }

    public void setInterfaceAdapter(InterfaceAdapter interfaceAdapter) {
        this.interfaceAdapter = interfaceAdapter;
    }

    /**
     * Reached through IndexedClickListener kind 15.
     */
    public static void onItemClick(WebinarSuggestionAdapter adapter, int position, View view) {
        // Reads the item at the position captured when the row was bound, so the list must not
        // change without a notify that rebinds the rows; a shrunk list would throw here.
        adapter.interfaceAdapter.onItemClick(position, adapter.listinfo.get(position));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_webinar_suggestion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ObjWebinar item = listinfo.get(position);
        holder.tv_title.setText(item.title);
        // The image address is the get_file_url base followed directly by item.image, with no
        // separator added, so the base must end where the path begins. The placeholder shows while
        // loading, and dontAnimate drops the fade.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + item.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.iv_image);
        holder.itemView.setOnClickListener(new IndexedClickListener(this, position, 15));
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
