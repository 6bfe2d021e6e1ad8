/*
 * Stand-in for the ads SDK's "load an interstitial, then show it" (not served): no ad comes, so it
 * reports the ad closed at once.
 */
package unnamed;

import android.app.Activity;

public class AdLoader {
    public static AdLoader instance;

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    public void show(Activity activity, AdLoadCallback callback) {
        callback.onAdClosed();
    }
}
