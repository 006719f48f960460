// Stand-in for the ad service's full-screen ad: it never loads, so isLoaded() stays false and
// show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false here; the real ad reports true once loadAd has brought one in.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
