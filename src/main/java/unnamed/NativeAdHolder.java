/*
 * Keeps a reference to one NativeAdView.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdHolder {
    public final NativeAdView adView;
    
    public NativeAdHolder(NativeAdView nativeAdView) {
        adView = nativeAdView;
    }
}
