package unnamed;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Time tab: the value the thumb settles on becomes the seconds per photo; durations follow and the
 * preview starts again from the beginning.
 */
public class BubbleSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    public final CreateVideoActivity activity;

    public BubbleSeekListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // the value is taken once the thumb settles
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // the value is taken once the thumb settles
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        if (progress == activity.secondsPerPhoto) return;
        activity.stopPreview();
        activity.secondsPerPhoto = progress;
        activity.updateDurations();
        activity.restartPreview();
    }
}
