package unnamed;

import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * Time statistics of the FFmpeg run that loops the music (it takes a moment; only logged).
 */
public class PermissionRationaleListener implements PermissionHelper.StatisticsCallback {
    public final CreateVideoActivity activity;

    public PermissionRationaleListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(int timeMs) {
        LogUtils.d("music loop " + timeMs + " ms");
    }
}
