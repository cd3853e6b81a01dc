/*
 * Initialises the shared image loader at start and exposes itself statically. The static helpers
 * use that to reach the SharedPreferences file counts, where the launch and rate counts default to
 * 0. It also holds the chosen font and colour as plain instance fields and shows AdManager's
 * interstitial on request.
 */
package com.obroria.goodmorningimage.app;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obroria.goodmorningimage.AdManager;

/**
 * The application: the text style chosen in ShowImage, and the launch and rate counts kept across
 * runs.
 */
public class PhotoEditorApplication extends Application {
    private static PhotoEditorApplication instance;

    public int selectedFont;
    public int selectedColor = Color.WHITE;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any displayImage call in the adapters, which need an initialised loader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    private static SharedPreferences preferences() {
        // Depends on instance, so these helpers work only after onCreate has run.
        return instance.getSharedPreferences("counts", MODE_PRIVATE);
    }

    public static int getLaunchCount() {
        return preferences().getInt("launchCount", 0);
    }

    public static void setLaunchCount(int count) {
        // apply writes to disk asynchronously; a later get in the same process already sees the
        // new value.
        preferences().edit().putInt("launchCount", count).apply();
    }

    public static int getRateCount() {
        return preferences().getInt("rateCount", 0);
    }

    public static void setRateCount(int count) {
        preferences().edit().putInt("rateCount", count).apply();
    }

    public static void dismissDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the preloaded interstitial, when it has loaded, on a later launch. */
    public static void onRepeatLaunch() {
        // A missing or still-loading ad shows nothing, and no retry is made.
        if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()) {
            AdManager.interstitialAd.show();
        }
    }
}
