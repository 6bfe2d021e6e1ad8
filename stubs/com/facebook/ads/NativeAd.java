// Stand-in for com.facebook.ads.NativeAd of the Audience Network SDK (not served): there is no ad
// server here, so every load ends, on the main thread as with the SDK, in a "No fill" error.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd {
    public NativeAd(Context context, String placementId) {
    }

    public void loadAd(NativeAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, "No fill"));
    }

    public void destroy() {
    }
}
