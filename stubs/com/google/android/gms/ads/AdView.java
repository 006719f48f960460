// Stand-in for the ad service's banner view: no ad server is reached, so it loads nothing and
// stays an empty view in its container.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Does nothing here, unlike the real view, which fetches a banner and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
