package unnamed;

import android.media.MediaPlayer;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicActivity;

/**
 * Hears the end of the track: playback stops as at the range's end, and Play starts it again from
 * the range's start.
 */
public class PlayCallback implements MediaPlayer.OnCompletionListener {
    public final MyMusicActivity activity;

    public PlayCallback(MyMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.handler.removeCallbacks(activity.progressUpdater);
        MyMusicActivity.setPaused(activity, true);
        activity.btnPlay.setImageResource(R.drawable.ic_play_music);
    }
}
