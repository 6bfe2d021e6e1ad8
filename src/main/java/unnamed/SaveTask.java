package unnamed;

import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;

/**
 * Saves the adjusted photo, as GPUImage renders it, over the working image; then the edit screen
 * reloads it and the adjust screen closes.
 */
public class SaveTask implements Runnable {
    public final AdjustActivity activity;

    public SaveTask(AdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ImageSaver.saveAndReload(activity, activity.gpuImageView.capture(), WorkFiles.getEditImage(activity), AdjustActivity.getWaitDialog(activity));
        } catch (InterruptedException e) {
            LogUtils.e(e.getMessage());
        }
    }
}
