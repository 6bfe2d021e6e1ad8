/*
 * Maps integer keys to bitmaps in a ConcurrentHashMap, with an atomic counter kept alongside.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BitmapCache {
    public final AtomicInteger nextKey = new AtomicInteger();
    public final Map<Integer, Bitmap> bitmaps = new ConcurrentHashMap<>();
    
    public final Bitmap getBitmap(Integer key) {
        // Returns null for an absent key. A null key throws, because ConcurrentHashMap rejects
        // null lookups.
        return bitmaps.get(key);
    }
}
