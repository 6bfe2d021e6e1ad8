package unnamed;

import android.widget.Toast;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * End of the FFmpeg trim run (called on its worker thread): on success the cut clip goes back to
 * Create video and the screen closes; on failure a toast tells it.
 */
public class TrimCompleteCallback implements FFmpegSessionCompleteCallback {
    public final MyMusicActivity activity;

    public TrimCompleteCallback(MyMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(final FFmpegSession session) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
                if (session.getReturnCode() == 0) {
                    EventBus.getDefault().post(new BusEvent("UPDATE_MUSIC", activity.selectedClip));
                    activity.finish();
                } else {
                    Toast.makeText(activity, R.string.music_toast_cut_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
