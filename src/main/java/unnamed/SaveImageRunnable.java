package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.image.photoslideshow.photovideomaker.activities.RotateActivity;

/**
 * Writes the rotated and flipped photo shown on the rotate screen over the working image, then
 * has the edit screen reload it and closes.
 */
public class SaveImageRunnable implements Runnable {
    public final RotateActivity activity;

    public SaveImageRunnable(RotateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap bitmap = ((BitmapDrawable) activity.ivPhotoEditRotate.getDrawable()).getBitmap();
        ImageSaver.saveAndReload(activity, bitmap, WorkFiles.getImagePath(activity), RotateActivity.getProgressDialog(activity));
    }
}
