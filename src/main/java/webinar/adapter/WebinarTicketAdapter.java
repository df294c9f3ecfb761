/*
 * Lists a webinar's tickets as rows of title and price, the price written as a formatted amount
 * followed by a currency word. setData must supply the list and setInterfaceAdapter the callback
 * before use. A tap goes through IndexedClickListener to the static onItemClick, which hands the
 * callback the position and the ObjWebinarSingle at that position.
 */
package webinar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.IndexedClickListener;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

import webinar.model.ObjWebinarSingle;

/**
 * Tickets (price options) of a webinar; a tap hands the ticket to the interface set by
 * setInterfaceAdapter, through IndexedClickListener (default kind).
 */
public class WebinarTicketAdapter extends RecyclerView.Adapter<WebinarTicketAdapter.ViewHolder> {
    private Context continst;
    private List<ObjWebinarSingle> listinfo;
    private InterfaceAdapter interfaceAdapter;
    /**
     * One formatter instance is created in the constructor and reused for every row's price.
     */
    private Number_Formater_Aln number_formater_aln;

    public interface InterfaceAdapter {
        void onItemClick(int position, ObjWebinarSingle item);
    }

    public WebinarTicketAdapter(Context continst) {
        this.continst = continst;
        number_formater_aln = new Number_Formater_Aln();
    }

    /**
     * Only stores the reference. The list starts null, so getItemCount throws before this runs,
     * and the caller must notify after any change.
     */
    public void setData(List<ObjWebinarSingle> listinfo) {
        this.listinfo = listinfo;
    }

    public void setInterfaceAdapter(InterfaceAdapter interfaceAdapter) {
        this.interfaceAdapter = interfaceAdapter;
    }

    /**
     * Reached through IndexedClickListener's default kind.
     */
    public static void onItemClick(WebinarTicketAdapter adapter, int position, View view) {
        // interfaceAdapter must already be set, or this throws NullPointerException. The position
        // is the one captured at bind time, so the list must not change without rebinding.
        adapter.interfaceAdapter.onItemClick(position, adapter.listinfo.get(position));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_webinar_ticket, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ObjWebinarSingle item = listinfo.get(position);
        holder.tv_title.setText(item.title);
        // The int price is turned into text, passed through GetMoneyFormat first and
        // replaceEngToArb second, and the unit text is appended last, after a space, so neither
        // formatter sees it.
        holder.tv_price.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(String.valueOf(item.price))) + " تومان");
        holder.itemView.setOnClickListener(new IndexedClickListener(this, position, 16));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_price)
        public TextView tv_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
