package unnamed;

import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.image.photoslideshow.photovideomaker.activities.HomeActivity;

/**
 * Loads Home's native ad for the container; the listener hears whether it filled.
 */
public class NativeAdHelper {
    public static NativeAd loadNative(HomeActivity activity, LinearLayout container, String placementId, boolean showMedia, HomeNativeAdListener listener) {
        NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.loadAd(listener);
        return nativeAd;
    }

    public static void destroyNative(NativeAd nativeAd) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
