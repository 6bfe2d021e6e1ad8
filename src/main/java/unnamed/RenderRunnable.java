package unnamed;

import android.media.MediaScannerConnection;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * After the video is saved: removes the rendered frames, has the video scanned into the media
 * store and tells My Studio to reload.
 */
public class RenderRunnable implements Runnable {
    public final CreateVideoActivity activity;

    public RenderRunnable(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileUtils.deleteDir(WorkFiles.getFramesFolder(activity));
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{activity.outputPath}, null, null);
        EventBus.getDefault().post(new BusEvent("RELOAD_MYSTUDIO", true));
    }
}
