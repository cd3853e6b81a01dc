/*
 * Creates a fresh interstitial for the given unit id on each loadAd call and starts its
 * asynchronous load; PhotoEditorApplication.onRepeatLaunch shows it only once it has loaded.
 */
package com.obroria.goodmorningimage;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Holds the interstitial preloaded for the screens that show it later. */
public class AdManager {
    public static InterstitialAd interstitialAd;

    public static void loadAd(String unitId, Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
