/*
 * Supplies the tab strip items for a RecyclerTabLayout that follows a ViewPager, taking the tab
 * count and titles from the pager's adapter, which must be a ViewPager_Forum. Each bind sizes the
 * tab, colors its title by whether it matches the indicator position, and wires a click that moves
 * the pager to that tab.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Train_tab extends RecyclerTabLayout.Adapter<Adapter_Train_tab.ViewHolder> {

    private Context context;
    private ViewPager_Forum mAdapater;

    /**
     * The pager must already have its adapter set: the cast throws ClassCastException for any
     * other adapter type, and a null adapter makes getItemCount fail later.
     */
    public Adapter_Train_tab(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        //getadapter from viewPager
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflate view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //data
        holder.BindData(position);

        // Each tab takes a third of the screen width minus 44dp
        int tabWidth = Global.getSizeScreen(context) - (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        // Integer division truncates: if getSizeScreen returns 1080 and 44dp is 88px, each tab is
        // (1080 - 88) / 3 = 330px wide.
        ViewGroup.LayoutParams layoutParams = holder.cl_item.getLayoutParams();
        layoutParams.width = tabWidth / 3;
        holder.cl_item.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        //count of items
        return mAdapater.getCount();
    }

    /**
     * Inner, non-static class so it can reach the adapter's context and pager adapter and the base
     * class's getViewPager and getCurrentIndicatorPosition.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView title;
        @BindView(R.id.view_comment)
        public View view_comment;
    @BindView(R.id.cl_item)
    public ConstraintLayout cl_item;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the holder's position at click time, so a tap targets the page the tab now stands
         * for even after the list shifts.
         */
        private void selectTab(View v) {
                //set position for viewpager
            getViewPager().setCurrentItem(getAdapterPosition());


        }

        public void BindData(int position) {
            //set data to title
            title.setText(mAdapater.getPageTitle(position));

            // Only the other tabs have their background reset and view_comment hidden; the
            // matching tab just gets the primary title color and keeps whatever those views
            // already show.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }

            // Setting the listener on every bind replaces the previous one, so a recycled holder
            // carries no old handler.
            itemView.setOnClickListener(this::selectTab);
        }
    }
}
