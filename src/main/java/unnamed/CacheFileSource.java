package unnamed;

import java.io.File;

/**
 * Supplies a cache file through its one getter.
 */
public interface CacheFileSource {
    File getCacheFile();
}
