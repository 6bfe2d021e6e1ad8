package unnamed;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.customview.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicActivity;

/**
 * When a thumb is let go, the track plays again from the range's start and the end check resumes.
 */
public class RangeFinalValueListener implements OnRangeSeekbarFinalValueListener {
    public final MyMusicActivity activity;

    public RangeFinalValueListener(MyMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finalValue(Number minValue, Number maxValue) {
        PlayerManager.getInstance(activity).seekTo(minValue.intValue());
        MyMusicActivity.setPaused(activity, false);
        activity.btnPlay.setImageResource(R.drawable.ic_pause_music);
        activity.handler.removeCallbacks(activity.progressUpdater);
        activity.handler.postDelayed(activity.progressUpdater, 500);
    }
}
