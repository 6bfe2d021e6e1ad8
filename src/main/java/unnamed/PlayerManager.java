/*
 * Keeps one MediaPlayer at a time behind a lazily created static instance. play releases the
 * current player before building the next one, and the other methods act on the current player or
 * do nothing while it is null.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

/**
 * The one music player of the app.
 */
public class PlayerManager {
    public static PlayerManager instance;
    public MediaPlayer player;

    public static PlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void play(String path, int startMs, boolean loop) {
        play(path, startMs, loop, null);
    }

    /** Plays the file from startMs; the listener hears when it ends. */
    public void play(String path, int startMs, boolean loop, MediaPlayer.OnCompletionListener listener) {
        // Releasing first stops the previous track and frees its resources before a new player
        // exists.
        release();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setLooping(loop);
            player.setOnCompletionListener(listener);
            player.prepare();
            player.seekTo(startMs);
            player.start();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // After a failure the player is null again, so getPlayer returns null and pause, stop
            // and seekTo do nothing.
            release();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void seekTo(int ms) {
        if (player != null) {
            // Starting right after the seek means a paused player resumes from the new position.
            player.seekTo(ms);
            player.start();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
