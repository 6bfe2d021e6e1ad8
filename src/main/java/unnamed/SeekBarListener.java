package unnamed;

import android.widget.SeekBar;

import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;

/**
 * The adjust screen's seek bar: shows the value and applies the user's moves to the selected
 * adjustment. A tab switch sets the max before the selected adjustment, and a max below the
 * progress clamps it; such changes are not the user's and must not overwrite the previous tab's value.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AdjustActivity activity;

    public SeekBarListener(AdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AdjustActivity.updateLabel(activity, progress);
        if (fromUser) {
            AdjustActivity.applyProgress(activity);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        AdjustActivity.applyProgress(activity);
    }
}
