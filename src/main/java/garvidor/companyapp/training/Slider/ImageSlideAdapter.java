/*
 * Builds a fresh ImageView for each slide when the pager asks for a page and removes it when the
 * pager destroys it, with the view itself serving as the page key. Each image address is the
 * stored file-url prefix followed by the slide's image path, loaded through Glide.
 */
package garvidor.companyapp.training.Slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Slider pages: one ImageView a slide, its image loaded from the file url.
 */
public class ImageSlideAdapter extends PagerAdapter {
    private Context continst;
    private List<Obj_Slider> listSlider;
    private ClsSharedPreference sharedPreference;

    public ImageSlideAdapter(Context continst, List<Obj_Slider> listSlider) {
        this.continst = continst;
        this.listSlider = listSlider;
        sharedPreference = new ClsSharedPreference(continst);
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so changing it afterwards needs notifyDataSetChanged on
        // this adapter.
        return listSlider.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself, so an identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(continst);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // DiskCacheStrategy.ALL caches both the downloaded original and the resized result, and
        // dontAnimate shows the image without a fade.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listSlider.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(imageView);
        // The page has to be added to the container here, as PagerAdapter requires, and it fills
        // the whole pager.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
