/*
 * Lists delivery ways as rows with a title, a price, an info icon and a radio button, and keeps a
 * single choice across rows by hand. The checked flag on each item is the lasting selection.
 * onBindViewHolder restores that flag onto a recycled button. The checked-change listener unchecks
 * the previously chosen button and flag, then records selectedPos, which return_address_id turns
 * into the chosen item's id. A row tap goes through ObjectClickListener kind 0 into
 * selectRadioOnClick, and setData has to run before the adapter is attached because the list
 * starts null.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_SendType extends RecyclerView.Adapter<Adapter_SendType.ItemViewHolder> {

    /**
     * The caller's own list, held by reference, so clear() and every checked-flag change reach
     * whoever passed it in.
     */
    private List<Obj_DeliveryWay> listinfo;
    private int row_index;
    private Context continst;
    /**
     * The button and index of the current choice; lastChecked is null when no row is known to be
     * chosen.
     */
    private RadioButton lastChecked = null;
    private int lastCheckedPos;
    private int address_id;
    /**
     * Index of the last row whose button changed state, -1 until the first change.
     */
    public int selectedPos = -1;
    private Dialog_Custom Dialog_CustomeInst;
    private Number_Formater_Aln number_aln;

    public Adapter_SendType(Context ctx) {
        super();
        continst = ctx;
        number_aln = new Number_Formater_Aln();
    }

    public void clear() {
        listinfo.clear();
    }

    public List<Obj_DeliveryWay> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {

        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        holder.tv_title.setText(listinfo.get(position).getTitle());
        // Only the exact string "0" shows the fixed label; a price such as "0.0" goes through
        // GetMoneyFormat like any other.
        if (listinfo.get(position).getPrice().equals("0")) {
            holder.tv_price.setText("رایگان");

        } else {
            holder.tv_price.setText(number_aln.
                    GetMoneyFormat(listinfo.get(position).getPrice()) + " تومان");
        }
        holder.itemView.setOnClickListener(new ObjectClickListener(holder, 0));
        // A rebound holder still carries the listener of its old position; it is dropped first so
        // restoring the flag does not run it.
        holder.rb_check.setOnCheckedChangeListener(null);
        holder.rb_check.setChecked(listinfo.get(position).isChecked());
        // The tag is rewritten on every bind together with the listener, so clickedPos read from
        // it matches the position that listener captured.
        holder.rb_check.setTag(new Integer(position));
        // Any row bound checked seeds lastChecked, so the next choice unchecks the holder that
        // now shows the chosen item.
        if (listinfo.get(position).isChecked() &&
                holder.rb_check.isChecked()) {
            lastChecked = holder.rb_check;
            lastCheckedPos = position;
        }
        holder.rb_check.setOnCheckedChangeListener((button, isChecked) -> {
            RadioButton cb = (RadioButton) button;
            int clickedPos = ((Integer) cb.
                    getTag()).intValue();
            address_id = listinfo.get(position).getId();
            if (cb.isChecked()) {

                // Unchecking the old button re-enters this listener for that row and sets
                // lastChecked to null before it is replaced. It is skipped when that button's
                // holder has since been rebound to this row, which must stay checked.
                if (lastChecked != null) {
                    if (lastChecked != cb)
                        lastChecked.setChecked(false);
                    // The old item's flag is cleared by index even when its button was skipped, so
                    // the model keeps at most one true flag before this row's flag is written
                    // below.
                    listinfo.get(lastCheckedPos).setChecked(false);

                }
                lastChecked = cb;
                lastCheckedPos = clickedPos;
            } else {
                lastChecked = null;
            }
            // The nested listener of the old row sets selectedPos to its own index first, and this
            // assignment runs after it, so the new row's index remains. Example: choosing row 2
            // while row 0 is chosen leaves selectedPos at 2.
            selectedPos = position;

            // Written last so that, when lastCheckedPos equals clickedPos after a rebind, the flag
            // cleared above ends up true again.
            listinfo.get(clickedPos).setChecked(cb.isChecked());

        });
        holder.iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showdialogSingle(listinfo.get(position).getTitle(),
                        listinfo.get(position).getDescription());

            }
        });
    }

    /**
     * Only ever checks the button: tapping a row that is already chosen changes nothing, so a row
     * tap cannot clear the choice.
     */
    static void selectRadioOnClick(ItemViewHolder holder, View view) {
        if (!holder.rb_check.isChecked()) {
            holder.rb_check.setChecked(true);
        }
    }

    private void showdialogSingle(String title, String desc) {

         // A fresh dialog replaces the field on each tap. Its button only dismisses it, and with
         // setCancelable(false) that button is the way to close it.
         Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

            }
        }, 2);
        Dialog_CustomeInst.setMessag(desc);
        Dialog_CustomeInst.setOkText("باشه");
        Dialog_CustomeInst.setTitle(title);
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_type, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    // return address id
    public int return_address_id() {
        // With no change yet -1 is returned; otherwise the id of the item at selectedPos in the
        // current list.
        if (selectedPos == -1) {
            return -1;
        } else {
            return listinfo.get(selectedPos).getId();
        }
    }

    public void setData(final List<Obj_DeliveryWay> listinfo) {
        this.listinfo = listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tv_title;
        @BindView(R.id.tv_price)
        public CustomTextView tv_price;
        @BindView(R.id.iv_info)
        public ImageView iv_info;
        @BindView(R.id.rb_check)
        public RadioButton rb_check;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {

                e.printStackTrace();

            }
        }


    }

}
