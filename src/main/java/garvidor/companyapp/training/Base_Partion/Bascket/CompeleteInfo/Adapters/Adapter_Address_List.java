package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Lists saved addresses with a single-choice radio per row; selection state lives both in each
 * Obj_Address's checked flag and in lastChecked/lastCheckedPos.
 */
public class Adapter_Address_List extends RecyclerView.Adapter<Adapter_Address_List.ItemViewHolder> {

    private List<Obj_Address> listinfo;
    private Context continst;
    RadioButton lastChecked = null;
    private int lastCheckedPos;
    private String address_id;
    public int selectedPos = -1;
    private Dialog_Custom Dialog_CustomeInst;


    /**
     * The list stays null until setData is called, so getItemCount, clear and getData throw before
     * that.
     */
    public Adapter_Address_List(Context ctx) {
        super();
        continst = ctx;
    }

    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Address> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {

        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // The captured position is the bind-time index; if rows shift without a rebind, the delete
        // targets whatever item now sits at that index.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Dialog_Remover(continst, Adapter_Address_List.this, position, holder.progress_delete,
                        String.valueOf(listinfo.get(position).getId()), "address");
            }
        });

        // Hides the divider for the last row only; a recycled holder that was once last shows it
        // again.
        holder.hLine.setVisibility(position == listinfo.size() - 1 ? View.GONE : View.VISIBLE);

        holder.tv_title.setText(listinfo.get(position).getAddress());
        holder.tv_title.setOnClickListener(view ->
                selectRadioOnTitleClick(holder, view));
        holder.iv_check.setOnClickListener(view ->
                selectRadioOnCheckClick(holder, view));
        holder.iv_edit.setOnClickListener(new IndexedClickListener(this, position, 0));
        // A rebound holder still carries the listener of its old position; it is dropped first so
        // restoring the flag does not run it (after a delete that old position may be gone), so
        // the icon and colour that listener would set are restored here.
        holder.rb_check.setOnCheckedChangeListener(null);
        holder.rb_check.setChecked(listinfo.get(position).isChecked());
        showChoice(holder, holder.rb_check.isChecked());
        holder.rb_check.setTag(new Integer(position));
        // Seeds the choice from whichever row is bound checked, so after a delete (Dialog_Remover
        // clears it and rebinds) it follows its address to the new index and holder.
        if (listinfo.get(position).isChecked() == true && holder.rb_check.isChecked() == true) {
            lastChecked = holder.rb_check;
            lastCheckedPos = selectedPos = position;
        }

        // The tag, not the captured position, indexes the flag update, while address_id and
        // selectedPos use the captured position.
        holder.rb_check.setOnCheckedChangeListener((button, isChecked) -> {
            RadioButton cb = (RadioButton) button;
            int clickedPos = ((Integer) cb.getTag()).intValue();
            address_id = listinfo.get(position).getUuid();
            showChoice(holder, cb.isChecked());
            if (cb.isChecked()) {
                // Unchecking the previous button fires its own listener, which recolours that row
                // and clears lastChecked before it is reassigned below. It is skipped when that
                // button's holder has since been rebound to this row, which must stay checked.
                if (lastChecked != null) {
                    if (lastChecked != cb)
                        lastChecked.setChecked(false);
                    listinfo.get(lastCheckedPos).setChecked(false);
                }

                lastChecked = cb;
                lastCheckedPos = clickedPos;
            } else {
                lastChecked = null;
            }
            // Set on uncheck as well, so selectedPos points at the last row that changed, not
            // necessarily a checked one.
            selectedPos = position;

            listinfo.get(clickedPos).setChecked(cb.isChecked());
        });

    }

    /** The check icon and title colour of a chosen or unchosen row. */
    private void showChoice(ItemViewHolder holder, boolean checked) {
        holder.iv_check.setImageResource(checked ? R.drawable.ic_fill_selected : R.drawable.ic_empty_selected);
        holder.tv_title.setTextColor(ContextCompat.getColor(continst, checked ? R.color.red_fd5759 : R.color.gray_c6c6c6));
    }

    /**
     * Only checks, never unchecks, so tapping the title of the selected row leaves it selected.
     */
    private static void selectRadioOnTitleClick(ItemViewHolder holder, View view) {
        if (!holder.rb_check.isChecked()) {
            holder.rb_check.setChecked(true);
        }
    }

    private static void selectRadioOnCheckClick(ItemViewHolder holder, View view) {
        if (!holder.rb_check.isChecked()) {
            holder.rb_check.setChecked(true);
        }
    }

    /**
     * Opens the address form in edit mode, passing the row's fields; reached through
     * IndexedClickListener kind 0.
     */
    void onEditClick(int position, View view) {
        Intent intent = new Intent(continst,
                Act_add_new_address.class);
        intent.putExtra("type", "edit");
        intent.putExtra("postal_code", listinfo.get(position).getPostalCode());
        intent.putExtra("address", listinfo.get(position).getAddress());
        intent.putExtra("city_id", listinfo.get(position).getCityId());
        intent.putExtra("provinceId", listinfo.get(position).getProvinceId());
        intent.putExtra("communication_uuid", listinfo.get(position).getUuid());

        continst.startActivity(intent);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_address, parent, false);
        ItemViewHolder vh = new ItemViewHolder(v);

        return vh;
    }

    /**
     * Makes the row square at one ninth of the value Global.getSizeScreen returns.
     */
    public void setsize(ItemViewHolder viewholder) {

        ViewGroup.LayoutParams lp = viewholder.itemView.getLayoutParams();
        lp.width = (Global.getSizeScreen(continst) / 9);
        lp.height = (Global.getSizeScreen(continst) / 9);
        viewholder.itemView.setLayoutParams(lp);
    }

    // return address uuid
    public String return_address_uuid() {
        // An empty string means nothing has been selected yet.
        if (selectedPos == -1) {
            return "";
        } else {
            return listinfo.get(selectedPos).getUuid();
        }
    }

    public void setData(final List<Obj_Address> listinfo) {
        this.listinfo = listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;
        @BindView(R.id.iv_check)
        public ImageView iv_check;
        @BindView(R.id.rb_check)
        public RadioButton rb_check;
        @BindView(R.id.progress_delete)
        public AVLoadingIndicatorView progress_delete;
        @BindView(R.id.horizentalLine)
        public TextView hLine;
        @BindView(R.id.iv_edit)
        public ImageView iv_edit;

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
