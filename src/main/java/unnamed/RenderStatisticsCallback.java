package unnamed;

import android.widget.ProgressBar;

import com.arthenica.ffmpegkit.StatisticsCallback;
import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * Time statistics of the FFmpeg run that writes the video: the share of the video written so far
 * goes to the render layout's progress bar.
 */
public class RenderStatisticsCallback implements StatisticsCallback {
    public final CreateVideoActivity activity;

    public RenderStatisticsCallback(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(int timeMs) {
        int percent = Math.min(100, timeMs * 100 / (activity.totalDuration * 1000));
        activity.runOnUiThread(() -> ((ProgressBar) activity.findViewById(R.id.progressRender)).setProgress(percent));
    }
}
