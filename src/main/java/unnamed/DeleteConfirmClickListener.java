/*
 * Positive button of My Studio's delete dialog: deletes the given video file, asks the media
 * scanner to rescan its path, closes the dialog and reloads the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;

import java.io.File;

/**
 * Yes of My Studio's delete dialog: deletes the video and reloads the list.
 */
public class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    public final MyStudioActivity activity;
    public final File file;

    public DeleteConfirmClickListener(MyStudioActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The rescan, dismiss and reload that follow run whatever delete returns.
        file.delete();
        // Scanning the path of the removed file lets the media store drop its entry, so galleries
        // stop listing the deleted video.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
        dialog.dismiss();
        activity.loadFiles();
    }
}
