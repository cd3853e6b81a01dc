/*
 * Backs a grid with saved image paths, turning each into a square CENTER_CROP ImageView of
 * columnWidth pixels that the image loader fills from the local file. It keeps the caller's list
 * itself, not a copy, and positions double as item ids.
 */
package com.obroria.goodmorningimage.mywork;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/** Square thumbnails of the saved image files. */
public class ImageGridAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<String> imagePaths;
    private final int columnWidth;

    public ImageGridAdapter(Activity activity, ArrayList<String> imagePaths, int columnWidth) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.columnWidth = columnWidth;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, so its scale type and size are set again on every
        // call.
        ImageView imageView = convertView == null ? new ImageView(activity) : (ImageView) convertView;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new GridView.LayoutParams(columnWidth, columnWidth));
        // No display options are given, so the loader's defaults apply here, not the banner1
        // placeholders.
        ImageLoader.getInstance().displayImage("file://" + imagePaths.get(position), imageView);
        return imageView;
    }
}
