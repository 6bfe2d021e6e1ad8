// Stand-in for the app-open ad manager of the ads SDK (not served), which follows the app's
// foreground state: with no ads there is nothing to follow.
package unnamed;

import com.image.photoslideshow.photovideomaker.MyApplication;

public class AppStateManager {
    public static final AppStateManager INSTANCE = new AppStateManager();

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void initialize(MyApplication application) {
    }
}
