/*
 * Shows a factor's basket rows in a RecyclerView. The screen passes its row list through setData
 * and then notifies the adapter. onBindViewHolder reads each Obj_Basket_List row to fill the
 * title, the count and a formatted unit price. All formatting runs through one Number_Formater_Aln
 * kept for the adapter's lifetime.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Basket rows of the factor: product title, count and unit price (the discounted price when the
 * product has a discount percent, as Act_CreateFactor sums it).
 */
public class Adapter_Factor_List extends RecyclerView.Adapter<Adapter_Factor_List.ViewHolder> {

    private final Context continst;
    private final Number_Formater_Aln number_aln = new Number_Formater_Aln();
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private List<Obj_Basket_List> listinfo = new ArrayList<>();

    public Adapter_Factor_List(Context ctx) {
        continst = ctx;
    }

    /** Keeps the given list itself, so later additions show after notifyDataSetChanged. */
    public void setData(List<Obj_Basket_List> listinfo) {
        // No notify call happens here, so the caller must trigger the redraw; a null list makes
        // getItemCount throw.
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_factor_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Basket_List.ShopProduct product = listinfo.get(position).getShopProduct();
        // Example: discountPercent 10, price "100000", discountPrice "90000" shows 90000, while
        // discountPercent 0 shows price even if discountPrice is set. Each row must carry a shop
        // product, or this line throws.
        String price = product.getDiscountPercent() != 0 ? product.getDiscountPrice() : product.getPrice();
        holder.tv_title.setText(product.getTitle());
        // Count 3 becomes "3 ×" before it goes through replaceEngToArb.
        holder.tv_count.setText(number_aln.replaceEngToArb(listinfo.get(position).getCount() + " ×"));
        holder.tv_price.setText(number_aln.replaceEngToArb(number_aln.GetMoneyFormat(price)) + " تومان");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_count)
        public TextView tv_count;
        @BindView(R.id.tv_price)
        public TextView tv_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields once per inflated row; recycled holders keep them.
            ButterKnife.bind(this, itemView);
        }
    }
}
