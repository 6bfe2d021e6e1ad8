/*
 * Lets the user pick a track from the device's MediaStore audio or from a file picker, preview it,
 * set a start and end on a range seekbar, and pass the result on. initViews loads musicList once
 * and hands it to the local-music fragment. List clicks arrive as bus events and go through
 * selectMusic; picked files go through playFile. Both call showMusicInfo and then togglePlayback,
 * which drives the shared PlayerManager and reschedules progressUpdater on handler. Select either
 * copies the whole file to the audio temp path and posts UPDATE_MUSIC, or trims the range there
 * with FFmpeg in the background.
 */
package com.image.photoslideshow.photovideomaker.activities.selectmusic;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.image.photoslideshow.photovideomaker.MyApplication;
import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.customview.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.localmusic.LocalMusicFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BusEvent;
import com.blankj.utilcode.util.LogUtils;
import unnamed.DialogHelper;
import unnamed.FfmpegCommands;
import com.blankj.utilcode.util.UriUtils;
import unnamed.FileUtils;
import unnamed.MusicFileInfo;
import unnamed.MusicPagerAdapter;
import unnamed.MusicTrack;
import unnamed.TrimCompleteCallback;
import com.arthenica.ffmpegkit.FFmpegKit;
import unnamed.PlaybackProgressRunnable;
import unnamed.PlayerManager;
import unnamed.PlayCallback;
import unnamed.RangeChangeListener;
import unnamed.RangeFinalValueListener;
import unnamed.TimeFormatter;
import androidx.viewpager.widget.ViewPager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import org.greenrobot.eventbus.EventBus;

public class MyMusicActivity extends BaseActivity {

  public Handler handler;
  public Runnable progressUpdater;
  public Dialog progressDialog;
  /**
   * Position of the playing track in musicList, or -1 when the track came from a picked file; -1
   * makes the Previous and Next buttons do nothing.
   */
  public int currentIndex;
  /**
   * Track last passed to togglePlayback; its id decides between starting a new track and pausing
   * or resuming this one.
   */
  public MusicFileInfo currentMusic;
  public List<MusicFileInfo> musicList;
  public TextView btnOnlineMusic;
  public TextView btnLocalMusic;
  public CrystalRangeSeekbar rangeSeekbar;
  public TextView tvMin;
  public TextView tvMax;
  public TextView tvNameMusic;
  public View layoutPlayMusic;
  public ImageView btnPlay;
  public ViewPager viewpager;
  public LocalMusicFragment localMusicFragment;
  public boolean isPreparing;
  /**
   * True while togglePlayback has paused the player; setPaused also writes it from outside the
   * instance.
   */
  public boolean isPaused;
  /**
   * Clip built by the Select button: the whole file with the chosen bounds, or the trimmed temp
   * file with bounds from 0.
   */
  public MusicTrack selectedClip;

  /**
   * Builds the fragment and progress runnable up front so the methods called from initViews can
   * use them; the no-argument Handler attaches to the looper of the thread that constructs the
   * activity.
   */
  public MyMusicActivity() {
    localMusicFragment = LocalMusicFragment.newInstance();
    handler = new Handler();
    progressUpdater = new PlaybackProgressRunnable(this);
  }

  public static void setPaused(MyMusicActivity activity, boolean paused) {
    activity.isPaused = paused;
  }

  /**
   * Shows the wait dialog before the run, but only if the dialog exists and is not already up.
   */
  public final void runTrimCommand(String[] command) {
    if (progressDialog != null && !progressDialog.isShowing()) {
      progressDialog.show();
    }
    // Returns at once; FFmpeg runs in the background and reports to a TrimCompleteCallback holding
    // this activity, so nothing here closes the dialog shown above.
    FFmpegKit.executeWithArgumentsAsync(command, new TrimCompleteCallback(this));
  }

  public final void playFile(File file) {
    // Files from outside musicList have no index, so Previous and Next do nothing for them.
    currentIndex = -1;
    layoutPlayMusic.setVisibility(View.VISIBLE);

    // Create a MediaPlayer for the selected file; it only reads the duration and session id. A
    // file it cannot open is reported and not played.
    MediaPlayer mediaPlayer = MediaPlayer.create(this, Uri.fromFile(file));
    if (mediaPlayer == null) {
      Toast.makeText(this, R.string.music_toast_play_failed, Toast.LENGTH_SHORT).show();
      return;
    }
    int duration = mediaPlayer.getDuration();
    int audioSessionId = mediaPlayer.getAudioSessionId();
    // Released at once, because playback itself goes through PlayerManager, not this player.
    mediaPlayer.release();

    // Create a MusicFileInfo object with the file information
    MusicFileInfo musicFileInfo =
        new MusicFileInfo(audioSessionId, "", file.getName(), file.getPath(), file.getName(), duration);

    if (localMusicFragment != null) {
      localMusicFragment.setSelectedMusic(musicFileInfo);
    }
    showMusicInfo(musicFileInfo);
    togglePlayback(musicFileInfo);
  }

  /**
   * Resets the seekbar to span the full track and selects all of it; a duration of 180000 gives
   * the range 0..180000 with both thumbs at the ends.
   */
  public final void showMusicInfo(final MusicFileInfo musicFileInfo) {
    rangeSeekbar
        .setMinValue(0f)
        .setMaxValue(musicFileInfo.getDuration())
        .setMinStartValue(0f)
        .setMaxStartValue(musicFileInfo.getDuration())
        .apply();
    tvMin.setText(TimeFormatter.format(0L));
    tvMax.setText(TimeFormatter.format(musicFileInfo.getDuration()));
    tvNameMusic.setText(musicFileInfo.getName());
  }

  /**
   * Three cases: a different id, or no live player, starts the track from the left thumb; a
   * playing track is paused and progress updates stop; a paused track resumes by seeking to the
   * left thumb, not to where it paused. Every case but pausing posts progressUpdater again after
   * 500 ms.
   */
  public final void togglePlayback(final MusicFileInfo musicFileInfo) {
    if (currentMusic == null
        || musicFileInfo.getId() != currentMusic.getId()
        || PlayerManager.getInstance(MyMusicActivity.this).getPlayer() == null) {
      btnPlay.setImageResource(R.drawable.ic_pause_music);
      isPaused = false;
      currentMusic = musicFileInfo;
      int selectedMinValue = Integer.parseInt(String.valueOf(rangeSeekbar.getSelectedMinValue()));
      PlayerManager.getInstance(MyMusicActivity.this)
          .play(musicFileInfo.getPath(), selectedMinValue, false, new PlayCallback(MyMusicActivity.this));
    } else {
      if (!isPaused) {
        btnPlay.setImageResource(R.drawable.ic_play_music);
        isPaused = true;
        PlayerManager.getInstance(MyMusicActivity.this).pause();
        handler.removeCallbacks(progressUpdater);
        return;
      }
      btnPlay.setImageResource(R.drawable.ic_pause_music);
      isPaused = false;
      int selectedMinValue = Integer.parseInt(String.valueOf(rangeSeekbar.getSelectedMinValue()));
      PlayerManager.getInstance(MyMusicActivity.this).seekTo(selectedMinValue);
    }
    handler.postDelayed(progressUpdater, 500);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_music;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Made here so runTrimCommand can show it and onDestroy can dismiss it.
    progressDialog = DialogHelper.createLoadingDialog(this, getResources().getString(R.string.message_wait));
    selectOnlineTab();
    setupRangeSeekbar();
    loadLocalMusic();
    setupViewPager();
  }

  public final void loadLocalMusic() {
    Cursor cursor;
    String[] projection =
        new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION
        };

    // Before Android Q the query keeps only rows flagged as music; from Q on every audio row is
    // returned and only the .mp3 filter below applies.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      cursor =
          getContentResolver()
              .query(
                  MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                  projection,
                  MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0",
                  null,
                  null);
    } else {
      cursor =
          getContentResolver()
              .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
    }

    // musicList is replaced; its indexes are what currentIndex, Previous and Next refer to.
    musicList = new ArrayList<>();
    // Column indexes follow the projection order: 0 id, 1 artist, 2 title, 3 path, 4 display name,
    // 5 duration.
    while (cursor.moveToNext()) {
      MusicFileInfo musicFileInfo =
          new MusicFileInfo(
              cursor.getInt(0),
              cursor.getString(1),
              cursor.getString(2),
              cursor.getString(3),
              cursor.getString(4),
              cursor.getLong(5));
      // Keeps rows whose path contains ".mp3" anywhere, matched case-sensitively, so a ".MP3" path
      // is left out.
      if (musicFileInfo.getPath().contains(".mp3")) {
        musicList.add(musicFileInfo);
      }
    }
    cursor.close();
    localMusicFragment.appendMusic(musicList);
  }

  public final void setupViewPager() {
    ArrayList<Fragment> fragments = new ArrayList<>();
    fragments.add(localMusicFragment);
    MusicPagerAdapter pagerAdapter = new MusicPagerAdapter(getSupportFragmentManager(), fragments,
        this);
    viewpager.setAdapter(pagerAdapter);
    // Keeps up to two pages on each side of the current one alive instead of rebuilding them.
    viewpager.setOffscreenPageLimit(2);
  }

  public final void setupRangeSeekbar() {
    // Placeholder 0..100 range until showMusicInfo sets the real track length.
    rangeSeekbar
        .setMinValue(0f)
        .setMaxValue(100f)
        .setMinStartValue(0f)
        .setMaxStartValue(100f)
        .apply();

    rangeSeekbar.setOnRangeSeekbarChangeListener(new RangeChangeListener(this));
    rangeSeekbar.setOnRangeSeekbarFinalValueListener(new RangeFinalValueListener(this));
  }

  public final void selectLocalTab() {
    btnOnlineMusic.setSelected(false);
    btnLocalMusic.setSelected(true);
    btnOnlineMusic.setTextColor(ContextCompat.getColor(this, android.R.color.black));
    btnLocalMusic.setTextColor(ContextCompat.getColor(this, android.R.color.white));
    btnOnlineMusic.setBackgroundResource(R.drawable.bg_online_music_normal);
    btnLocalMusic.setBackgroundResource(R.drawable.bg_local_music_selected);
    viewpager.setCurrentItem(1);
  }

  public final void selectOnlineTab() {
    btnOnlineMusic.setSelected(true);
    btnLocalMusic.setSelected(false);
    btnOnlineMusic.setTextColor(ContextCompat.getColor(this, android.R.color.white));
    btnLocalMusic.setTextColor(ContextCompat.getColor(this, android.R.color.black));
    btnOnlineMusic.setBackgroundResource(R.drawable.bg_online_music_selected);
    btnLocalMusic.setBackgroundResource(R.drawable.bg_local_music_normal);
    viewpager.setCurrentItem(0);
  }

  /**
   * Picking the track already loaded (same id) only stores the index and shows the player;
   * playback is neither restarted nor toggled.
   */
  public void selectMusic(int index) {
    layoutPlayMusic.setVisibility(View.VISIBLE);
    currentIndex = index;
    MusicFileInfo musicFileInfo = musicList.get(index);
    if (currentMusic == null || currentMusic.getId() != musicFileInfo.getId()) {
      localMusicFragment.setSelectedMusic(musicFileInfo);
      showMusicInfo(musicFileInfo);
      togglePlayback(musicFileInfo);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }
    // 10001 is the request code the Open Folder button starts the picker with.
    if (requestCode == 10001) {
      // Any exception from converting the URI or playing the file is caught and shown as a play
      // failure.
      try {
        File file = UriUtils.uri2File(data.getData());
        playFile(file);
      } catch (Exception e) {
        e.printStackTrace();
        Toast.makeText(this, R.string.music_toast_play_failed, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the pending progress update so it cannot run after the activity is destroyed.
    handler.removeCallbacks(progressUpdater);
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void onMessageEvent(BusEvent messageEvent) {
    super.onMessageEvent(messageEvent);
    if (messageEvent.type.equals("CLICK_ITEM_LOCAL_MUSIC")) {
      MusicFileInfo musicFileInfo = (MusicFileInfo) messageEvent.data;
      // Finds the clicked track in musicList by id; if none matches, currentIndex keeps its prior
      // value.
      for (int i = 0; i < musicList.size(); i++) {
        if (musicFileInfo.getId() == musicList.get(i).getId()) {
          currentIndex = i;
          break;
        }
      }
      selectMusic(currentIndex);
    } else if (messageEvent.type.equals("CLICK_ITEM_MUSIC_FOLDER")) {
      File file = (File) messageEvent.data;
      playFile(file);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The shared player is released whenever the activity stops.
    PlayerManager.getInstance(this).release();
  }

  public void onViewClicked(View view) {
    // An exception from any button action is logged and swallowed, so the screen stays open.
    try {
      switch (view.getId()) {
        case R.id.btnBack:
          finish();
          break;
        case R.id.btnOnlineMusic:
          if (!btnOnlineMusic.isSelected()) {
            selectOnlineTab();
          }
          break;
        case R.id.btnLocalMusic:
          if (!btnLocalMusic.isSelected()) {
            selectLocalTab();
          }
          break;
        case R.id.btnPlay:
          if (currentMusic != null) {
            togglePlayback(currentMusic);
          }
          break;
        case R.id.btnPrevious:
          if (currentIndex == -1) {
            return;
          }
          // Wraps around: from index 0 it becomes musicList.size(), so with 5 tracks index 4 is
          // selected; from index 3, index 2 is selected.
          currentIndex = (currentIndex > 0) ? currentIndex : musicList.size();
          selectMusic(currentIndex - 1);
          break;
        case R.id.btnNext:
          if (currentIndex == -1) {
            return;
          }
          // Wraps from the last index back to 0; with 5 tracks, index 4 goes to 0.
          if (currentIndex < musicList.size() - 1) {
            currentIndex += 1;
          } else {
            currentIndex = 0;
          }
          selectMusic(currentIndex);
          break;
        case R.id.btnOpenFolder:
          Intent intent = new Intent();
          // Asks any app offering audio/mpeg content; the result comes back to onActivityResult
          // with code 10001.
          intent.setType("audio/mpeg");
          intent.setAction(Intent.ACTION_GET_CONTENT);
          startActivityForResult(intent, 10001);
          break;
        case R.id.btnSelect:
          int begin = Integer.parseInt(String.valueOf(rangeSeekbar.getSelectedMinValue()));
          int end = Integer.parseInt(String.valueOf(rangeSeekbar.getSelectedMaxValue()));
          // Range values share the track duration's units; a 180000 track with thumbs at 30000 and
          // 90000 gives 60000 and the trim branch, while thumbs at 0 and 180000 give 180000 and
          // the copy branch.
          long duration = end - begin;
          if (duration >= currentMusic.getDuration()) {
            // The whole track is selected: copy it unchanged
            FileUtils.copyFile(currentMusic.getPath(), MyApplication.getInstance().getAudioTempPath());
            MusicFileInfo musicFileInfo =
                new MusicFileInfo(MyApplication.getInstance().getAudioTempPath(), currentMusic.getDuration());
            selectedClip = new MusicTrack(musicFileInfo, begin, end);
            EventBus.getDefault().post(new BusEvent("UPDATE_MUSIC", selectedClip));
            finish();
          } else {
            MusicFileInfo musicFileInfo =
                new MusicFileInfo(MyApplication.getInstance().getAudioTempPath(), duration);
            // selectedClip describes the trimmed file, so its bounds run from 0 to the clip
            // length.
            selectedClip = new MusicTrack(musicFileInfo, 0, (int) duration);
            // The old temp file is removed before FFmpeg writes the new clip to the same path.
            FileUtils.deleteFile(MyApplication.getInstance().getAudioTempPath());
            String[] command = FfmpegCommands.buildTrimCommand(currentMusic.getPath(),
                MyApplication.getInstance().getAudioTempPath(), begin, end);
            // Unlike the copy branch, nothing is posted and finish is not called here.
            runTrimCommand(command);
          }
          break;
        default:
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.e(e.getMessage());
    }

  }
}
