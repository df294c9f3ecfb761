package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Two small helpers shared by the adapters: row inflation and rounded image corners.
 */
public class a_2 {

    /**
     * Inflates layout with the parent's context into root.
     */
    public static View f(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * Rounds the image corners of the request by radius pixels.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static RequestBuilder g(int radius, RequestBuilder request) {
        return request.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)));
    }
}
