/*
 * Encodes byte arrays to Base64 text with Android's DEFAULT flags, which wrap long output into
 * lines ending in newlines.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.RecentlyNonNull;

public final class Base64Util {
    @RecentlyNonNull
    public static String encode(@RecentlyNonNull byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Null input returns null.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
