/*
 * Links the create-video seek bar, whose progress is a frame index, to the preview. Touching the
 * bar stops the preview, user drags move the indices and the time label, and letting go calls
 * seekPlayback from the final index.
 */
package unnamed;

import android.widget.SeekBar;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * The preview's seek bar: dragging stops the preview and moves its position; letting go plays on
 * from there.
 */
public class PreviewSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateVideoActivity activity;

    public PreviewSeekBarListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code rather than by the user leaves the indices and the label alone.
        if (!fromUser) return;
        activity.currentIndex = progress;
        activity.lastSeekPosition = progress;
        // Example: index 30 with frameDurationMs 100 formats 3000 ms.
        activity.tvProgress.setText(TimeFormatter.format(progress * activity.frameDurationMs));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.stopPreview();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.currentIndex = seekBar.getProgress();
        activity.seekPlayback();
    }
}
