/*
 * Robolectric tests drive CreateVideoActivity with generated photos through preview playback, the
 * transition, time and frame tabs, photo editing, the back dialog and saving with or without
 * music. Each test calls launch, which fills the controller and activity fields that close later
 * tears down. Rendering and playback run on app worker threads and on delayed main-looper posts,
 * so every wait goes through waitUntil, which advances the paused main looper and sleeps in real
 * time. Saved videos and music are checked by running ffprobe and ffmpeg as external processes, so
 * both must be on the PATH.
 */
package com.image.photoslideshow.photovideomaker.activities.createvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.FinalActivity;
import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import unnamed.BusEvent;
import unnamed.Constants;
import unnamed.WorkFiles;
import unnamed.MediaItem;
import unnamed.MusicFileInfo;
import unnamed.MusicTrack;
import unnamed.TransitionType;

@RunWith(RobolectricTestRunner.class)
public class CreateVideoActivityTest {
    /**
     * Photo i is filled with COLORS[i], so photos(count) throws ArrayIndexOutOfBoundsException for
     * a count above 4.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    /**
     * Four photos make three adjacent pairs, and each pair renders FRAME_COUNT frames; the
     * three-photo test expects 2 * FRAME_COUNT on the same rule.
     */
    static final int FRAMES = 3 * Constants.FRAME_COUNT;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set only by launch; close checks controller for null so that a test that never launched
     * still tears down.
     */
    ActivityController<CreateVideoActivity> controller;
    CreateVideoActivity activity;

    /**
     * EventBus subscriber that remembers whether any RELOAD_MYSTUDIO event arrived; the field is
     * volatile because the event may be posted on a worker thread while the test thread polls it.
     */
    public static class Reload {
        public volatile boolean posted;

        @Subscribe
        public void on(BusEvent event) {
            // OR-assignment keeps the flag true once it is seen, so later events of other types
            // cannot clear it.
            posted |= event.type.equals("RELOAD_MYSTUDIO");
        }
    }

    /** 160x90 photos of one colour each. */
    ArrayList<MediaItem> photos(int count) throws Exception {
        ArrayList<MediaItem> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each bitmap is one flat colour, so any pixel of a rendered frame shows which photo
            // it came from.
            Bitmap bitmap = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            // Files come from the TemporaryFolder rule and are deleted after each test.
            File file = tmp.newFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90 shifts the colours slightly, so later checks compare with
                // near() rather than ==.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Item ids start at 1, not 0.
            MediaItem item = new MediaItem(i + 1);
            item.setPath(file.getPath());
            photos.add(item);
        }
        return photos;
    }

    /** Opens the screen on 4 photos and waits until the preview plays. */
    void launch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateVideoActivity.class);
        intent.putParcelableArrayListExtra("listPhoto", photos(4));
        // setup() takes the activity through create, start and resume, which starts the preview
        // render.
        controller = Robolectric.buildActivity(CreateVideoActivity.class, intent).setup();
        activity = controller.get();
        // Both conditions are needed: the full frame list must exist and playback must have
        // started.
        waitUntil(() -> activity.photoPaths.size() == FRAMES && activity.isPlaying);
    }

    @After
    public void close() {
        // Skipped when the activity is already destroyed, so the lifecycle is not driven a second
        // time.
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
    }

    /** Lets the main looper (and its clock) run until the app's workers reach the state. */
    static void waitUntil(BooleanSupplier state) throws InterruptedException {
        // A 90 s real-time deadline, because the renderers run on real threads that do not follow
        // the looper's simulated clock.
        long end = System.currentTimeMillis() + 90000;
        while (!state.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round advances simulated time by 40 ms so delayed playback ticks fire, then
            // sleeps 5 ms of real time to let worker threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(5);
        }
    }

    static void click(View view) {
        // Idling first runs pending posts so the view is up to date; idling afterwards runs
        // whatever the click posted, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // A row's holder exists only after the RecyclerView has laid it out, which can take
        // several looper rounds.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean near(int color, int expected) {
        // Sums the absolute per-channel differences and accepts under 100; for example JPEG red
        // (250, 3, 0) against RED gives 5 + 3 + 0 = 8.
        return Math.abs(Color.red(color) - Color.red(expected)) + Math.abs(Color.green(color) - Color.green(expected))
                + Math.abs(Color.blue(color) - Color.blue(expected)) < 100;
    }

    /** Time tab: lets go of the bubble seek bar (range 1..10) at the given seconds. */
    void setSeconds(int seconds) throws InterruptedException {
        click(activity.findViewById(R.id.btnTime));
        waitUntil(() -> activity.seekBarTime.getWidth() > 0);
        // The thumb radius is taken as a third of the bar's height, so the track runs from r to
        // width minus r.
        float r = activity.seekBarTime.getHeight() / 3f;
        // Maps 1..10 linearly onto the track; with width 300 and height 30, r is 10 and 3 seconds
        // gives 10 + 2/9 * 280 ≈ 72.2.
        float x = r + (seconds - 1) / 9f * (activity.seekBarTime.getWidth() - 2 * r);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point act as a release on that value, after which the activity
        // re-renders and playback restarts.
        activity.seekBarTime.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        activity.seekBarTime.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
        waitUntil(() -> activity.isPlaying);
    }

    Dialog musicDialog() {
        click(activity.findViewById(R.id.btnMusicEdit));
        // The dialog that clicking the music button shows is the latest one.
        return ShadowDialog.getLatestDialog();
    }

    /** Done, then OK in the save dialog (after trying 720p and going back to 360p); waits for success. */
    Dialog save() throws InterruptedException {
        click(activity.findViewById(R.id.btnDone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView resolution = dialog.findViewById(R.id.tvResolution);
        assertTrue(((EditText) dialog.findViewById(R.id.edtVideoName)).getText().toString().startsWith("Video_"));
        // Picks 720p and then 360p, so the label must follow the last choice and not the first.
        for (int id : new int[]{R.id.resolution720, R.id.resolution360}) {
            click(dialog.findViewById(R.id.ivResolution));
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // Calls the popup's item listener directly with the chosen menu item instead of
            // tapping a shown menu.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
        }
        assertEquals("360p", resolution.getText().toString());
        click(dialog.findViewById(R.id.btnOk));
        // The success dialog is recognised by its btnSubmit view; once it shows, the render
        // overlay must be hidden.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        assertEquals(View.GONE, activity.layoutRender.getVisibility());
        return ShadowDialog.getLatestDialog();
    }

    static String run(String... command) throws Exception {
        // Merging stderr into stdout puts the tool's errors into the assertion message, and
        // reading all output before waitFor stops the process from blocking on a full pipe.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // A non-zero exit fails the test and shows the process output as the message.
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    static double duration(String file) throws Exception {
        // csv=p=0 prints the bare number of seconds, so trim() leaves a parseable double.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file).trim());
    }

    /** 4 photos at 1 s a photo: a 3 s video at 640x360, with audio when music was chosen. */
    void assertVideo(boolean audio) throws Exception {
        // Prints one line per stream; an audio stream has no width or height, so its line is just
        // "audio".
        String streams = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0", activity.outputPath);
        assertEquals(audio ? "video,640,360\naudio\n" : "video,640,360\n", streams);
        // Allows 0.15 s of drift around 3 s.
        assertEquals(3.0, duration(activity.outputPath), 0.15);
    }

    @Test
    public void previewRendersPairFramesAndPlaysThem() throws Exception {
        launch();
        // The seek bar counts rendered frames, and the label shows six seconds for three pairs.
        assertEquals(FRAMES, activity.seekPlayer.getMax());
        assertEquals("00:06", activity.tvDuration.getText().toString());
        // Waits until playback has passed frame 10 and a frame is on screen before checking that
        // the seek bar follows the index.
        waitUntil(() -> activity.currentIndex >= 10 && activity.imagePreview.getDrawable() != null);
        assertEquals(activity.currentIndex, activity.seekPlayer.getProgress());
        assertEquals(View.GONE, activity.ivBtnPreview.getVisibility());
        // While playing, the play button pauses and shows the preview button again.
        click(activity.findViewById(R.id.btnPlay));
        assertTrue(!activity.isPlaying && activity.ivBtnPreview.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // a queued tick still runs once
        int index = activity.currentIndex;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the single late tick, a further simulated second must not move the index.
        assertEquals(index, activity.currentIndex);
    }

    @Test
    public void transitionTabRendersAgainWithTheChosenType() throws Exception {
        launch();
        // The old list is kept so its replacement can be detected by identity below.
        ArrayList<String> before = activity.photoPaths;
        // RANDOM_THEME starts with a wipe from the left: half way, the centre is still the first photo
        assertTrue(near(BitmapFactory.decodeFile(before.get(12)).getPixel(320, 180), Color.RED));
        // Transition rows follow TransitionType's ordinal order, so the ordinal gives the adapter
        // position.
        click(row(activity.rvTransport, TransitionType.CIRCLE.ordinal()));
        assertEquals(TransitionType.CIRCLE, activity.transitionType);
        // The != compares references, so it waits for a new list object and not merely for
        // matching contents.
        waitUntil(() -> activity.photoPaths != before && activity.photoPaths.size() == FRAMES && activity.isPlaying);
        Bitmap frame = BitmapFactory.decodeFile(activity.photoPaths.get(12));
        // With CIRCLE at the same frame, the centre already shows the second photo (green) while
        // the corner still shows the first (red).
        assertTrue(near(frame.getPixel(320, 180), Color.GREEN) && near(frame.getPixel(4, 4), Color.RED));
    }

    @Test
    public void timeTabSetsSecondsPerPhotoAndDurations() throws Exception {
        launch();
        // Choosing seconds switches to the time layout and hides the transition list.
        setSeconds(3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutTime).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutRvTransport).getVisibility());
        // Three seconds a photo gives 120 ms a frame, while the frame count, and so the seek bar
        // maximum, stays FRAMES.
        assertEquals(Arrays.asList(3, 120, FRAMES), Arrays.asList(activity.secondsPerPhoto, activity.frameDurationMs, activity.seekPlayer.getMax()));
        // Three pairs at 3 s each give 00:09.
        assertEquals("00:09", activity.tvDuration.getText().toString());
    }

    @Test
    public void editPhotosOpensArrangeAndTheNewListRendersAgain() throws Exception {
        launch();
        click(activity.btnPhotoEdit);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArrangePhotoActivity.class.getName(), next.getComponent().getClassName());
        // The arrange screen is opened in edit mode through the isEditKey extra.
        assertTrue(next.getBooleanExtra(CreateVideoActivity.isEditKey, false));
        // Stands in for the arrange screen sending back three photos over the bus.
        EventBus.getDefault().post(new BusEvent("UPDATE_LISTPHOTO_MAIN", photos(3)));
        // Three photos give two pairs; the wait also needs secondary progress to be set on the
        // seek bar.
        waitUntil(() -> activity.photoPaths.size() == 2 * Constants.FRAME_COUNT && activity.seekPlayer.getSecondaryProgress() > 0);
        assertEquals(2 * Constants.FRAME_COUNT, activity.seekPlayer.getMax());
        // Two pairs at the default seconds per photo give 00:04.
        assertEquals("00:04", activity.tvDuration.getText().toString());
    }

    @Test
    public void backShowsTheDiscardDialog() throws Exception {
        launch();
        click(activity.findViewById(R.id.btnBack));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses; the activity keeps running.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(!dialog.isShowing() && !activity.isFinishing());
        click(activity.findViewById(R.id.btnBack));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Discard", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // The neutral Discard button finishes the activity.
        click(dialog.getButton(AlertDialog.BUTTON_NEUTRAL));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWithoutMusicDrawsTheFrameAndOpensFinal() throws Exception {
        launch();
        click(activity.findViewById(R.id.btnFrame));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutRvFrame).getVisibility());
        // Row 2 selects the frame with id 2 and puts its image on the overlay view.
        click(row(activity.rvFrame, 2));
        assertTrue(activity.selectedFrame.getFrameId() == 2 && activity.imageFrame.getDrawable() != null);
        // One second per photo matches the 3 s video that assertVideo expects.
        setSeconds(1);
        Reload reload = new Reload();
        // Registered before saving, because the reload event is posted when the success dialog is
        // submitted.
        EventBus.getDefault().register(reload);
        Dialog success = save();
        assertTrue(activity.outputPath.startsWith(WorkFiles.outputDirectory + "/Video_"));
        assertVideo(false);
        // the frame's amber border is in the video's pictures
        File still = new File(tmp.getRoot(), "still.png");
        // Extracts the one picture at 1.5 s, in the middle of the video, as a PNG.
        run("ffmpeg", "-v", "error", "-ss", "1.5", "-i", activity.outputPath, "-frames:v", "1", still.getPath());
        // x = 5 at half height lies inside the frame's border, which must be near amber
        // 0xFFFFC107.
        assertTrue(near(BitmapFactory.decodeFile(still.getPath()).getPixel(5, 180), 0xFFFFC107));

        click(success.findViewById(R.id.btnSubmit));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.outputPath, next.getStringExtra(MyStudioActivity.shareKeyName));
        // Submitting opens FinalActivity with the output path, finishes this screen, posts the
        // reload event and hands the file to the media scanner.
        assertTrue(activity.isFinishing());
        waitUntil(() -> reload.posted);
        EventBus.getDefault().unregister(reload);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(activity.outputPath));
    }

    @Test
    public void saveWithLongerBundledMusicMergesIt() throws Exception {
        // the device's decoder reports the bundled tone's 4 s for the music file
        File music = new File(WorkFiles.getMusicFilePath(RuntimeEnvironment.getApplication()));
        // The empty file must not exist yet; it is created so a data source for that path can be
        // registered before launch.
        assertTrue(music.createNewFile());
        // The media player shadow reports 4000 ms for that data source, which is the duration the
        // activity reads after confirming.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), UriUtils.file2Uri(music)),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        launch();
        Dialog dialog = musicDialog();
        RecyclerView list = dialog.findViewById(R.id.rvChooseMusic);
        // The chooser lists three entries, and row 1 is the bundled "summer" track.
        assertEquals(3, list.getAdapter().getItemCount());
        click(row(list, 1));
        assertEquals("summer", ((TextView) row(list, 1).findViewById(R.id.tvNameMusic)).getText().toString());
        click(dialog.findViewById(R.id.btnConfirm));
        assertTrue(!dialog.isShowing() && activity.currentMusic.getInfo().getDuration() == 4000);
        // Confirming copies the asset's bytes into the music file, replacing the empty file.
        try (InputStream asset = activity.getAssets().open("music/summer.mp3")) {
            assertTrue(Arrays.equals(asset.readAllBytes(), Files.readAllBytes(music.toPath())));
        }
        // cancelling a second visit keeps the choice
        dialog = musicDialog();
        click(dialog.findViewById(R.id.btnCancel));
        assertTrue(!dialog.isShowing() && activity.selectedMusicIndex == 1);

        // The 4 s track is longer than the 3 s video, so it is merged as it is.
        setSeconds(1);
        save();
        assertVideo(true);
    }

    @Test
    public void saveWithShorterMusicFromPhoneLoopsIt() throws Exception {
        launch();
        // The phone button opens MyMusicActivity, whose result is then posted over the bus here.
        click(musicDialog().findViewById(R.id.btnMusicPhone));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyMusicActivity.class.getName(), next.getComponent().getClassName());
        // My Music hands back a 1 s clip
        File tone = new File(tmp.getRoot(), "tone.mp3");
        // ffmpeg makes a one-second two-channel sine tone.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=1", "-ac", "2", tone.getPath());
        MusicTrack clip = new MusicTrack(new MusicFileInfo(tone.getPath(), 1000), 0, 1000);
        EventBus.getDefault().post(new BusEvent("UPDATE_MUSIC", clip));
        // The UPDATE_MUSIC event sets the very same MusicTrack instance as the current music.
        assertEquals(clip, activity.currentMusic);

        setSeconds(1);
        save();
        assertVideo(true);
        // 3 s of video / 1 s of music = 3 copies, plus one: the looped music lasts 4 s
        assertEquals(4.0, duration(WorkFiles.getLoopedMusicPath(activity)), 0.3);
    }
}
