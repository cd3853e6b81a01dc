/*
 * Sets this tab to category uid 4 when it is created.
 */
package com.obroria.goodmorningimage;

/** The Wallpaper tab: category uid 4. */
public class WallpaperFragment extends CategoryFragment {
    public WallpaperFragment() {
        super(4);
    }
}
