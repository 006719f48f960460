/*
 * All three public banner methods go through showBanner, so they behave alike for any container
 * and ad unit id. Each call creates a new AdView, starts its ad request, and replaces whatever the
 * container held before.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The application. Each banner method puts a banner view for the ad unit into the given
 * container and asks it to load an ad.
 */
public class SampleApplication extends Application {

    /**
     * Gives the same result as showBannerAd: the container's previous children are dropped and a
     * new banner is added.
     */
    public static void loadBannerAd(Activity activity, int adType, FrameLayout container, String adUnitId) {
        showBanner(activity, container, adUnitId);
    }

    public static void showBannerAd(Activity activity, FrameLayout container, String adUnitId) {
        showBanner(activity, container, adUnitId);
    }

    public static void showNativeBannerAd(Activity activity, FrameLayout container, String adUnitId) {
        showBanner(activity, container, adUnitId);
    }

    /**
     * The request is sent before the view is attached. removeAllViews clears any earlier banner,
     * so repeated calls leave exactly one banner in the container.
     */
    private static void showBanner(Activity activity, FrameLayout container, String adUnitId) {
        AdView banner = new AdView(activity);
        banner.setAdUnitId(adUnitId);
        banner.loadAd(new AdRequest.Builder().build());
        container.removeAllViews();
        container.addView(banner);
    }
}
