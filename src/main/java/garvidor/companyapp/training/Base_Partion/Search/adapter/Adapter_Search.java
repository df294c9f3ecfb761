/*
 * Shows search results as cards with an image, a title, a parent title and a price, and opens the
 * matching detail screen when a card is tapped. Callers hand in the list with setData before the
 * list is shown. onBindViewHolder reads that list by position for the text, prices, image and
 * click route. The constructor's type decides two things: whether discount prices are shown (type
 * 1), and which screen a "product" result opens (type 1 or 2).
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Search extends RecyclerView.Adapter<Adapter_Search.ViewHolder> {
    private Context continst;
    private List<Obj_Search> listinfo;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Shared across binds, it holds the price of the item bound last, and the discount step
     * compares against it.
     */
    private String price;
    private FrameLayout.LayoutParams layoutParams;
    private ClsSharedPreference sharedPreference;
    private int type;//1: train,2:course

    public Adapter_Search(Context continst,int type) {
        this.continst = continst;
        this.type=type;
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference=new ClsSharedPreference(continst);
    }

    public List<Obj_Search> getData() {
        return listinfo;
    }



    @Override
    public int getItemCount() {
        // Reads the list given to setData, so setData has to run before the adapter is attached or
        // asked for its count.
        return listinfo.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.tv_title.setText(listinfo.get(position).getTitle());
        holder.tv_category.setText(listinfo.get(position).getParentTitle());

        // The price must be a non-null string. The switch compares it with "0", which is shown as
        // "free", and with "-1", which hides the price. Any other value goes through the formatter
        // and gets the toman unit appended.
        price=listinfo.get(position).getPrice();
        holder.tv_price_item_trains_allTrains.setVisibility(View.VISIBLE);
        switch (price)
        {
            case "0":{
                holder.tv_price_item_trains_allTrains.setText("رایگان");
                break;
            }
            case "-1":{
                // The view is set back to VISIBLE before the switch on every bind, so a recycled
                // holder that once showed "-1" shows the price of later items.
                holder.tv_price_item_trains_allTrains.setVisibility(View.INVISIBLE);
                break;
            }
            default:{
                holder.tv_price_item_trains_allTrains.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");
                break;
            }
        }
        // The visibility is reset to GONE on every bind first, so a recycled holder never shows a
        // stale struck-through price; a hidden "-1" price shows no old price either.
        if (type==1)
        {
            String discountPrice = listinfo.get(position).getDiscount_price();
            holder.tv_discount_price.setVisibility(View.GONE);
            // For type 1 with a non-empty discount and a visible price, the formatted full price
            // is first copied into the discount view and struck through, and only then is the main
            // price overwritten, so this order must stay. Example: price "50000" with discount
            // "40000" shows 50000 struck through and 40000 as the price. With discount "0" it
            // shows 50000 struck through and "free".
            if (discountPrice != null && discountPrice.length() > 0 && !price.equals("-1")) {
                holder.tv_discount_price.setVisibility(View.VISIBLE);
                holder.tv_discount_price.setText(holder.tv_price_item_trains_allTrains.getText().toString());
                // setPaintFlags replaces all of the view's paint flags with strike-through alone.
                holder.tv_discount_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The discount must parse as an int; a non-numeric value throws
                // NumberFormatException here.
                if (Integer.parseInt(discountPrice) > 0) {
                    holder.tv_price_item_trains_allTrains.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getDiscount_price())) + " تومان");
                } else {
                    holder.tv_price_item_trains_allTrains.setText("رایگان");
                }
            }

        }

        // The image URL is the file base URL from shared preferences plus the item's image path. A
        // placeholder shows while it loads, the corners are rounded by 15 px, and both the source
        // and the transformed image are cached on disk.
        Glide.with(continst)
                .load(sharedPreference.get_file_url()+listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(holder.iv_train);

        ViewGroup.LayoutParams params = holder.iv_train.getLayoutParams();
        // On every bind the width is set to a third, and the height to a quarter, of what
        // Global.getSizeScreen returns.
        params.width = Global.getSizeScreen(continst) / 3;
        params.height = Global.getSizeScreen(continst) / 4;
        holder.iv_train.setLayoutParams(params);

        holder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go=null;
                // A "shopProduct" result opens the shop product screen. A "product" result opens,
                // for type 1, the percent training screen or the plain training screen depending
                // on the saved Percent_Active flag, and for type 2 the new course screen. Any
                // other combination leaves go null, and the tap does nothing. getType must be
                // non-null.
                if(listinfo.get(position).getType().equals("shopProduct"))
                {
                    go=new Intent(continst, Act_ShopProductSingle.class);
                }else if(listinfo.get(position).getType().equals("product"))
                {
                    if(type==1){
                        if(sharedPreference.get_Percent_Active()){
                            go=new Intent(continst, Act_Training_Single_Percent.class);
                        }else {
                            go=new Intent(continst, Act_Training_Single.class);
                        }
                    }else if(type==2){
                        go=new Intent(continst, Act_Course_Single_New.class);
                    }

                }
                if(go!=null)
                {
                    // The target screen receives the item's uuid under "product_uuid".
                    go.putExtra("product_uuid",listinfo.get(position).getUuid());
                    continst.startActivity(go);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_trains_alltrains,viewGroup,false);
        return new ViewHolder(view);
    }

    public void setData(List<Obj_Search> listinfo) {
        this.listinfo = listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_trains_AllTrains)
        public ImageView iv_train;
        @BindView(R.id.tv_title_item_trains_allTrains)
        public TextView tv_title;
        @BindView(R.id.tv_parentTitle_item_trains_allTrains)
        public TextView tv_category;
        @BindView(R.id.tv_price_item_trains_allTrains)
        public TextView tv_price_item_trains_allTrains;
        @BindView(R.id.tv_discountPrice_item_trains_allTrains)
        public TextView tv_discount_price;
        @BindView(R.id.click_item)
        public RelativeLayout click_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
