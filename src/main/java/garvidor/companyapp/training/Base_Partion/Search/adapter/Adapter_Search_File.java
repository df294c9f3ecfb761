/*
 * Lists file search results as rows with an image, a title, a parent title and a file size.
 * Tapping either the row or its show label opens the course that owns the file. setData must
 * supply the list before the adapter is attached, because the count and each bind read that list
 * by position.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Search_File extends RecyclerView.Adapter<Adapter_Search_File.ViewHolder> {

    private Context continst;
    private List<Obj_Search> listinfo;
    private ClsSharedPreference sharedPreference;
    private Obj_Model model_course;

    public Adapter_Search_File(Context continst) {
        this.continst = continst;
        sharedPreference=new ClsSharedPreference(continst);
    }

    public List<Obj_Search> getData() {
        return listinfo;
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_category.setText(listinfo.get(position).getParentTitle());

        // The size must be an integer string, or Integer.valueOf throws NumberFormatException.
        // Global.getFileSize turns the number into the text shown after the "size:" label.
        holder.tv_time.setText(" حجم:"+Global.getFileSize(Integer.valueOf(listinfo.get(position).getSize())));

        ViewGroup.LayoutParams params = holder.iv_file.getLayoutParams();
        // The image is sized like the search cards: a third of Global.getSizeScreen wide and a
        // quarter of it high, applied before the image load starts.
        params.width = Global.getSizeScreen(continst) / 3;
        params.height = Global.getSizeScreen(continst) / 4;
        holder.iv_file.setLayoutParams(params);

        // The URL is the file base URL from shared preferences plus the item's image path, loaded
        // with a placeholder, 15 px rounded corners and full disk caching.
        Glide.with(continst)
                .load(sharedPreference.get_file_url()+listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(holder.iv_file);

        // Both listeners open the new course screen with the parent uuid under "product_uuid", not
        // the file's own uuid. Each bind replaces the listener, so a recycled row opens its
        // current item.
        holder.tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go=new Intent(continst, Act_Course_Single_New.class);
                go.putExtra("product_uuid",listinfo.get(position).getParent_uuid());
                continst.startActivity(go);
            }
        });

        holder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go=new Intent(continst, Act_Course_Single_New.class);
                go.putExtra("product_uuid",listinfo.get(position).getParent_uuid());
                continst.startActivity(go);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_file_search,viewGroup,false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list reference without notifying the adapter, so callers must call a notify
     * method themselves for the new list to appear.
     */
    public void setData(List<Obj_Search> listinfo,Obj_Model model_course) {
        this.listinfo = listinfo;
        this.model_course=model_course;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_file)
        public ImageView iv_file;

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.tv_time)
        public TextView tv_time;

        @BindView(R.id.tv_category)
        public TextView tv_category;

        @BindView(R.id.tv_show)
        public TextView tv_show;

        @BindView(R.id.click_item)
        public RelativeLayout click_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
