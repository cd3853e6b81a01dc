package com.obroria.goodmorningimage.mywork;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.obroria.goodmorningimage.ImagePagerAdapter;

import java.util.ArrayList;

/** Pages through the saved images, starting at extra "position". */
public class FullScreenViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> imageUrls = new ArrayList<String>();
        for (String path : new ImageListProvider(this).getImagePaths()) {
            imageUrls.add("file://" + path);
        }
        ViewPager viewPager = new ViewPager(this);
        viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
        // Set after the adapter so the pager has pages to move to; without the extra it opens at
        // the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(viewPager);
    }
}
