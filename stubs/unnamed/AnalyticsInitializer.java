// Stand-in for the analytics SDK's start-up (not served): nothing is collected.
package unnamed;

import com.image.photoslideshow.photovideomaker.MyApplication;

public class AnalyticsInitializer {
    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    public static AnalyticsInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(MyApplication application) {
    }
}
