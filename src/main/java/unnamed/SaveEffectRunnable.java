package unnamed;

import com.image.photoslideshow.photovideomaker.activities.effect.EffectActivity;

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
        ImageSaver.saveAndReload(activity, activity.filteredBitmap, WorkFiles.getImagePath(activity), EffectActivity.getProgressDialog(activity));
    }
}
