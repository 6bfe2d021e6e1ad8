package unnamed;

import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.activities.HomeActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Logs a Dexter error of Home's permission check (e.g. a second request while one is ongoing).
 */
public class PermissionErrorListener implements PermissionRequestErrorListener {
    public final HomeActivity activity;

    public PermissionErrorListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        LogUtils.e("Permission check error: " + error);
    }
}
