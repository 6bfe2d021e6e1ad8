package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Runs on a worker thread: draws the working image and the stickers over it into a new file, then
 * on the UI thread closes the wait dialog, posts "EDIT PHOTO" (position, new path) so the photo
 * lists take the edited photo, and closes the edit screen.
 */
public class SaveRunnable implements Runnable {
    public final EditPhotoActivity activity;

    public SaveRunnable(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File original = new File(WorkFiles.getOriginalPath(activity));
        final String path = original.getParent() + "/photo_" + System.currentTimeMillis() + ".jpg";
        boolean saved = false;
        try {
            // Loaded the way the screen shows it (Glide turns it by its EXIF orientation), at full size.
            Bitmap photo = Glide.with(activity.getApplicationContext()).asBitmap().load(original)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).submit().get();
            Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            // The sticker layer has the photo's shape, so one scale maps it onto the full picture.
            float scale = result.getWidth() / (float) activity.stickerView.getWidth();
            canvas.scale(scale, scale);
            activity.stickerView.drawStickers(canvas);
            saved = ImageSaver.save(result, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean done = saved;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EditPhotoActivity.getProgressDialog(activity).dismiss();
                if (done) {
                    EventBus.getDefault().post(new BusEvent("EDIT PHOTO", new EditPhotoEvent(activity.photoData.position, path)));
                }
                activity.finish();
            }
        });
    }
}
