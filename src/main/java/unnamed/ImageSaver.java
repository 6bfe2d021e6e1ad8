package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes an edited photo as JPEG, the format of the working image.
 */
public class ImageSaver {
    public static boolean save(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /** Writes a tool's result over the working image; then the edit screen reloads it and the tool closes. */
    public static void saveAndReload(Activity activity, Bitmap bitmap, String path, Dialog dialog) {
        save(bitmap, path);
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            EventBus.getDefault().post(new BusEvent("RELOAD_PHOTO_EDIT", true));
            activity.finish();
        });
    }
}
