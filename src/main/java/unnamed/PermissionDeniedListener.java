package unnamed;

import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * Log lines of the FFmpeg run that loops the music.
 */
public class PermissionDeniedListener implements PermissionHelper.LogCallback {
    public final CreateVideoActivity activity;

    public PermissionDeniedListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(String line) {
        LogUtils.d(line);
    }
}
