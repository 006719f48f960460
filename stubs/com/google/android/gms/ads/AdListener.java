// Stand-in for the ad service's listener base: no ad is ever served here, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
