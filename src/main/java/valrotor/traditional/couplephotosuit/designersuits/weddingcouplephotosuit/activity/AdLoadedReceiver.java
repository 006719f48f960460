/*
 * Holds the CropActivity it updates. On each broadcast it asks SampleApplication to put the banner
 * unit from StartActivity's static adConfig into that activity's add_banner_admobcrop frame.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative.SampleApplication;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative.StartActivity;

/**
 * Receives "AdLoadedNotification_share" and shows the loaded banner in the crop screen.
 */
class AdLoadedReceiver extends BroadcastReceiver {
    final CropActivity activity;

    AdLoadedReceiver(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // While adConfig is null the broadcast is ignored, and nothing here retries later.
        if (StartActivity.adConfig != null) {
            // The frame is looked up on every broadcast instead of being kept.
            SampleApplication.showBannerAd(activity, (FrameLayout) activity.findViewById(R.id.add_banner_admobcrop), StartActivity.adConfig.getAdMobBanner());
        }
    }
}
