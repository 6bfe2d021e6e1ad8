package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes an edited photo as JPEG, the format of the working image.
 */
public class ImageSaver {
    public static void save(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            com.blankj.utilcode.util.LogUtils.e(e.getMessage());
        }
    }
}
