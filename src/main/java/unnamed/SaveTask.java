package unnamed;

import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;

import org.greenrobot.eventbus.EventBus;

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
            ImageSaver.save(activity.gpuImageView.capture(), ImageKeyFactory.getEditImage(activity));
        } catch (InterruptedException e) {
            com.blankj.utilcode.util.LogUtils.e(e.getMessage());
        }
        activity.runOnUiThread(() -> {
            AdjustActivity.getWaitDialog(activity).dismiss();
            EventBus.getDefault().post(new BusEvent("RELOAD_PHOTO_EDIT", true));
            activity.finish();
        });
    }
}
