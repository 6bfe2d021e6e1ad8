/*
 * FFmpegKit completion callback for the music-loop step of rendering. It moves to the UI thread,
 * then either starts the merge with the looped track or ends the render UI with a failure toast.
 * The merge's inputs are the frame list file and the looped music, both paths taken from
 * WorkFiles, together with the activity's secondsPerPhoto, totalDuration and outputPath.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * End of the FFmpeg run that loops music shorter than the video: the looped file is then merged
 * with the frames; a failure is reported.
 */
public class MusicLoopCompleteCallback implements FFmpegSessionCompleteCallback {
    public final CreateVideoActivity activity;

    public MusicLoopCompleteCallback(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(FFmpegSession session) {
        // FFmpegKit may call this off the main thread, so the dialog, views and Toast are handled
        // inside runOnUiThread.
        activity.runOnUiThread(() -> {
            if (session.getReturnCode() == 0) {
                // The range passed is 0 to totalDuration * 1000, so a totalDuration of 30 becomes
                // 30000.
                activity.runRenderCommand(FfmpegCommands.buildMergeCommand(false, activity.secondsPerPhoto,
                        WorkFiles.getListFilePath(activity), 0, activity.totalDuration * 1000,
                        WorkFiles.getLoopedMusicPath(activity), activity.outputPath));
            } else {
                // The whole FFmpeg output is logged, so the cause of the failure can be read in
                // the log.
                LogUtils.e(session.getOutput());
                // loadingDialog may be null or already closed, and both cases are checked before
                // dismiss.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.layoutRender.setVisibility(View.GONE);
                Toast.makeText(activity, R.string.create_render_failed, Toast.LENGTH_LONG).show();
            }
        });
    }
}
