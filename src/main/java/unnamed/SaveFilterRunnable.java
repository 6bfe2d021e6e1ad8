package unnamed;

import com.image.photoslideshow.photovideomaker.activities.filters.FilterActivity;

import org.greenrobot.eventbus.EventBus;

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
            ImageSaver.save(activity.gpuImageView.capture(), ImageKeyFactory.getImagePath(activity));
        } catch (InterruptedException e) {
            com.blankj.utilcode.util.LogUtils.e(e.getMessage());
        }
        activity.runOnUiThread(() -> {
            FilterActivity.getProgressDialog(activity).dismiss();
            EventBus.getDefault().post(new BusEvent("RELOAD_PHOTO_EDIT", true));
            activity.finish();
        });
    }
}
