package unnamed;

import android.util.Base64;

import androidx.annotation.RecentlyNonNull;

public final class Base64Util {
    @RecentlyNonNull
    public static String encode(@RecentlyNonNull byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Flag 0 selects the default Base64 encoding. Null input returns null.
        return Base64.encodeToString(bytes, 0);
    }
}
