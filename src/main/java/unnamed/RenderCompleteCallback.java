package unnamed;

import android.view.View;
import android.widget.Toast;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * End of the FFmpeg run that writes the video: hides the render layout, then shows the success
 * dialog, or reports the failure.
 */
public class RenderCompleteCallback implements FFmpegSessionCompleteCallback {
    public final CreateVideoActivity activity;

    public RenderCompleteCallback(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(FFmpegSession session) {
        activity.runOnUiThread(() -> {
            activity.layoutRender.setVisibility(View.GONE);
            if (session.getReturnCode() == 0) {
                activity.showSuccessDialog();
            } else {
                LogUtils.e(session.getOutput());
                Toast.makeText(activity, R.string.create_render_failed, Toast.LENGTH_LONG).show();
            }
        });
    }
}
