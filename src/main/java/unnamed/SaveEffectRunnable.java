package unnamed;

import com.image.photoslideshow.photovideomaker.activities.effect.EffectActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes the photo with its light over the working image; then the edit screen reloads it and the
 * effect screen closes.
 */
public class SaveEffectRunnable implements Runnable {
    public final EffectActivity activity;

    public SaveEffectRunnable(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImageSaver.save(activity.filteredBitmap, ImageKeyFactory.getImagePath(activity));
        activity.runOnUiThread(() -> {
            EffectActivity.getProgressDialog(activity).dismiss();
            EventBus.getDefault().post(new BusEvent("RELOAD_PHOTO_EDIT", true));
            activity.finish();
        });
    }
}
