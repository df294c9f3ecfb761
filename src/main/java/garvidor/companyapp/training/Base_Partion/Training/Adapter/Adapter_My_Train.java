/*
 * A RecyclerView adapter that lists trainings as cards with an image, title, parent title, price
 * label, an optional struck-through original price, and a circular percent indicator.
 * onBindViewHolder sets the price label from the price code first, then the discount block copies
 * and overrides that label, and initProgressPercent runs last and may hide it. Tapping a card
 * opens one of two single-training activities, chosen by a stored preference. setData must be
 * called before the adapter is used.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import CustomView.CircleProgressBar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_My_Train extends RecyclerView.Adapter<Adapter_My_Train.ViewHolder> {

    private Context continst;
    /**
     * The caller's list, held by reference. It is null until setData is called.
     */
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Scratch field that each bind overwrites with the row's price code.
     */
    private String price;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;

    /**
     * Keeps the context and builds the preferences helper. The formatter is created later, on each
     * bind.
     */
    public Adapter_My_Train(Context context, boolean isLesson) {
        continst = context;


        sharedPreference = new ClsSharedPreference(continst);

    }

    /**
     * A percent of -1 leaves the price label as its price code set it and hides the circular
     * progress; any other value hides the price and shows its percent.
     */
    private void initProgressPercent(int percent, ViewHolder viewHolder) {
        if (percent == -1) {
            viewHolder.rl_present.setVisibility(View.GONE);
        } else {
            viewHolder.tvPriceItemTrainsAllTrains.setVisibility(View.GONE);
            viewHolder.rl_present.setVisibility(View.VISIBLE);
            // Puts the percent sign before the number, so 55 gives "%55".
            viewHolder.tv_present.setText("%" + String.valueOf(percent));
            viewHolder.progressbar.setProgress(percent);
        }
    }


    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A new formatter is built for each bound row.
        number_formater_aln = new Number_Formater_Aln();

        Glide.with(continst).
                load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.ivItemTrainsAllTrains);
        // The image is a third of Global.getSizeScreen wide and a quarter high. For 1080, that is
        // 360 by 270.
        ViewGroup.LayoutParams params = holder.ivItemTrainsAllTrains.getLayoutParams();
        params.width = Global.getSizeScreen(continst) / 3;
        params.height = Global.getSizeScreen(continst) / 4;
        holder.ivItemTrainsAllTrains.setLayoutParams(params);

        // The progress area is a square a fifth of Global.getSizeScreen on each side, 216 for
        // 1080.
        ViewGroup.LayoutParams params2 = holder.rl_present.getLayoutParams();
        params2.width = Global.getSizeScreen(continst) / 5;
        params2.height = Global.getSizeScreen(continst) / 5;
        holder.rl_present.setLayoutParams(params2);

        holder.tvTitleItemTrainsAllTrains.setText(listinfo.get(position).getTitle());


        // handling different state of price
        price = listinfo.get(position).getPrice();
        // Same price codes as Adapter_Courses; every case sets the label's visibility.
        switch (price) {

            // handling the ONLY Percent
            case "-1":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.INVISIBLE);
                break;

            // handling the "Training ENROLLMENT"
            case "-2":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                holder.tvPriceItemTrainsAllTrains.setText("ثبت نام شده");
                break;

            // handling the FREE Training
            case "0":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                holder.tvPriceItemTrainsAllTrains.setText("رایگان");
                break;

            // hiding the price
            case "-3":
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.INVISIBLE);
                break;

            // handling the default type
            default:
                holder.tvPriceItemTrainsAllTrains.setVisibility(View.VISIBLE);
                holder.tvPriceItemTrainsAllTrains.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                break;
        }


        // Discount Price
        String discount_price = listinfo.get(position).getDiscount_price();
        // Reset to hidden on every bind, because holders are recycled.
        holder.tv_discount_price.setVisibility(View.GONE);
        // A null or empty discount means no discount is shown.
        if (discount_price != null && discount_price.length() > 0) {
            holder.tv_discount_price.setVisibility(View.VISIBLE);
            // Copies whatever text the price switch left in the price label, so this must run
            // after the switch.
            holder.tv_discount_price.setText(holder.tvPriceItemTrainsAllTrains.getText().toString());
            // OR adds the strike-through flag and keeps the view's other paint flags.
            holder.tv_discount_price.setPaintFlags(holder.tv_discount_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The discount must be a plain integer string, or parseInt throws a
            // NumberFormatException. For example, "150000" becomes the formatted amount with
            // Toman, while "0" or a negative value shows the free label.
            if (Integer.parseInt(discount_price) > 0) {
                holder.tvPriceItemTrainsAllTrains.setText(
                        number_formater_aln.replaceEngToArb(
                                number_formater_aln.GetMoneyFormat(listinfo.get(position).getDiscount_price())
                        ) + " تومان");
            } else {
                holder.tvPriceItemTrainsAllTrains.setText("رایگان");
            }
        }


        holder.tvTypeItemTrainsAllTrains.setText(listinfo.get(position).getParent_title());

        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The preference is read when the card is tapped, not when it is bound.
                if (sharedPreference.get_Percent_Active()) {
                    intent = new Intent(continst, Act_Training_Single_Percent.class);
                } else {
                    intent = new Intent(continst, Act_Training_Single.class);
                }
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                continst.startActivity(intent);
            }
        });


        // Percent
        initProgressPercent(listinfo.get(position).getPercent(), holder);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_trains_alltrains_new, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_trains_AllTrains)
        public ImageView ivItemTrainsAllTrains;

        @BindView(R.id.tv_title_item_trains_allTrains)
        public TextView tvTitleItemTrainsAllTrains;

        @BindView(R.id.tv_parentTitle_item_trains_allTrains)
        public TextView tvTypeItemTrainsAllTrains;

        @BindView(R.id.tv_price_item_trains_allTrains)
        public TextView tvPriceItemTrainsAllTrains;
        @BindView(R.id.tv_discountPrice_item_trains_allTrains)
        public TextView tv_discount_price;
        @BindView(R.id.cl_item)
        public CardView cl_item;
        @BindView(R.id.rl_present)
        public RelativeLayout rl_present;
        @BindView(R.id.progressbar)
        public CircleProgressBar progressbar;
        @BindView(R.id.tv_present)
        public CustomTextView tv_present;

        public ViewHolder(@NonNull View view) {
            super(view);
            // Fills the @BindView fields through Adapter_My_Train$ViewHolder_ViewBinding. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the reference without copying it and without notifying the RecyclerView.
     */
    public void setData(List<Obj_Data> infoModelList) {
        listinfo = infoModelList;
    }
}
