package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The application. Its banner methods are a stand-in for the ad networks, which this build does
 * not reach: each puts a plain banner with the ad unit id into the given container.
 */
public class SampleApplication extends Application {

    public static void loadBannerAd(Activity activity, int adType, FrameLayout container, String adUnitId) {
        showBanner(activity, container, adUnitId);
    }

    public static void showBannerAd(Activity activity, FrameLayout container, String adUnitId) {
        showBanner(activity, container, adUnitId);
    }

    public static void showNativeBannerAd(Activity activity, FrameLayout container, String adUnitId) {
        showBanner(activity, container, adUnitId);
    }

    private static void showBanner(Activity activity, FrameLayout container, String adUnitId) {
        TextView banner = new TextView(activity);
        banner.setText("Ad " + adUnitId);
        container.removeAllViews();
        container.addView(banner);
    }
}
