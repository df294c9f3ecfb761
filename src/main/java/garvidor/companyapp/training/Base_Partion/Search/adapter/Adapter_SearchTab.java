/*
 * Draws the tab strip above a ViewPager whose adapter must be a ViewPager_Forum, with one tab per
 * pager page titled with that page's title. Each bind sizes the tab from the config list copied
 * from Splash.CONFIGS at construction. It highlights the tab at the indicator position and makes a
 * tap switch the pager to that tab.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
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

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

public class Adapter_SearchTab extends RecyclerTabLayout.Adapter<Adapter_SearchTab.ViewHolder> {

    private Context context;
    private List<Obj_Configs> configs;
    private ViewPager_Forum mAdapater;
    /**
     * Starts true and is only ever set to false, by the first bind that finds the matching config;
     * after that it stays false for the adapter's life.
     */
    private boolean shop_active=true;

    public Adapter_SearchTab(Context context, ViewPager pager) {
        super(pager);
        this.context = context;
        // The cast throws ClassCastException if the pager holds any other adapter. Both the tab
        // count and the titles come from this adapter.
        mAdapater = ((ViewPager_Forum) pager.getAdapter());

        configs = new ArrayList<>();
        // A new list is filled once here, so configs added to Splash.CONFIGS later do not reach
        // this adapter.
        configs.addAll(Splash.CONFIGS);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tablayout_forum, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.BindData(position);
    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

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

        @SuppressLint("ResourceType")
        public void BindData(int position) {
            for (int i = 0; i < configs.size(); i++) {
                // A config of type 11 with status 0 makes each tab a third of the screen width, so
                // three tabs fill it. Otherwise the check below makes each tab a quarter, giving
                // four tabs per screen width.
                if (configs.get(i).getType() == 11 && configs.get(i).getStatus() == 0) {
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(displayMetrics.widthPixels / 3, ViewGroup.LayoutParams.MATCH_PARENT));
                    shop_active=false;
                    break;
                }
            }
            if(shop_active){
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                itemView.setLayoutParams(new ViewGroup.LayoutParams(displayMetrics.widthPixels / 4, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            title.setText(mAdapater.getPageTitle(position));
            // The tab under the indicator gets the primary color, a transparent background and its
            // underline view; the others get gray text, a white background and no underline. Every
            // bind sets both states, so a recycled tab keeps none of its old look.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }

            // The listener reads the adapter position at tap time, not the position bound here.
            itemView.setOnClickListener(view -> getViewPager().setCurrentItem(getAdapterPosition()));
        }
    }


}
