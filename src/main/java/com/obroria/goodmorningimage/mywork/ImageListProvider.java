/*
 * Locates the save folder, named by the app_name string under external storage, and lists the
 * image files in it.
 */
package com.obroria.goodmorningimage.mywork;

import android.content.Context;
import android.os.Environment;

import com.worlddreamapps.loveimages.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The images saved so far: the .png and .jpg files in <external storage>/<app_name>/. */
public class ImageListProvider {
    private final Context context;

    public ImageListProvider(Context context) {
        this.context = context;
    }

    /** The folder where ShowImage and CropActivity save. */
    public static File imageFolder(Context context) {
        return new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
    }

    public ArrayList<String> getImagePaths() {
        ArrayList<String> paths = new ArrayList<String>();
        File[] files = imageFolder(context).listFiles();
        // listFiles gives null when the folder is missing or unreadable; the result is then an
        // empty list.
        if (files != null) {
            // Files sort by path name, so crop1000.png comes before crop2000.png; names compare as
            // text, not as numbers.
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                // The lowercased name makes .PNG and .JPG match too; folders and other extensions
                // are skipped.
                if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg"))) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
