/*
 * Turns a list of photos from the launching intent into a slideshow preview and, on save, an MP4
 * rendered with FFmpegKit. Preview is driven by a main-thread Handler: PlaybackController reposts
 * itself every frameDurationMs, and each tick calls advancePreview, which loads the next entry of
 * photoPaths through Glide and moves seekPlayer and tvProgress. When currentMusic is set, music
 * plays through PlayerManager from an offset derived from currentIndex. Choices made in the bottom
 * panels and dialogs (transition, seconds per photo, frame, music, quality) are kept in public
 * fields, and collaborators read them back through the static accessors at the end. EventBus
 * events replace the track or the photo list and restart the preview.
 */
package com.image.photoslideshow.photovideomaker.activities.createvideo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.FinalActivity;
import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.createvideo.frame.FrameAdapter;
import com.image.photoslideshow.photovideomaker.activities.createvideo.transition.TransitionAdapter;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicActivity;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicAdapter;
import com.xw.repo.BubbleSeekBar;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;

import com.blankj.utilcode.util.ResourceUtils;
import unnamed.BaseActivity;
import unnamed.BubbleSeekListener;
import unnamed.CancelMusicListener;
import unnamed.CancelSaveListener;
import unnamed.CreateVideoDismissListener;
import unnamed.ConfirmMusicListener;
import unnamed.ConfirmSaveListener;
import unnamed.DelayedStartRunnable;
import unnamed.DiscardChangesListener;
import unnamed.MusicSelectListener;
import unnamed.FrameSelectListener;
import com.bumptech.glide.RequestBuilder;
import unnamed.MusicFileInfo;
import com.blankj.utilcode.util.ActivityUtils;
import unnamed.MediaItem;
import unnamed.FileUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.VideoQuality;
import com.blankj.utilcode.util.LogUtils;
import unnamed.TransitionSelectListener;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.WorkFiles;
import unnamed.ImageLoadListener;
import unnamed.MusicTrack;
import unnamed.DialogHelper;
import unnamed.FfmpegCommands;
import unnamed.MusicLoopCompleteCallback;
import unnamed.FrameItem;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MusicLoopLogCallback;
import unnamed.BusEvent;
import unnamed.MusicLoopStatisticsCallback;
import com.arthenica.ffmpegkit.FFmpegKit;
import unnamed.PlayerManager;
import unnamed.TimeStampUtils;
import unnamed.ImageRenderTask;
import com.blankj.utilcode.util.UriUtils;
import unnamed.Constants;
import unnamed.BackgroundTask;
import com.arthenica.ffmpegkit.FFmpegSession;
import unnamed.RenderCompleteCallback;
import unnamed.TimeFormatter;
import unnamed.RenderLogCallback;
import unnamed.PreviewSeekBarListener;
import unnamed.FrameCatalog;
import unnamed.RenderStatisticsCallback;
import unnamed.SuccessDialogListener;
import com.bumptech.glide.Glide;
import unnamed.RenderRunnable;
import org.greenrobot.eventbus.EventBus;
import unnamed.TransitionType;
import androidx.appcompat.app.AlertDialog;

public class CreateVideoActivity extends BaseActivity {

    /**
     * Replaced by the "listPhoto" intent extra in initViews and by the UPDATE_LISTPHOTO_MAIN
     * event. Its size sets the seekPlayer maximum and totalDuration.
     */
    public ArrayList<MediaItem> photoList = new ArrayList<>();
    /**
     * The same instance is posted to, and removed from, handler. Its paused flag decides whether
     * the tick loop keeps going.
     */
    public PlaybackController playbackController = new PlaybackController();
    public TransitionAdapter transitionAdapter;
    /**
     * Extra keys used when handing the current photos to ArrangePhotoActivity for editing.
     */
    public static String editPhotoKey = "KEY_EDIT_PHOTO";
    public static String isEditKey = "KEY_IS_EDIT";
    public TransitionType transitionType = TransitionType.RANDOM_THEME;
    /**
     * The image paths that advancePreview cycles through. renderVideo writes them to the FFmpeg
     * list file, one line per path.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Overlay pictures drawn over the video frames in turn (none unless filled).
     */
    public ArrayList<String> overlayPaths = new ArrayList<>();

    public ImageView imagePreview;

    public ImageView imageEffect;

    public ImageView imageFrame;

    public ImageView btnPlay;

    public ImageView ivBtnPreview;

    public String videoName;
    public String outputPath;
    /**
     * Seconds each photo is shown. It is seeded into seekBarTime and multiplied into
     * totalDuration.
     */
    public int secondsPerPhoto = 2;
    /**
     * Milliseconds between preview ticks, which is one progress step. Integer division truncates:
     * if PROGRESS_PER_SECOND were 3, 2 s would give 2000 / 3 = 666 ms. This value is fixed at
     * construction, so updateDurations must recompute it after secondsPerPhoto changes.
     */
    public int frameDurationMs = (secondsPerPhoto * 1000) / Constants.PROGRESS_PER_SECOND;
    /**
     * Created without an explicit Looper, so it is bound to the thread that constructs the
     * activity, and ticks run there.
     */
    public Handler handler = new Handler();
    /**
     * Preview tick counter. It is reset to 0 by restartPreview and at the end of playback, and it
     * feeds the music offset in seekPlayback.
     */
    public int currentIndex = 0;
    public boolean isPlaying = false;
    /**
     * Every use checks for null first, so playPreview and pausePreview skip it when it is unset.
     */
    public MediaPlayer mediaPlayer = null;
    public Dialog loadingDialog;
    public Dialog saveDialog;
    public FrameItem selectedFrame;
    public FrameAdapter frameAdapter;

    public TextView tvResolution;

    public SeekBar seekPlayer;

    public View layoutPreview;

    public AlertDialog renderDialog;

    public View layoutRender;
    public int pendingIndex;

    public RecyclerView rvTransport;

    public TextView tvProgress, tvDuration;

    public BubbleSeekBar seekBarTime;
    /**
     * Video length in whole seconds, computed as (photo count - 1) * secondsPerPhoto.
     */
    public int totalDuration;
    /**
     * -1 means no bundled track is highlighted in the music dialog.
     */
    public int selectedMusicIndex = -1;
    public MusicTrack currentMusic;
    public MyMusicAdapter musicAdapter;
    /**
     * Millisecond position that mediaPlayer is sought to when it starts from zero or is paused.
     */
    public int startPosition;
    public int lastSeekPosition = -1;
    public ArrayList<String> musicPaths = new ArrayList<>();

    public RecyclerView rvFrame;
    public View btnPhotoEdit;
    public FFmpegSession session;
    /**
     * layoutIds, buttonIds and textIds list the transition, time and frame tabs in the same order.
     * selectButton, highlightLabel and showSection each walk one of them.
     */
    public int[] layoutIds = {R.id.layoutRvTransport, R.id.layoutTime, R.id.layoutRvFrame};

    public int[] buttonIds = {R.id.btnTransport, R.id.btnTime, R.id.btnFrame};

    public int[] textIds = {R.id.tvTransport, R.id.tvTime, R.id.tvFrame};

    public File outputFile;

    /**
     * Sets up in a fixed order. The loading dialog and seek listeners come first, then the
     * Transport tab is selected, the preview box is sized, and the photo list is read. After that
     * the adapters are built, and durations are derived from the list before the first preview
     * task starts.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(Bundle savedInstanceState) {
        this.loadingDialog = DialogHelper.createLoadingDialog(this, this.getResources().getString(R.string.wait_few));
        initSeekPlayerListener();
        this.selectButton(R.id.btnTransport);
        this.highlightLabel(R.id.tvTransport);
        // Sets a 16:9 height from the screen width. Division happens before multiplication, so a
        // 1080 px width gives 1080 / 16 = 67, then 67 * 9 = 603 px.
        layoutPreview.getLayoutParams().height = (ScreenUtils.getScreenWidth() / 16) * 9;
        // updateDurations below reads this list's size, so this assignment has to come before it.
        photoList = getIntent().getParcelableArrayListExtra("listPhoto");
        initFrameList();
        initTransitionList();
        initSeekBar();
        updateDurations();
        startPreview(false);
    }

    public final void initSeekBar() {
        // The bubble bar starts at the current seconds-per-photo value. Its listener receives
        // later changes.
        seekBarTime.setProgress(secondsPerPhoto);
        seekBarTime.setOnProgressChangedListener(new BubbleSeekListener(this));
    }

    public final void initTransitionList() {
        transitionAdapter = new TransitionAdapter(this, Arrays.asList(TransitionType.values()),
                new TransitionSelectListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        rvTransport.setLayoutManager(linearLayoutManager);
        rvTransport.setAdapter(transitionAdapter);
    }

    public final void initFrameList() {
        ArrayList<FrameItem> frames = FrameCatalog.frames;
        rvFrame.setVisibility(View.VISIBLE);
        rvFrame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameAdapter = new FrameAdapter(this, frames, new FrameSelectListener(this));
        rvFrame.setAdapter(frameAdapter);
    }

    public final void initSeekPlayerListener() {
        seekPlayer.setProgress(0);
        seekPlayer.setOnSeekBarChangeListener(new PreviewSeekBarListener(this));
    }
    public final void togglePlayback() {
        // A single control for play and pause. It stops when playing and otherwise resumes from
        // the current index.
        if (isPlaying) {
            stopPreview();
        } else {
            seekPlayback();
        }
    }

    public final void seekPlayback() {
        try {
            if (currentMusic != null) {
                // Maps the preview position onto the track. With start 0, currentIndex 5 and 200
                // ms frames, this gives 1000 ms.
                int progress = currentMusic.getStart() + currentIndex * frameDurationMs;
                // A position past the track's length wraps with a single modulo. For example,
                // 31000 on a 30000 ms track becomes 1000. A value exactly equal to the duration is
                // left as it is.
                if (progress > currentMusic.getInfo().getDuration()) {
                    progress = (int) (progress % (currentMusic.getInfo().getDuration()));
                }
                PlayerManager.getInstance(this).play(currentMusic.getInfo().getPath(), progress, true);
            }
            // Playback starts even without music. Any exception from the player is logged and
            // swallowed.
            playbackController.startPlayback();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(e.getMessage());
        }
    }

    public void playPreview() {
        // Returns early while the views are not yet bound.
        if (ivBtnPreview == null) return;
        ivBtnPreview.setVisibility(View.GONE);
        btnPlay.setImageResource(R.drawable.icon_pause);
        if (mediaPlayer != null) {
            // Rewinds to startPosition only when the player is at zero, so a paused player resumes
            // where it stopped.
            if (mediaPlayer.getCurrentPosition() == 0) {
                mediaPlayer.seekTo(startPosition);
            }
            mediaPlayer.start();
        }
        isPlaying = true;
    }

    public void pausePreview() {
        if (ivBtnPreview == null) return;
        isPlaying = false;
        ivBtnPreview.setImageResource(R.drawable.preview_play);
        ivBtnPreview.setVisibility(View.VISIBLE);
        btnPlay.setImageResource(R.drawable.icon_play1);
        // Clears the remembered seek position, so -1 again means no seek is pending.
        lastSeekPosition = -1;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // Pausing also rewinds the player, so its position does not follow the slides
            // afterwards.
            mediaPlayer.seekTo(startPosition);
        }
        // Puts the seek bar back on the last shown tick.
        seekPlayer.setProgress(currentIndex);
    }

    public final void loadMusic() {
        // On first use, the bundled movie.mp3 asset is copied to the work music path.
        File musicFile = new File(WorkFiles.getMusicFilePath(this));
        if (!musicFile.exists()) {
            ResourceUtils.copyFileFromAssets("music/movie.mp3", WorkFiles.getMusicFilePath(this));
        }

        // The player is created only to read the track's duration and audio session id, and is
        // released right after. If creation fails, it returns null and currentMusic is left
        // unchanged.
        MediaPlayer player = MediaPlayer.create(this, UriUtils.file2Uri(musicFile));
        if (player != null) {
            int musicDuration = player.getDuration();
            int audioSessionId = player.getAudioSessionId();
            MusicFileInfo musicFileInfo = new MusicFileInfo(audioSessionId, "", musicFile.getName(),
                    musicFile.getPath(), musicFile.getName(), musicDuration);
            // The track covers the whole file, from 0 to its duration.
            currentMusic = new MusicTrack(musicFileInfo, 0, player.getDuration());
            player.release();
        }
    }

    public void updateDurations() {
        // Example: 5 photos at 2 s each give totalDuration = 4 * 2 = 8 s, tvDuration shows the
        // 8000 ms value, and seekPlayer's maximum becomes 4 * PROGRESS_PER_SECOND. A single photo
        // gives 0 for both.
        this.frameDurationMs = (this.secondsPerPhoto * 1000) / Constants.PROGRESS_PER_SECOND;
        this.seekPlayer.setMax((photoList.size() - 1) * Constants.PROGRESS_PER_SECOND);
        this.totalDuration = (photoList.size() - 1) * this.secondsPerPhoto;
        this.tvDuration.setText(TimeFormatter.format(this.totalDuration * 1000));
        this.tvProgress.setText(TimeFormatter.format(0));
    }

    public final void showMusicDialog() {
        // Builds a fresh, title-less dialog each time it is opened, stretched to the full width.
        Dialog dialogChooseMusic = new Dialog(this);
        dialogChooseMusic.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogChooseMusic.setContentView(R.layout.dialog_choose_music);
        dialogChooseMusic.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // These three bundled asset paths are what the adapter shows and what the confirm listener
        // receives.
        ArrayList<String> musicList = new ArrayList<>();
        musicList.add("music/movie.mp3");
        musicList.add("music/summer.mp3");
        musicList.add("music/travel.mp3");

        RecyclerView rvChooseMusic = dialogChooseMusic.findViewById(R.id.rvChooseMusic);
        this.musicAdapter = new MyMusicAdapter(this, musicList, new MusicSelectListener(this));
        rvChooseMusic.setLayoutManager(new GridLayoutManager(this, 1));
        rvChooseMusic.setAdapter(this.musicAdapter);
        // Restores the highlight from the last confirmed pick. -1 highlights nothing.
        this.musicAdapter.setSelectedPosition(this.selectedMusicIndex);

        dialogChooseMusic.findViewById(R.id.btnMusicPhone).setOnClickListener(new CreateVideoDismissListener(this,
                dialogChooseMusic));
        dialogChooseMusic.findViewById(R.id.btnConfirm).setOnClickListener(new ConfirmMusicListener(this,
                musicList, dialogChooseMusic));
        dialogChooseMusic.findViewById(R.id.btnCancel).setOnClickListener(new CancelMusicListener(this,
                dialogChooseMusic));
        dialogChooseMusic.show();
    }

    public final void openMusicActivity() {
        // The slideshow is paused, and the player stopped, before leaving for the device-music
        // picker.
        stopPreview();
        ActivityUtils.startActivity(MyMusicActivity.class);
    }

    /**
     * Rewinds to the first tick, then shows the loading dialog and starts playback after a fixed 2
     * s delay. A new Handler is made on each call, so an earlier delayed start is not cancelled by
     * a later call.
     */
    public final void restartPreview() {
        currentIndex = 0;
        seekPlayer.setProgress(currentIndex);
        Handler delayHandler = new Handler();
        if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
        delayHandler.postDelayed(new DelayedStartRunnable(this), 2000L);
    }

    public final void stopPreview() {
        // pausePlayback flips paused and resets the play controls. The shared music player is then
        // stopped separately.
        if (playbackController != null) {
            playbackController.pausePlayback();
            PlayerManager.getInstance(this).stop();
        }
    }

    public final void showSuccessDialog() {
        // The success dialog cannot be cancelled, so it closes only through its submit button.
        Dialog dialogSuccess = new Dialog(this);
        dialogSuccess.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogSuccess.setContentView(R.layout.dialog_successful);
        dialogSuccess.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogSuccess.setCancelable(false);
        dialogSuccess.findViewById(R.id.btnSubmit).setOnClickListener(new SuccessDialogListener(this, dialogSuccess));
        dialogSuccess.show();
    }

    /**
     * Only one ImageRenderTask is held at a time: an earlier one is cancelled before the
     * replacement starts. Passing true also shows the loading dialog first.
     */
    public final void startPreview(boolean visibleDialog) {
        if (visibleDialog) {
            if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
                this.loadingDialog.show();
            }
        }
        if (previewTask != null) {
            previewTask.cancel();
        }
        previewTask = new ImageRenderTask(this, this, visibleDialog);
        previewTask.start();
    }

    public BackgroundTask previewTask;

    /**
     * The three tab buttons fall through to showSection with their panel id. Every other case acts
     * and returns. Unknown ids do nothing.
     */
    public void onViewClicked(View v) {
        int layoutIdToShow;
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                return;
            case R.id.btnFrame:
                selectButton(R.id.btnFrame);
                highlightLabel(R.id.tvFrame);
                layoutIdToShow = R.id.layoutRvFrame;
                break;

            case R.id.btnPhotoEdit:
                stopPreview();
                Intent intent = new Intent(this, ArrangePhotoActivity.class);
                // The edit screen receives the current list along with a flag marking it as an
                // edit.
                intent.putExtra(editPhotoKey, this.photoList);
                intent.putExtra(isEditKey, true);
                startActivity(intent);
                return;
            case R.id.btnDone:
                stopPreview();
                showSaveDialog();
                return;
            case R.id.btnPlay:
            case R.id.layoutPreview:
                togglePlayback();
                return;
            case R.id.btnMusicEdit:
                showMusicDialog();
                // The music dialog is shown before the preview is stopped.
                stopPreview();
                return;
            case R.id.btnTime:
                selectButton(R.id.btnTime);
                highlightLabel(R.id.tvTime);
                layoutIdToShow = R.id.layoutTime;
                break;
            case R.id.btnTransport:
                selectButton(R.id.btnTransport);
                highlightLabel(R.id.tvTransport);
                layoutIdToShow = R.id.layoutRvTransport;
                break;
            default:
                return;
        }
        showSection(layoutIdToShow);
    }

    /**
     * The array passed in is the command built by renderVideo. It is handed to
     * FFmpegKit.executeWithArgumentsAsync with the render callbacks after the render layout is shown.
     */
    public void runRenderCommand(String[] command) {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        this.layoutRender.setVisibility(View.VISIBLE);
        this.session = FFmpegKit.executeWithArgumentsAsync(command, new RenderCompleteCallback(this),
                new RenderLogCallback(this), new RenderStatisticsCallback(this));
    }


    public void showSaveDialog() {
        // Resets quality on each open, so the 360p label and the stored quality match when the
        // dialog appears.
        quality = VideoQuality.QUALTITY_360;
        saveDialog = new Dialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_save, null);
        this.saveDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.saveDialog.setContentView(dialogView);
        // A transparent window background behind the custom layout.
        this.saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.saveDialog.setCancelable(true);
        this.tvResolution = dialogView.findViewById(R.id.tvResolution);
        this.tvResolution.setText(R.string._360p);
        EditText edtVideoName = dialogView.findViewById(R.id.edtVideoName);
        // The listener's view is the ivResolution icon itself, so the popup is anchored to that
        // icon.
        dialogView.findViewById(R.id.ivResolution).setOnClickListener(view ->
                showResolutionMenu(view.findViewById(R.id.ivResolution)));
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            quality = VideoQuality.QUALTITY_360;
            saveDialog.dismiss();
        });
        // Pre-fills a timestamped default name that the user can overwrite.
        edtVideoName.setText("Video_" + TimeStampUtils.getTimestamp());
        dialogView.findViewById(R.id.btnOk).setOnClickListener(view -> {
            // The typed text becomes the file name used by renderVideo to build outputPath.
            videoName = edtVideoName.getText().toString();
            // Starts an ImageRenderTask with the loading dialog visible, then closes the save
            // dialog.
            startPreview(true);
            this.saveDialog.dismiss();
        });
        this.saveDialog.show();
    }

    public final void showResolutionMenu(View view) {
        // Each menu item sets quality and the matching label together. Dismissing the menu without
        // a choice keeps the previous values.
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_resolution, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
            switch (item.getItemId()) {
                case R.id.resolution360:
                    quality = VideoQuality.QUALTITY_360;
                    this.tvResolution.setText(R.string._360p);
                    break;
                case R.id.resolution480:
                    quality = VideoQuality.QUALTITY_480;
                    this.tvResolution.setText(R.string._480p_sd);
                    break;
                case R.id.resolution720:
                    quality = VideoQuality.QUALTITY_720;
                    this.tvResolution.setText(R.string._720p_hd);
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    public VideoQuality quality = VideoQuality.QUALTITY_360;

    public final void runConcatCommand(String[] command) {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
        }
        // The session is kept in the same field as the render run. The MusicLoop callbacks receive
        // the concat result.
        this.session = FFmpegKit.executeWithArgumentsAsync(command,
                new MusicLoopCompleteCallback(this),
                new MusicLoopLogCallback(this),
                new MusicLoopStatisticsCallback(this));
    }

    public final void renderVideo() {
        try {
            // writeLine only appends, so the list file is emptied first.
            FileUtils.clean(WorkFiles.getListFilePath(this));
            for (int i = 0; i < photoPaths.size(); i++) {
                // Each photo becomes one line in the FFmpeg concat-list format, file 'path'.
                writeLine(String.format("file '%s'", photoPaths.get(i)));
            }

            FileUtils.clean(new File(WorkFiles.outputDirectory));

            // For a name such as Video_1, the result is the output directory plus /Video_1.mp4.
            // Any old file at that path is cleared next.
            outputPath = WorkFiles.outputDirectory + "/" + this.videoName + ".mp4";
            FileUtils.clean(outputPath);

            // Without music, the video is built from the photo list alone.
            if (currentMusic == null) {
                String[] cmd = FfmpegCommands.buildSpeedCommand(this.secondsPerPhoto,
                        WorkFiles.getListFilePath(this), this.photoPaths.size(),
                        this.outputPath);
                runRenderCommand(cmd);
            } else {
                // Track length is in ms while totalDuration is in seconds, hence the
                // multiplication by 1000. A zero-length track makes the division below throw, and
                // that exception is caught and logged by the catch at the end of this method.
                int musicDuration = currentMusic.getEnd() - currentMusic.getStart();
                boolean needConcatenate = musicDuration < totalDuration * 1000;

                if (needConcatenate) {
                    // Music is shorter than the video: repeat it enough times to cover the video
                    int loopCount = totalDuration * 1000 / musicDuration;
                    writeConcatFile(loopCount);
                    // The concat branch goes through runConcatCommand and the
                    // MusicLoop callbacks. The other branches go through
                    // runRenderCommand and the Render callbacks, which also hide the loading
                    // dialog and show layoutRender.
                    runConcatCommand(FfmpegCommands.buildConcatCopyCommand(
                            WorkFiles.getConcatFilePath(this), WorkFiles.getLoopedMusicPath(this)));
                } else {
                    // When the track is long enough, photos and music are merged in one run using
                    // the whole file's duration.
                    String[] cmd = FfmpegCommands.buildMergeCommand(false, secondsPerPhoto,
                            WorkFiles.getListFilePath(this), 0,
                            (int) currentMusic.getInfo().getDuration(),
                            currentMusic.getInfo().getPath(), outputPath);
                    runRenderCommand(cmd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(e.getMessage());
        }
    }

    /**
     * The loop runs through loopCount inclusive, so it writes loopCount + 1 lines. This covers the
     * remainder that integer division drops.
     */
    public final void writeConcatFile(int loopCount) {
        ArrayList<String> paths = new ArrayList<String>();
        for (int i = 0; i <= loopCount; i++) {
            paths.add(currentMusic.getInfo().getPath());
        }
        FileUtils.clean(WorkFiles.getConcatFilePath(this));
        PrintWriter writer = null;
        try {
            // PrintWriter creates or truncates the file. If it cannot be opened, the error is only
            // printed, and the concat list may be missing or empty.
            writer = new PrintWriter(WorkFiles.getConcatFilePath(this));
            for (int i = 0; i < paths.size(); i++) {
                writer.write("file '" + paths.get(i) + "'");
                writer.println();
            }
            writer.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the file handle is released even when writing fails.
            if (writer != null) writer.close();
        }
    }

    public final void writeLine(String line) {
        File listFilePath = new File(WorkFiles.getListFilePath(this));
        // The file is created when absent. A failure is printed, and the FileWriter below then
        // tries again.
        if (!listFilePath.exists()) try {
            listFilePath.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedWriter writer = null;
        try {
            // Opened in append mode and closed after each line, so every call adds exactly one
            // line. An IOException loses that line, and the writer is not closed on that path.
            writer = new BufferedWriter(new FileWriter(listFilePath, true));
            writer.append(line);
            writer.newLine();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void startRenderThread() {
        // RenderRunnable runs on a new plain thread, off the main thread.
        new Thread(new RenderRunnable(this)).start();
    }

    public void showDiscardDialog() {
        // Offers three choices: OK, discard and cancel, each with its own listener class.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.messenger_dialog_confirm);
        builder.setPositiveButton(R.string.ok, new ConfirmSaveListener(this));
        builder.setNeutralButton(R.string.discard, new DiscardChangesListener(this));
        builder.setNegativeButton(R.string.cancel, new CancelSaveListener(this));
        builder.create().show();
    }

    public final void openFinalActivity() {
        Intent intent = new Intent(getApplicationContext(), FinalActivity.class);
        // FinalActivity receives the output file path under MyStudioActivity's share key.
        intent.putExtra(MyStudioActivity.shareKeyName, outputPath);
        startActivity(intent);
        finish();
        // The FINISH_ACTIVITY event is posted after this activity finishes, and the render thread
        // is started last.
        EventBus.getDefault().post(new BusEvent("FINISH_ACTIVITY", true));
        startRenderThread();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_video;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the render layout is visible. Otherwise it opens the discard
        // dialog and does not call super, so back never closes the screen directly.
        if (layoutRender.getVisibility() != View.VISIBLE) {
            showDiscardDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the relative path "temp" and then closes any dialogs and the preview task still
        // alive.
        FileUtils.clean("temp");
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (previewTask != null) {
            previewTask.cancel();
        }
        if (renderDialog != null && renderDialog.isShowing()) {
            renderDialog.dismiss();
        }
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    @Override
    public void onMessageEvent(BusEvent event) {
        super.onMessageEvent(event);
        // Sets the chosen track and clears the bundled-track highlight. musicAdapter is created
        // only in showMusicDialog, so this branch relies on that dialog having been opened.
        if (event.type.equals("UPDATE_MUSIC")) {
            this.currentMusic = (MusicTrack) event.data;
            LogUtils.d(this.currentMusic.getInfo().getPath());
            this.selectedMusicIndex = -1;
            this.musicAdapter.setSelectedPosition(this.selectedMusicIndex);
        } else if (event.type.equals("UPDATE_LISTPHOTO_MAIN")) {
            // An unchecked cast of the event payload. Durations are recomputed before the preview
            // restarts, so the seek bar's maximum matches the new list.
            this.photoList = (ArrayList<MediaItem>) event.data;
            updateDurations();
            startPreview(false);
        } else if (event.type.equals("DOWNLOAD_SUCCESS")) {
            // Starts a new preview task and then also schedules the delayed restart from index 0.
            startPreview(false);
            restartPreview();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the preview on return, except while the loading dialog is up or a render is in
        // progress.
        if ((this.loadingDialog == null || !this.loadingDialog.isShowing()) && this.layoutRender.getVisibility() != View.VISIBLE) {
            restartPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses the slides and stops the shared music player.
        stopPreview();
    }

    /**
     * Synchronized so that overlapping ticks cannot change currentIndex at the same time. Once the
     * index reaches the seek maximum, playback is stopped and the index is reset to 0.
     */
    public final synchronized void advancePreview() {
        try {
            if (this.currentIndex >= this.seekPlayer.getMax()) {
                this.currentIndex = 0;
                this.playbackController.stopPlayback();
                PlayerManager.getInstance(this).stop();
                return;
            }
            // The secondary progress is set to the number of paths. A photo is loaded only while
            // the primary progress is below that count.
            this.seekPlayer.setSecondaryProgress(this.photoPaths.size());
            if (this.seekPlayer.getProgress() < this.seekPlayer.getSecondaryProgress()) {
                // Wraps the index into range, so with 3 paths, index 3 becomes 0.
                this.currentIndex %= this.photoPaths.size();
                RequestBuilder<Bitmap> requestBuilder =
                        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                requestBuilder.load(photoPaths.get(currentIndex));
                RequestOptions requestOptions = new RequestOptions().override(1000, 1000);
                requestBuilder.apply(requestOptions).listener(new ImageLoadListener(this)).submit();
                this.currentIndex++;
                this.seekPlayer.setProgress(this.currentIndex);
                // Elapsed time shown is ticks times the tick length. For example, 4 ticks of 200
                // ms show 800 ms. Any exception in this method is dropped, so run() still reposts
                // the next tick.
                int newPosition = this.currentIndex * this.frameDurationMs;
                this.tvProgress.setText(TimeFormatter.format(newPosition));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Self-rescheduling runnable that calls advancePreview every frameDurationMs while paused is
     * false. pausePlayback only stops the next repost, so a tick that is already queued still runs
     * once, unless startPlayback drops it first.
     */
    class PlaybackController implements Runnable {
        /**
         * Starts paused, so nothing ticks until startPlayback is called.
         */
        public boolean paused = true;
        public ArrayList<String> photoPaths = new ArrayList<>();

        public void pausePlayback() {
            this.paused = true;
            pausePreview();
        }

        public void startPlayback() {
            // Clears paused before posting, so run() keeps rescheduling itself.
            this.paused = false;
            playPreview();
            // Posts the first tick, in place of any still queued. Each later tick is posted by
            // run() itself.
            handler.removeCallbacks(playbackController);
            handler.postDelayed(playbackController, frameDurationMs);
        }

        public void stopPlayback() {
            // Does nothing before the views are bound.
            if (seekPlayer == null) return;
            pausePlayback();
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            // Keeps the seek bar on currentIndex, which advancePreview has just set to 0, and
            // resets the time label to zero.
            seekPlayer.setProgress(currentIndex);
            tvProgress.setText(TimeFormatter.format(0));
        }

        @Override
        public void run() {
            // The tick always runs once, and the next one is queued only while not paused.
            advancePreview();
            if (!paused) {
                handler.postDelayed(playbackController, frameDurationMs);
            }
        }
    }


    /**
     * Marks only the matching tab as selected. An id that is not in buttonIds leaves all three
     * unselected.
     */
    public final void selectButton(int buttonId) {
        for (int i = 0; i < buttonIds.length; i++) {
            if (buttonId == buttonIds[i]) {
                findViewById(buttonId).setSelected(true);
            } else {
                findViewById(buttonIds[i]).setSelected(false);
            }

        }
    }

    public final void highlightLabel(int labelId) {
        for (int i = 0; i < textIds.length; i++) {
            // Bolds the matching label and sets the other two back to normal weight.
            if (labelId == textIds[i]) {
                ((TextView) findViewById(labelId)).setTypeface(null, Typeface.BOLD);
            } else {
                ((TextView) findViewById(textIds[i])).setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /**
     * Shows the requested panel, changing it only when it was GONE, and hides the other two. An id
     * that is not in layoutIds hides all three.
     */
    public final void showSection(int sectionId) {
        int i = 0;
        while (i < this.layoutIds.length) {
            if (this.layoutIds[i] == sectionId) {
                if (findViewById(sectionId).getVisibility() == View.GONE) {
                    findViewById(sectionId).setVisibility(View.VISIBLE);
                }
            } else {
                findViewById(this.layoutIds[i]).setVisibility(View.GONE);
            }
            i++;
        }
    }

    // Accessors for ImageRenderTask and CreateVideoDismissListener.
    public static ArrayList<MediaItem> getPhotoList(CreateVideoActivity activity) {
        return activity.photoList;
    }

    public static VideoQuality getQuality(CreateVideoActivity activity) {
        return activity.quality;
    }

    public static TransitionType getTransitionType(CreateVideoActivity activity) {
        return activity.transitionType;
    }

    public static ArrayList<String> getOverlayPaths(CreateVideoActivity activity) {
        return activity.overlayPaths;
    }

    public static FrameItem getSelectedFrame(CreateVideoActivity activity) {
        return activity.selectedFrame;
    }

    public static String getOutputPath(CreateVideoActivity activity) {
        return activity.outputPath;
    }

    public static Dialog getLoadingDialog(CreateVideoActivity activity) {
        return activity.loadingDialog;
    }

    public static void renderVideoOf(CreateVideoActivity activity) {
        // Static entry points that call the instance methods for code that holds only the activity
        // reference.
        activity.renderVideo();
    }

    public static void advancePreviewOf(CreateVideoActivity activity) {
        activity.advancePreview();
    }

    public static void openMusicActivityOf(CreateVideoActivity activity) {
        activity.openMusicActivity();
    }
}
