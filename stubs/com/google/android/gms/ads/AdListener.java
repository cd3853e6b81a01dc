// Stand-in for the ad service's AdListener: the callbacks an ad reports, empty by default.
package com.google.android.gms.ads;

/**
 * Only three callbacks here; the Google Mobile Ads AdListener also has onAdOpened, among others.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
