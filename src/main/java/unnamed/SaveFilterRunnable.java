package unnamed;

import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.activities.filters.FilterActivity;

/**
 * Saves the filtered photo, as GPUImage renders it, over the working image; then the edit screen
 * reloads it and the filter screen closes.
 */
public class SaveFilterRunnable implements Runnable {
    public final FilterActivity activity;

    public SaveFilterRunnable(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ImageSaver.saveAndReload(activity, activity.gpuImageView.capture(), WorkFiles.getImagePath(activity), FilterActivity.getProgressDialog(activity));
        } catch (InterruptedException e) {
            LogUtils.e(e.getMessage());
        }
    }
}
