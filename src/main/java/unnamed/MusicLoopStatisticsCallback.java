package unnamed;

import com.arthenica.ffmpegkit.StatisticsCallback;
import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * Time statistics of the FFmpeg run that loops the music (it takes a moment; only logged).
 */
public class MusicLoopStatisticsCallback implements StatisticsCallback {
    public final CreateVideoActivity activity;

    public MusicLoopStatisticsCallback(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(int timeMs) {
        LogUtils.d("music loop " + timeMs + " ms");
    }
}
