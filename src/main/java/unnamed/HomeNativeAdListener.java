package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.image.photoslideshow.photovideomaker.activities.HomeActivity;

/**
 * Outcome of Home's native ad: either way the loading shimmer stops; a filled ad shows its
 * container, no ad shows the fallback banner image.
 */
public class HomeNativeAdListener implements NativeAdListener {
    public final HomeActivity activity;
    public final LinearLayout container;

    public HomeNativeAdListener(HomeActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        HomeActivity.hideShimmer(activity);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(NativeAd ad, String message) {
        HomeActivity.hideShimmer(activity);
        HomeActivity.getBannerHome(activity).setVisibility(View.VISIBLE);
    }
}
