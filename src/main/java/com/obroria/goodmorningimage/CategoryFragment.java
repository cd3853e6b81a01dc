/*
 * Builds a three-column grid for one category by filtering ScrollableTabsActivity.products on uid
 * and handing the matches to the activity's ProductGridAdapter. A wrapper adapter delegates count,
 * items and views to it but attaches a click listener to each cell's image. That listener starts
 * ShowImage with the cell's position in the filtered list and the uid, both as strings. The
 * subclasses set the uid through their no-argument constructors.
 */
package com.obroria.goodmorningimage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.worlddreamapps.loveimages.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A tab of ScrollableTabsActivity: the loaded products of one category in a grid. A tap opens
 * ShowImage at that image, with "Key" its position and "Index" the category uid.
 */
public class CategoryFragment extends Fragment {
    private final int uid;

    CategoryFragment(int uid) {
        this.uid = uid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a ScrollableTabsActivity, or this cast throws.
        ScrollableTabsActivity activity = (ScrollableTabsActivity) getActivity();
        ArrayList<HashMap<String, String>> images = new ArrayList<HashMap<String, String>>();
        // the same selection, in the same order, as ShowImage makes from "Index"
        for (HashMap<String, String> product : ScrollableTabsActivity.products) {
            // Every product needs a numeric uid string; for uids 1, 2, 1 and a tab uid of 1,
            // images holds products 0 and 2.
            if (Integer.parseInt(product.get("uid")) == uid) {
                images.add(product);
            }
        }
        final BaseAdapter items = activity.new ProductGridAdapter(activity, images);
        GridView grid = new GridView(activity);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.getCount();
            }

            @Override
            public Object getItem(int position) {
                return items.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = items.getView(position, convertView, parent);
                // The listener is replaced on every call, so a recycled cell opens its current
                // position rather than the one it first showed; the view must contain R.id.image.
                view.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ShowImage.class);
                        // Key is the position in the filtered list: tapping the second cell of the
                        // example above sends Key 1 and Index 1.
                        intent.putExtra("Key", String.valueOf(position));
                        intent.putExtra("Index", String.valueOf(uid));
                        startActivity(intent);
                    }
                });
                return view;
            }
        });
        return grid;
    }
}
