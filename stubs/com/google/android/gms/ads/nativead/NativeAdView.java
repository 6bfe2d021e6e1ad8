// Stands for play-services-ads' com.google.android.gms.ads.nativead.NativeAdView (not served):
// the frame a native ad's views sit in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
