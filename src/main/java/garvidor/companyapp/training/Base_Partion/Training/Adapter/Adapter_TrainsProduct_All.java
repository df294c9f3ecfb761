/*
 * Lists trainings or shop products from a list of Obj_Data in a RecyclerView, with the
 * constructor's type string choosing between the two. Callers hand over the list with setData
 * before the view asks for items. Each bind then loads the row image from the stored file base URL
 * plus the item's image path, shows an optional percent bar, derives the price text from special
 * price codes and discount fields, and wires a click that opens the matching detail screen with
 * the item's uuid.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_TrainsProduct_All extends RecyclerView.Adapter<Adapter_TrainsProduct_All.Viewholder> {
    private Context context;
    /**
     * "train" selects training titles, discount handling and screens; any other value is treated
     * as a shop product. A null type throws on the first bind.
     */
    private String type;
    /**
     * Null until setData is called, so getItemCount, clear and binding throw before then; the list
     * is held by reference, so changes made through getData or by the caller show up here.
     */
    private List<Obj_Data> listinfo;
    private String price;
    private Number_Formater_Aln number_formater_aln;
    private ClsSharedPreference sharedPreference;

    public Adapter_TrainsProduct_All(Context context, String type) {
        this.context = context;
        this.type = type;
        sharedPreference=new ClsSharedPreference(context);
    }

    /**
     * Empties the shared list itself without notifying the RecyclerView, so the caller must call a
     * notify method afterwards.
     */
    public void clear() {
        listinfo.clear();

    }

    public List<Obj_Data> getData(){
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trains_alltrains, parent, false);
        return new Viewholder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int position) {
        // A percent of -1 hides both the percent row and the middle divider; any other value is
        // shown, e.g. 45 gives "%45" and a bar at 45, with ProgressBar clamping values beyond its
        // range.
        if (listinfo.get(position).getPercent() ==-1) {
            viewholder.ll_present.setVisibility(View.GONE);
            viewholder.viewMiddle.setVisibility(View.GONE);
        } else {
            viewholder.ll_present.setVisibility(View.VISIBLE);
            viewholder.viewMiddle.setVisibility(View.VISIBLE);
            viewholder.tv_present.setText("%" + listinfo.get(position).getPercent());
            viewholder.progressbar.setProgress(listinfo.get(position).getPercent());
        }
        number_formater_aln = new Number_Formater_Aln();
        // The placeholder shows until the image loads, and DiskCacheStrategy.ALL keeps both the
        // downloaded source and the resized copy on disk.
        Glide
                .with(context)
                .load(sharedPreference.get_file_url()+listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(viewholder.ivItemTrainsAllTrains);
        // The image is sized from the screen value: with 1080 it becomes 360 wide and 270 tall,
        // integer division dropping any remainder.
        ViewGroup.LayoutParams layoutParams = viewholder.ivItemTrainsAllTrains.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(context)/3;
        layoutParams.height = Global.getSizeScreen(context)/4;
        viewholder.ivItemTrainsAllTrains.setLayoutParams(layoutParams);
        viewholder.tvTitleItemTrainsAllTrains.setText(listinfo.get(position).getTitle());
        price = listinfo.get(position).getPrice();
        // Price codes: "-1" and "-3" hide the price, "-2" shows the registered label, "0" shows
        // the free label, anything else is formatted as money. The old price is hidden first, so a
        // recycled holder never shows a stale struck-through price.
        viewholder.tv_discountPrice.setVisibility(View.GONE);
        // Switching on a String throws NullPointerException when the item has no price.
        switch (price) {
            case "-1":
            case "-3":
                viewholder.tvPriceItemTrainsAllTrains.setVisibility(View.GONE);
                break;
            case "-2":
                viewholder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                viewholder.tvPriceItemTrainsAllTrains.setText("ثبت نام شده");
                break;

            case "0":
                viewholder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                viewholder.tvPriceItemTrainsAllTrains.setText("رایگان");
                break;
            default:
                viewholder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                // Example: with a positive discount percent, price "120000" and discount price
                // "90000", the main text shows the formatted 90000 and the struck-through line the
                // formatted 120000.
                if ( listinfo.get(position).getDiscount_percent() > 0) {
                    viewholder.tv_discountPrice.setVisibility(View.VISIBLE);
                    viewholder.tvPriceItemTrainsAllTrains.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat((listinfo.get(position).getDiscount_price()))) + " تومان");
                    viewholder.tv_discountPrice.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat((listinfo.get(position).getPrice()))) + " تومان");
                    viewholder.tv_discountPrice.setPaintFlags(viewholder.tv_discountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    viewholder.tvPriceItemTrainsAllTrains.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat((listinfo.get(position).getPrice()))) + " تومان");
                }
                break;
        }
        // For trainings without a discount percent the struck-through text copies the current main
        // price text (with one it keeps the full price set above), then the main text becomes the
        // discount price or the free label.
        if (type.equals("train")) {
            // The training pass hides the struck-through line again, so a training without a
            // discount price shows none even if the default branch made it visible.
            String discount_price = listinfo.get(position).getDiscount_price();
            viewholder.tv_discountPrice.setVisibility(View.GONE);
            // A null or empty discount price leaves the price text from the switch unchanged.
            if ((discount_price != null) &&(discount_price.length() > 0)) {
                viewholder.tv_discountPrice.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getDiscount_percent() <= 0)
                    viewholder.tv_discountPrice.setText( viewholder.tvPriceItemTrainsAllTrains.getText().toString());
                viewholder.tv_discountPrice.setPaintFlags(viewholder.tv_discountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Integer.parseInt throws NumberFormatException for anything but a plain integer,
                // such as "12.5" or a value with separators; "0" or a negative value gives the
                // free label.
                if (Integer.parseInt(discount_price) > 0)
                    viewholder.tvPriceItemTrainsAllTrains.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat((listinfo.get(position).getDiscount_price()))) + " تومان");
                else
                    viewholder.tvPriceItemTrainsAllTrains.setText("رایگان");

            }
        }

        // Both listeners capture the bind-time position, so the list must be rebound whenever
        // items move for a tap to open the right item.
        if (type.equals("train")) {
            viewholder.tvTypeItemTrainsAllTrains.setText(listinfo.get(position).getParent_title());
            viewholder.cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // The preference is read at tap time, so changing it takes effect without
                    // rebinding.
                    if (sharedPreference.get_Percent_Active())
                    intent = new Intent(context, Act_Training_Single_Percent.class);
                    else
                    intent = new Intent(context, Act_Training_Single.class);
                    // Both branches pass the item uuid under the same "product_uuid" key.
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());

                    context.startActivity(intent);
                }
            });
        } else {
            viewholder.tvTypeItemTrainsAllTrains.setText(listinfo.get(position).getCategory_title() );
            viewholder.cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Fields stay public because the binding class assigns them directly.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_trains_AllTrains)
        public ImageView ivItemTrainsAllTrains;
        @BindView(R.id.tv_title_item_trains_allTrains)
        public TextView tvTitleItemTrainsAllTrains;
        @BindView(R.id.tv_parentTitle_item_trains_allTrains)
        public TextView tvTypeItemTrainsAllTrains;
        @BindView(R.id.tv_price_item_trains_allTrains)
        public TextView tvPriceItemTrainsAllTrains;
        @BindView(R.id.tv_discountPrice_item_trains_allTrains)
        public TextView tv_discountPrice;
        @BindView(R.id.cl_item)
        public CardView cl_item;
        @BindView(R.id.ll_present)
        public LinearLayout ll_present;
        @BindView(R.id.tv_present)
        public TextView tv_present;
        @BindView(R.id.progressbar)
        public ProgressBar progressbar;
        @BindView(R.id.viewMiddle)
        public View viewMiddle;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the list by reference without notifying; call it before the adapter is attached, or
     * notify after replacing the list.
     */
    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }
}
