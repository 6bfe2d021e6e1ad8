package unnamed;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * Ends restartPreview's wait: hides the loading dialog and plays the preview from the start,
 * unless the screen was closed (or already plays) meanwhile.
 */
public class DelayedStartRunnable implements Runnable {
    public final CreateVideoActivity activity;

    public DelayedStartRunnable(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (!activity.isPlaying) activity.seekPlayback();
    }
}
