/*
 * Lazily resolves a "volley" subdirectory of the app's cache directory and returns that same File
 * object on later calls.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class VolleyCacheFileProvider implements CacheFileSource {
    public File cacheFile = null;
    public final Context context;

    public VolleyCacheFileProvider(Context context) {
        this.context = context;
    }

    @Override
    public final File getCacheFile() {
        if (this.cacheFile == null) {
            // Only the path is built here; new File does not create the directory on disk.
            this.cacheFile = new File(this.context.getCacheDir(), "volley");
        }
        return this.cacheFile;
    }
}
