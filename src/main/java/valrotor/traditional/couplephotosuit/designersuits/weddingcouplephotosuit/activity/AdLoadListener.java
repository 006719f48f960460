/*
 * Ties the closing of CoupleActivity's ad to its loadAd call, so every ad shown is followed by a
 * fresh request.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to CoupleActivity's full-screen ad: once it is closed, the next one is loaded.
 */
class AdLoadListener extends AdListener {
    final CoupleActivity activity;

    AdLoadListener(CoupleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
    }
}
