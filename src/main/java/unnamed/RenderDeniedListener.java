package unnamed;

import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * Log lines of the FFmpeg run that writes the video.
 */
public class RenderDeniedListener implements PermissionHelper.LogCallback {
    public final CreateVideoActivity activity;

    public RenderDeniedListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(String line) {
        LogUtils.d(line);
    }
}
