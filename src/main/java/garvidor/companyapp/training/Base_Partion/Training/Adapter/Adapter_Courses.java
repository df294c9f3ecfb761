/*
 * A RecyclerView adapter that shows a list of courses as cards, each with an image, title, file
 * count, price label and progress section. setData must supply the list before the adapter is
 * used. onBindViewHolder then decides what each row shows from three things: the course's price
 * code, its percent, and the twelfth entry of Splash.CONFIGS. When continuous is non-zero,
 * connector views join neighbouring rows. Tapping a row opens Act_Course_Single_New with the
 * course's uuid.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Courses extends RecyclerView.Adapter<Adapter_Courses.ItemViewHolder> {

    private Context continst;
    /**
     * This is the caller's list, not a copy. It stays null until setData is called.
     */
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Scratch field that each bind overwrites with the current row's price code.
     */
    private String price;
    /**
     * Refreshed from Splash.CONFIGS on each bind. The "-2" case reads it again later in the same
     * bind.
     */
    private List<Obj_Configs> configs;
    private ClsSharedPreference sharedPreference;
    /**
     * Zero turns the connectors off. Any other value turns them on when the list has more than one
     * item.
     */
    private int continuous;


    public Adapter_Courses(Context context) {
        continst = context;
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(continst);
    }


    /**
     * Empties the list passed to setData, since this adapter holds the caller's list directly. It
     * does not notify the RecyclerView.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // setData must run before the RecyclerView asks for a count, because listinfo is null
        // until then.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {

        // The listener keeps the position from bind time and looks up the uuid in the list only
        // when the row is tapped.
        holder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(continst, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                continst.startActivity(intent);
            }
        });
        setSize(holder);


        try {
            configs = Splash.CONFIGS;
            // Reads the fixed index 11. A short list or a null CONFIGS throws, the catch below
            // swallows the error, and the visibility is left as a recycled holder had it. The
            // percent check at the end of this method sets the same two views again.
            if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                holder.ll_present.setVisibility(View.VISIBLE);
                holder.viewMiddle.setVisibility(View.VISIBLE);
            } else {
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The image URL is the stored file URL prefix plus the item's image path. Corners are
        // rounded by 20 px, and the placeholder shows while the image loads.
        Glide.with(continst).
                load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .dontAnimate()
                .into(holder.iv_image);
        holder.tv_title.setText(listinfo.get(position).getTitle());


        // handling different state of price
        price = listinfo.get(position).getPrice();
        // Recycled holders keep their old text, so the label and progress are reset here. The "-3"
        // and default cases leave them at 0.
        holder.tv_present.setText("0%");
        holder.progressbar.setProgress(0);
        // The price must not be null, because a switch on a null String throws a
        // NullPointerException.
        switch (price) {

            // handling the ONLY Percent
            case "-1":
                holder.tv_price.setVisibility(View.GONE);
                // The percent text is written number first, so 40 gives "40%".
                holder.tv_present.setText(listinfo.get(position).getPercent() + "%");
                holder.progressbar.setProgress(listinfo.get(position).getPercent());
                break;

            // handling the "Training ENROLLMENT"
            case "-2":
                holder.tv_price.setVisibility(View.VISIBLE);
                // The enrolled label. Progress is filled only when config entry 11 has type 12 and
                // status 1; otherwise it stays at the 0 set above.
                holder.tv_price.setText("ثبت نام شده");
                // A short config list counts as progress off here too.
                if (configs.size() > 11 && configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                    holder.tv_present.setText(listinfo.get(position).getPercent() + "%");
                    holder.progressbar.setProgress(listinfo.get(position).getPercent());
                }
                break;

            // handling the FREE Training
            case "0":
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.tv_price.setText("رایگان");
                // Unlike the other cases, the percent sign comes first here, so 40 gives "%40".
                holder.tv_present.setText("%" + listinfo.get(position).getPercent());
                holder.progressbar.setProgress(listinfo.get(position).getPercent());
                break;

            // hiding both the price and the progress
            case "-3":
                holder.tv_price.setVisibility(View.GONE);
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;

            // handling the default type
            default:
                // Any other code, such as "250000", is treated as an amount. It passes through
                // GetMoneyFormat and then replaceEngToArb, and the Toman suffix is added.
                holder.tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.ll_present.setVisibility(View.GONE);
                holder.viewMiddle.setVisibility(View.GONE);
                break;
        }


        // The child count is followed by the file-count suffix.
        holder.tv_count_file.setText(listinfo.get(position).getCount_children() + " فایل");


        // A single item is both first and last. Checking it here keeps it out of the branches
        // below, which would otherwise show connectors on a lone card.
        if (continuous == 0 || listinfo.size() == 1) {
            holder.ll_attach_down.setVisibility(View.GONE);
            holder.ll_attach_up.setVisibility(View.GONE);
        } else {
            // With three items and continuous set, row 0 links down, row 1 links both ways, and
            // row 2 links only up.
            if (position != 0) {
                if (position != listinfo.size() - 1) {
                    holder.ll_attach_down.setVisibility(View.VISIBLE);
                    holder.ll_attach_up.setVisibility(View.VISIBLE);
                } else {
                    // The last row links only upwards.
                    holder.ll_attach_down.setVisibility(View.INVISIBLE);
                    holder.ll_attach_up.setVisibility(View.VISIBLE);
                }
            } else {
                // The first row links only downwards.
                holder.ll_attach_up.setVisibility(View.GONE);
                holder.ll_attach_down.setVisibility(View.VISIBLE);
            }
        }


        // This runs last, so it decides the final visibility of the progress section. A percent of
        // -1 hides it, and any other value shows it. For example, price "-3" with percent 30 ends
        // up showing the section that the switch hid.
        if (listinfo.get(position).getPercent() == -1) {
            holder.ll_present.setVisibility(View.GONE);
            holder.viewMiddle.setVisibility(View.GONE);
        } else {
            holder.ll_present.setVisibility(View.VISIBLE);
            holder.viewMiddle.setVisibility(View.VISIBLE);
        }
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so layout params are resolved against it. attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_course, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * An inner (non-static) class, so each holder carries a reference to this adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_count_file)
        public TextView tv_count_file;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.ll_click)
        public LinearLayout ll_click;
        @BindView(R.id.ll_attach_down)
        public LinearLayout ll_attach_down;
        @BindView(R.id.ll_attach_up)
        public LinearLayout ll_attach_up;
        @BindView(R.id.ll_present)
        public LinearLayout ll_present;
        @BindView(R.id.tv_present)
        public TextView tv_present;
        @BindView(R.id.progressbar)
        public ProgressBar progressbar;
        @BindView(R.id.viewMiddle)
        public View viewMiddle;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            // Fills the @BindView fields through Adapter_Courses$ItemViewHolder_ViewBinding. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the list reference and the connector flag. The caller must notify the adapter
     * afterwards for the change to be drawn.
     */
    public void setData(List<Obj_Data> infoModelList, int continuous) {
        listinfo = infoModelList;
        this.continuous = continuous;
    }


    /**
     * Sets the image to a third of Global.getSizeScreen in width and a quarter in height, with
     * integer division. A value of 1080 gives 360 by 270.
     */
    public void setSize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
        params.height = Global.getSizeScreen(continst) / 4;
        params.width = Global.getSizeScreen(continst) / 3;
        holder.iv_image.setLayoutParams(params);
    }


}
