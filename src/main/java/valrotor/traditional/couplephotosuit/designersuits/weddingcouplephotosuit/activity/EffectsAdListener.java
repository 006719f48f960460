/*
 * Ties the closing of EffectsActivity's ad to its loadAd call, so every ad shown is followed by a
 * fresh request.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to EffectsActivity's full-screen ad: once it is closed, the next one is loaded.
 */
class EffectsAdListener extends AdListener {
    final EffectsActivity activity;

    EffectsAdListener(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
    }
}
