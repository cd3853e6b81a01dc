/*
 * Turns a list of image URLs into ViewPager pages, each a fresh ImageView that the shared image
 * loader fills asynchronously. It passes Activity_Home.imageOptions, so banner1 shows while
 * loading or on failure. The page view itself serves as the page key, and pages follow the order
 * of the input list.
 */
package com.obroria.goodmorningimage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Pages of full-size images, loaded by URL. */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> imageUrls = new ArrayList<String>();

    /** The products' images on the image server. */
    public ImagePagerAdapter(Context context, ArrayList<HashMap<String, String>> products) {
        this.context = context;
        for (HashMap<String, String> product : products) {
            // Each URL is ScrollableTabsActivity.imageBaseUrl followed by the product's name.
            imageUrls.add(ScrollableTabsActivity.imageBaseUrl + product.get("name"));
        }
    }

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        // Copies the entries, so later changes to the caller's list leave the page count
        // unchanged.
        this.imageUrls.addAll(imageUrls);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView, Activity_Home.imageOptions);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
