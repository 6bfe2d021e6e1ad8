/*
 * Polls music playback every 500 ms on the activity's handler. Once the player's position reaches
 * the range bar's selected maximum, it stops polling, marks the activity paused, pauses the player
 * and shows the play icon. A null player ends polling without rescheduling.
 */
package unnamed;

import android.media.MediaPlayer;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicActivity;

public class PlaybackProgressRunnable implements Runnable
{
    public final MyMusicActivity activity;

    public PlaybackProgressRunnable(MyMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = PlayerManager.getInstance(activity).getPlayer();
        if (mediaPlayer != null) {
            if (mediaPlayer.getCurrentPosition() >= Integer.parseInt(String.valueOf(activity.rangeSeekbar.getSelectedMaxValue()))) {
                activity.handler.removeCallbacks(this);
                MyMusicActivity.setPaused(activity, true);
                PlayerManager.getInstance(activity).pause();
                activity.btnPlay.setImageResource(R.drawable.ic_play_music);
                return;
            }
            activity.handler.postDelayed(this, 500L);
        }
    }
}
