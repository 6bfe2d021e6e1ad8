/*
 * Writes an error message and its throwable to the Android log, under tag Ads.
 */
package unnamed;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
