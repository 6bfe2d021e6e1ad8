package unnamed;

import com.arthenica.ffmpegkit.LogCallback;
import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * Log lines of the FFmpeg run that writes the video.
 */
public class RenderLogCallback implements LogCallback {
    public final CreateVideoActivity activity;

    public RenderLogCallback(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(String line) {
        LogUtils.d(line);
    }
}
