package unnamed;

import com.image.photoslideshow.photovideomaker.activities.customview.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicActivity;

/**
 * Shows the range's start and end (ms) in the two labels while the thumbs move.
 */
public class RangeChangeListener implements OnRangeSeekbarChangeListener {
    public final MyMusicActivity activity;

    public RangeChangeListener(MyMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void valueChanged(Number minValue, Number maxValue) {
        activity.tvMin.setText(TimeFormatter.format(minValue.longValue()));
        activity.tvMax.setText(TimeFormatter.format(maxValue.longValue()));
    }
}
