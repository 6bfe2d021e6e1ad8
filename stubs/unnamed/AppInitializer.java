// Stand-in for the ads SDK's start-up call (not served): there is no SDK to start.
package unnamed;

import com.image.photoslideshow.photovideomaker.MyApplication;

public class AppInitializer {
    public static void initialize(MyApplication application) {
    }
}
