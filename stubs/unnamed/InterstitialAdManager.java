/*
 * Stand-in for the interstitial ad of the ads SDK (not served): no ad ever loads, so isLoaded is
 * false and show reports the ad closed at once.
 */
package unnamed;

import android.app.Activity;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public boolean isLoaded() {
        return false;
    }

    public void load() {
        // No ad network: nothing loads.
    }

    public void show(Activity activity, AdCompleteCallback callback) {
        callback.onAdClosed();
    }
}
