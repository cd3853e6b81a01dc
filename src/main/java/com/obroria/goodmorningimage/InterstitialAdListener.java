/*
 * Adds nothing to AdListener: the given context is not kept, and every callback keeps its default.
 */
package com.obroria.goodmorningimage;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/** An AdListener made by the screen that asks for the ad. */
public class InterstitialAdListener extends AdListener {
    public InterstitialAdListener(Context context) {
    }
}
