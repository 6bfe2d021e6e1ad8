package unnamed;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import com.image.photoslideshow.photovideomaker.activities.FinalActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Yes of Final's delete dialog: deletes the video, has My Studio reload its list and closes Final.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final FinalActivity activity;

    public DeleteConfirmListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.outputFile.delete();
        MediaScannerConnection.scanFile(activity, new String[]{activity.outputFile.getAbsolutePath()}, null, null);
        EventBus.getDefault().post(new BusEvent("RELOAD_MYSTUDIO", true));
        dialog.dismiss();
        activity.finish();
    }
}
