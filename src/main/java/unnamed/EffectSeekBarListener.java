/*
 * Shows seek-bar progress as a percentage while the user drags, and applies the effect only when
 * the drag ends.
 */
package unnamed;

import android.widget.SeekBar;

import com.image.photoslideshow.photovideomaker.activities.effect.EffectActivity;

public class EffectSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectActivity activity;

    public EffectSeekBarListener(EffectActivity effectActivity) {
        activity = effectActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is treated as 0–255 and the percentage is truncated, so 128 shows "50%" and 255
        // shows "100%".
        activity.tvAlpha.setText(((int) ((progress / 255.0f) * 100.0f)) + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Refreshing only here, and not in onProgressChanged, avoids recomputing the effect on
        // every intermediate step of a drag.
        EffectActivity.refreshEffect(activity);
    }
}
