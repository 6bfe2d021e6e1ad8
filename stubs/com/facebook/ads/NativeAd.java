// Stand-in for com.facebook.ads.NativeAd of the Audience Network SDK (not served): there is no ad
// server here, so every load ends, on the main thread as with the SDK, in a "No fill" error.
// AdListener stands for the SDK's NativeAdListener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd {
    public interface AdListener {
        void onAdLoaded(NativeAd ad);

        void onError(NativeAd ad, String message);
    }

    public NativeAd(Context context, String placementId) {
    }

    public void loadAd(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, "No fill"));
    }

    public void destroy() {
    }
}
