/*
 * Drives the music picker screen under Robolectric against real audio files. setUp copies the
 * tones into a fresh folder for each test and serves that folder through a media-store content
 * provider. It also registers each copy's probed duration with the shadow media player, then
 * starts the activity and subscribes this test to the event bus. Tests act through helpers that
 * click or touch views and then drain the main looper. They check the shared player, the labels
 * and icons, the bus event caught by onEvent, the trimmed output file and the started intents, and
 * tearDown unregisters and destroys the activity after each test.
 */
package com.image.photoslideshow.photovideomaker.activities.selectmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.MyApplication;
import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.customview.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;

import unnamed.BusEvent;
import unnamed.MediaStoreProvider;
import unnamed.MusicTrack;
import unnamed.PlayerManager;

@RunWith(RobolectricTestRunner.class)
public class MyMusicActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    ActivityController<MyMusicActivity> controller;
    MyMusicActivity activity;
    /**
     * Last UPDATE_MUSIC event seen on the bus. It stays null until the activity posts one, which
     * is how the trim test knows the background work has finished.
     */
    BusEvent update;

    @Subscribe
    public void onEvent(BusEvent event) {
        // Filters by type, so other bus events posted while this test is registered do not
        // overwrite update.
        if (event.type.equals("UPDATE_MUSIC")) update = event;
    }

    // Short sines made once with ffmpeg; each test copies them into its own folder.
    static File sources;

    @Before
    public void setUp() throws Exception {
        // Generation runs only while the static field is still null, so later tests reuse the same
        // directory. Each entry is name:seconds; for example "a.mp3:3" gives a 3-second tone in
        // a.mp3.
        if (sources == null) {
            sources = java.nio.file.Files.createTempDirectory("tones").toFile();
            for (String name : new String[]{"a.mp3:3", "b.mp3:2", "c.mp3:2", "d.wav:1"}) {
                // lavfi with sine=d=N synthesises an N-second tone, and -y overwrites any old
                // file. waitFor blocks until ffmpeg exits, so the file is complete before anything
                // copies it.
                new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=" + name.split(":")[1],
                        "-q:a", "9", new File(sources, name.split(":")[0]).getPath()).inheritIO().start().waitFor();
            }
        }
        // A fresh folder per test means that deleting a copy, as failedTrimShowsToastAndStays
        // does, leaves the shared tones untouched.
        File folder = tmp.newFolder("music");
        for (String name : new String[]{"a.mp3", "b.mp3", "c.mp3", "d.wav"}) {
            copy(name, new File(folder, name));
        }
        // Registered before the activity is built, because the list that
        // listsLocalMp3AndTapPlaysFromRangeStart checks right after setup already comes from this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreProvider(folder));
        controller = Robolectric.buildActivity(MyMusicActivity.class).setup();
        activity = controller.get();
        // setup() runs create through resume, and idling then runs anything the activity posted to
        // the main looper during startup, before any assertion.
        idle();
        // Registered only after startup, so update can only catch events caused by the test's own
        // actions.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Walks the activity through pause, stop and destroy, so each test ends with its screen
        // torn down before the next one builds its own.
        controller.pause().stop().destroy();
    }

    // The device's player knows the file's duration.
    static File copy(String name, File file) throws Exception {
        // Files.copy does not replace by default, so this fails if the target already exists.
        java.nio.file.Files.copy(new File(sources, name).toPath(), file.toPath());
        // MediaInfo carries the duration in milliseconds and a preparation delay of zero, which
        // the shadow player reports instead of decoding the file.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo((int) probe(file), 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()), info);
        return file;
    }

    /**
     * Asks ffprobe for the container duration as bare seconds text (csv=p=0) and converts it to
     * whole milliseconds, truncating; a reading of 3.0 becomes 3000.
     */
    static long probe(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                file.getPath()).start();
        return (long) (Double.parseDouble(new BufferedReader(new InputStreamReader(p.getInputStream())).readLine()) * 1000);
    }

    static void idle() {
        // Runs every task that is due now on the paused main looper, including work posted by
        // click handlers; it does not advance the clock, so delayed tasks wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Rows exist as view holders only after the list is measured and laid out. Laying it out at
     * 480×800 binds the visible rows, so the lookup by adapter position can find the one to click.
     */
    void tapRow(int position) {
        RecyclerView list = activity.localMusicFragment.rvLocalMusic;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    String name(int position) {
        return ((TextView) activity.localMusicFragment.rvLocalMusic.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tvNameMusic)).getText().toString();
    }

    int icon() {
        // Identifies the play button image by the resource id Robolectric records when the
        // drawable is created.
        return shadowOf(activity.btnPlay.getDrawable()).getCreatedFromResId();
    }

    boolean playing() {
        // Reads the player held by PlayerManager, so its state reflects whatever the activity did
        // to it.
        return PlayerManager.getInstance(activity).getPlayer().isPlaying();
    }

    @Test
    public void listsLocalMp3AndTapPlaysFromRangeStart() {
        // Four files are served, but only the three mp3 tones are expected in the list, so d.wav
        // is left out.
        assertEquals(3, activity.localMusicFragment.adapter.getItemCount());
        tapRow(1);
        assertEquals("b", name(1));
        assertEquals(View.VISIBLE, activity.layoutPlayMusic.getVisibility());
        assertEquals("b", activity.tvNameMusic.getText().toString());
        assertTrue(playing());
        // The range starts at 0 by default, so playback is expected to begin at the very start of
        // the track.
        assertEquals(0, PlayerManager.getInstance(activity).getPlayer().getCurrentPosition());
        assertEquals(R.drawable.ic_pause_music, icon());
    }

    @Test
    public void playPausesAndResumes() {
        tapRow(0);
        // The same button toggles pause and resume, and the icon flips between the pause and play
        // images each time.
        click(activity.findViewById(R.id.btnPlay));
        assertFalse(playing());
        assertEquals(R.drawable.ic_play_music, icon());
        click(activity.findViewById(R.id.btnPlay));
        assertTrue(playing());
        assertEquals(R.drawable.ic_pause_music, icon());
    }

    @Test
    public void nextAndPreviousWrapAround() {
        // Starting from row 2, the last of three, next wraps round to a and previous wraps back to
        // c.
        tapRow(2);
        click(activity.findViewById(R.id.btnNext));
        assertEquals("a", activity.tvNameMusic.getText().toString());
        click(activity.findViewById(R.id.btnPrevious));
        assertEquals("c", activity.tvNameMusic.getText().toString());
        assertTrue(playing());
    }

    @Test
    public void rangeLabelsShowAndPlaybackStopsAtRangeEnd() {
        tapRow(0);
        CrystalRangeSeekbar bar = activity.rangeSeekbar;
        // Before any drag, tvMax shows the full 3-second length of a.mp3 in mm:ss form.
        assertEquals("00:03", activity.tvMax.getText().toString());
        // The first drag moves the left thumb from 0 to 1000 ms, and the second moves the right
        // thumb from the track end to 2000 ms, giving a 1–2 s range labelled 00:01 and 00:02.
        drag(bar, bar.toX(0), bar.toX(1000));
        drag(bar, bar.toX(activity.currentMusic.getDuration()), bar.toX(2000));
        assertEquals("00:01", activity.tvMin.getText().toString());
        assertEquals("00:02", activity.tvMax.getText().toString());
        assertTrue(playing());
        // Advancing the looper clock by 1600 ms runs the delayed tasks due in that time. The
        // player must stop between 2000 and 2600 ms, which places the stop at the range end rather
        // than the 3000 ms track end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(playing());
        int position = PlayerManager.getInstance(activity).getPlayer().getCurrentPosition();
        assertTrue(position >= 2000 && position < 2600);
        assertEquals(R.drawable.ic_play_music, icon());
    }

    /**
     * Sends a down, one midway move and an up at the view's vertical centre, 10 ms apart, all
     * sharing the downTime t; the x values are bar pixel positions the tests get from toX.
     */
    static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void selectWholeTrackCopiesItAndCloses() {
        tapRow(0);
        click(activity.findViewById(R.id.btnSelect));
        // Selecting the whole range is expected to copy the file byte for byte to the
        // application's temp audio path. The posted track points at that copy and ends at the full
        // duration.
        File temp = new File(MyApplication.getInstance().getAudioTempPath());
        assertEquals(new File(activity.currentMusic.getPath()).length(), temp.length());
        MusicTrack clip = (MusicTrack) update.data;
        assertEquals(temp.getPath(), clip.getInfo().getPath());
        assertEquals(activity.currentMusic.getDuration(), clip.getEnd());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectShorterRangeTrimsWithFfmpeg() throws Exception {
        tapRow(0);
        // Sets a 1–2 s range directly rather than by dragging. Because this is shorter than the
        // track, select is expected to trim in the background while a progress dialog shows.
        activity.rangeSeekbar.setMinStartValue(1000).setMaxStartValue(2000).apply();
        click(activity.findViewById(R.id.btnSelect));
        assertTrue(activity.progressDialog.isShowing());
        waitFor(() -> update != null);
        MusicTrack clip = (MusicTrack) update.data;
        // The trimmed clip is expected to run from 0 to 1000 ms. probe then measures the real
        // output file and accepts it within 60 ms of that length.
        assertEquals(0, clip.getStart());
        assertEquals(1000, clip.getEnd());
        assertEquals(1000, probe(new File(clip.getInfo().getPath())), 60);
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedTrimShowsToastAndStays() throws Exception {
        tapRow(0);
        activity.rangeSeekbar.setMinStartValue(1000).setMaxStartValue(2000).apply();
        // Deleting the source makes the trim fail. The screen must then show the cut-failed toast,
        // hide the dialog and stay open.
        new File(activity.currentMusic.getPath()).delete();
        click(activity.findViewById(R.id.btnSelect));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.music_toast_cut_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * Polls every 50 ms for at most 400 rounds, about 20 seconds, idling the main looper each time
     * so results posted from other threads get delivered. On timeout it returns silently and
     * leaves the caller's assertions to fail.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void openFolderPlaysThePickedFile() throws Exception {
        // picked.mp3 lies outside the music folder, so it can reach the screen only through the
        // result of the get-content request.
        File picked = copy("b.mp3", new File(tmp.newFolder("download"), "picked.mp3"));
        click(activity.findViewById(R.id.btnOpenFolder));
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("audio/mpeg", request.getType());
        // Answers the request the activity started with a file URI, as a system picker would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        assertEquals("picked.mp3", activity.tvNameMusic.getText().toString());
        assertEquals(picked.getPath(), activity.currentMusic.getPath());
        assertTrue(playing());

        // A file the player cannot open is reported and the track keeps playing.
        File broken = new File(tmp.getRoot(), "broken.mp3");
        // Three bytes with no MediaInfo registered, so the shadow player cannot open it. The
        // earlier track must stay current.
        java.nio.file.Files.write(broken.toPath(), new byte[] {1, 2, 3});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        idle();
        assertEquals(activity.getString(R.string.music_toast_play_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(picked.getPath(), activity.currentMusic.getPath());
    }

    @Test
    public void folderBrowserPlaysAFile() throws Exception {
        // Created under external storage, outside the folder the provider serves, so the file can
        // only be reached through the folder browser.
        File dir = new File(Environment.getExternalStorageDirectory(), "Tones");
        dir.mkdirs();
        copy("b.mp3", new File(dir, "bell.mp3"));
        click(activity.localMusicFragment.tvFolder);
        // Searches the listing for Tones instead of assuming its row, since other entries under
        // external storage may come before it.
        int row = 0;
        while (!activity.localMusicFragment.adapter.getItem(row).getName().equals("Tones")) row++;
        tapRow(row);
        assertEquals("bell.mp3", name(0));
        tapRow(0);
        assertEquals("bell.mp3", activity.tvNameMusic.getText().toString());
        assertTrue(playing());
        // A track opened from the browser is not one of the list rows, and the activity is
        // expected to record that as currentIndex -1.
        assertEquals(-1, activity.currentIndex);
    }

    @Test
    public void tabsSwitchTheirLook() {
        // The online tab starts selected. Clicking the local tab swaps the selected state and
        // background resources and turns the local tab's text white.
        assertEquals(R.drawable.bg_online_music_selected,
                shadowOf(activity.btnOnlineMusic.getBackground()).getCreatedFromResId());
        click(activity.btnLocalMusic);
        assertTrue(activity.btnLocalMusic.isSelected());
        assertFalse(activity.btnOnlineMusic.isSelected());
        assertEquals(R.drawable.bg_local_music_selected,
                shadowOf(activity.btnLocalMusic.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_online_music_normal,
                shadowOf(activity.btnOnlineMusic.getBackground()).getCreatedFromResId());
        assertEquals(activity.getColor(android.R.color.white), activity.btnLocalMusic.getCurrentTextColor());
    }
}
