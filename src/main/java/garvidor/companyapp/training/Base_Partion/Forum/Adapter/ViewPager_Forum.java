package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter holding one view and one title per page; the tab adapters read its count and
 * titles.
 */
public class ViewPager_Forum extends PagerAdapter {

    private List<String> titles;
    private List<View> pages;

    /**
     * titles and pages are kept by reference and must be of the same size.
     */
    public ViewPager_Forum(List<String> titles, List<View> pages) {
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // Count follows pages; a titles list shorter than pages makes getPageTitle throw.
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // Each page View is reused; it must have no parent here, which destroyItem ensures by
        // removing it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
