package unnamed;

import com.arthenica.ffmpegkit.LogCallback;
import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * Log lines of the FFmpeg run that loops the music.
 */
public class MusicLoopLogCallback implements LogCallback {
    public final CreateVideoActivity activity;

    public MusicLoopLogCallback(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(String line) {
        LogUtils.d(line);
    }
}
