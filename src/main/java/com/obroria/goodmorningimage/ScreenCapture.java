/*
 * Holds one static bitmap, null until assigned; CropActivity needs it set.
 */
package com.obroria.goodmorningimage;

import android.graphics.Bitmap;

/** The last capture of ShowImage, which CropActivity crops. */
public class ScreenCapture {
    public static Bitmap image;
}
