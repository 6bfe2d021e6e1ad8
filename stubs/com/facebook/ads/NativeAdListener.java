// Stand-in for the Audience Network SDK's NativeAdListener (not served): the two calls the app's
// listener answers.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(NativeAd ad);

    void onError(NativeAd ad, String message);
}
