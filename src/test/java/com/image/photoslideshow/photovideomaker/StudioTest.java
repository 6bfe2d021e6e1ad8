/*
 * Tests the My Studio screen, which lists videos from WorkFiles.outputDirectory, and the Final
 * screen that a row opens. video makes one real 1 s mp4 with ffmpeg the first time it is called,
 * then copies it under each requested name with a chosen modification time. Because Robolectric's
 * MediaMetadataRetriever returns only metadata added to its shadow, it registers the ffprobe
 * width, height and duration for each copy. openStudio creates the files, starts the activity and
 * waits for its background load. The helpers await and expect poll the list, idling the main
 * looper between polls, until the expected names appear. sample and probe are static and shared
 * across tests, while the folder is emptied before each test.
 */
package com.image.photoslideshow.photovideomaker;

import static android.media.MediaMetadataRetriever.*;
import static com.image.photoslideshow.photovideomaker.HomeTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.image.photoslideshow.photovideomaker.activities.FinalActivity;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioAdapter;
import com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import unnamed.WorkFiles;

/**
 * w360dp at xhdpi (2x) gives a 720-pixel-wide screen, the same width row lays the list out at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudioTest {
    /**
     * Made once per JVM and reused; each test copies it rather than running ffmpeg again.
     */
    static File sample;
    /**
     * ffprobe's CSV lines split on commas and newlines: width, height, then the duration in
     * seconds.
     */
    static List<String> probe;
    /**
     * The app's output folder; the tests write into it and wipe it.
     */
    final File dir = new File(WorkFiles.outputDirectory);
    MyStudioActivity studio;

    /**
     * Running this before every test means each test sees only the videos it creates.
     */
    @Before
    public void emptyFolder() {
        // Starts the native graphics on the main thread, before Glide's threads make thumbnails.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        dir.mkdirs();
        for (File f : dir.listFiles()) f.delete();
    }

    /** A copy of a 1 s 64x36 mp4 made by ffmpeg; the media framework learns its metadata from ffprobe. */
    File video(String name, long ago) throws Exception {
        if (sample == null) {
            sample = File.createTempFile("sample", ".mp4");
            sample.deleteOnExit();
            // An exit status other than 0 fails the test; this needs ffmpeg on the PATH. lavfi's
            // color source gives a 64x36 clip lasting 1 s.
            assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=s=64x36:d=1",
                    "-c:v", "libx264", "-pix_fmt", "yuv420p", sample.getPath()).inheritIO().start().waitFor());
            // For the sample this prints "64,36" for the stream, then "1.000000" for the format.
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                    "stream=width,height:format=duration", "-of", "csv=p=0", sample.getPath()).start();
            probe = Arrays.asList(new String(p.getInputStream().readAllBytes()).trim().split("[,\n]"));
        }
        File file = new File(dir, name);
        Files.copy(sample.toPath(), file.toPath());
        // The base time minus ago: a smaller ago is a newer file. With a=1000, b=0 and c=2000, b
        // is newest, then a, then c.
        file.setLastModified(1600000000000L - ago);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), METADATA_KEY_VIDEO_WIDTH, probe.get(0));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), METADATA_KEY_VIDEO_HEIGHT, probe.get(1));
        // The retriever reports milliseconds, so 1.000000 s becomes "1000".
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), METADATA_KEY_DURATION,
                String.valueOf(Math.round(Double.parseDouble(probe.get(2)) * 1000)));
        return file;
    }

    /** Opens My Studio on videos a, b, c (newest b, then a, then c) and lists them by name A-Z. */
    void openStudio(int count) throws Exception {
        // copyOf truncates, so count 2 keeps a.mp4 and b.mp4 only.
        String[] names = Arrays.copyOf(new String[]{"a.mp4", "b.mp4", "c.mp4"}, count);
        for (int i = 0; i < count; i++) video(names[i], new long[]{1000, 0, 2000}[i]);
        studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        // The first load uses the screen's default order; only the count is awaited before the
        // order is switched to name A-Z and the list reloaded.
        await(() -> names().size() == count);
        studio.sortOrder = MyStudioActivity.SortOrder.NAME_AZ;
        studio.loadFiles();
        expect(names);
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        // files stays null until the first load finishes, which gives an empty list here.
        if (studio.files != null) for (File f : studio.files) names.add(f.getName());
        return names;
    }

    /** Lets the loader thread and the main looper run until done. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms, about 3 s. It does not fail on timeout; callers assert
        // afterwards.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /**
     * Waiting first and asserting after makes a timeout report the actual list instead of a bare
     * false.
     */
    void expect(String... names) throws InterruptedException {
        await(() -> names().equals(Arrays.asList(names)));
        assertEquals(Arrays.asList(names), names());
    }

    MyStudioAdapter.ViewHolder row(int position) {
        // The list has not been laid out in the test, so it has no view holders until it is
        // measured and laid out. At 720x1000 px the rows used here get bound; an unbound position
        // would return null.
        studio.rvMyStudio.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        studio.rvMyStudio.layout(0, 0, 720, 1000);
        return (MyStudioAdapter.ViewHolder) studio.rvMyStudio.findViewHolderForAdapterPosition(position);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void choose(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow's listener is called directly with the menu item, as a tap on that item
        // would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    static AlertDialog confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns the dialog so the caller can check that the positive button dismissed it.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return dialog;
    }

    /**
     * Pops the oldest started intent, so calls must follow the order of launches; it gives null
     * when nothing was started.
     */
    Intent next() {
        return shadowOf(studio.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsVideosWithDetailsInTheChosenOrder() throws Exception {
        // A zone whose offset is not whole hours must not shift the duration.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        openStudio(3);
        MyStudioAdapter.ViewHolder row = row(0);
        assertEquals("a.mp4", row.txtName.getText().toString());
        assertEquals("00:01", row.tvDuration.getText().toString());
        TimeZone.setDefault(zone);
        // The size line ends with the width and height that video registered from ffprobe.
        assertTrue(row.txtSize.getText().toString().matches(" [0-9.]+KB {2}64x36"));
        assertTrue(row.txtTime.getText().toString().matches(" \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        // An hour or more shows its hours.
        ShadowMediaMetadataRetriever.addMetadata(new File(dir, "c.mp4").getPath(), METADATA_KEY_DURATION, "3700000");
        // Rebinds row 2, c.mp4 in A-Z order, so it reads the new duration.
        studio.rvMyStudio.getAdapter().notifyItemChanged(2);
        assertEquals("01:01:40", row(2).tvDuration.getText().toString());
        // The "create now" panel stays hidden while there are videos.
        assertEquals(View.GONE, studio.findViewById(R.id.layoutCreateNow).getVisibility());
        StartApp.shot(studio.getWindow().getDecorView(), "MyStudioActivity");

        int[] items = {R.id.sortNameZA, R.id.sortDayUp, R.id.sortDayDown, R.id.sortNameAZ};
        // By date up the oldest comes first: c (2000 ago), a, b; by date down it is b, a, c. The
        // last choice restores A-Z.
        String[] orders = {"cba", "cab", "bac", "abc"};
        for (int i = 0; i < items.length; i++) {
            click(studio.ivMenu);
            choose(items[i]);
            // "cab" becomes "c.mp4 a.mp4 b.mp4 ", and split drops the trailing empty string.
            expect(orders[i].replaceAll("(.)", "$1.mp4 ").split(" "));
        }
        // The menu marks the current order.
        click(studio.ivMenu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // After returning to name A-Z, the first item carries the pressed icon and the second the
        // normal one.
        assertEquals(R.drawable.icon_sort_pressed, shadowOf(popup.getMenu().getItem(0).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.home_icon_sort_normal, shadowOf(popup.getMenu().getItem(1).getIcon()).getCreatedFromResId());
    }

    @Test
    public void rowMenuInfoRenameDeleteShare() throws Exception {
        openStudio(2);
        click(row(0).ivInfor);
        choose(R.id.menuInfo);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        StartApp.shot(info.getWindow().getDecorView(), "dialog_info");
        String message = shadowOf(info).getMessage().toString();
        // The info dialog shows the name and the duration of the row's file.
        assertTrue(message, message.contains("Name : a.mp4") && message.contains("Time : 00:01"));
        assertFalse(confirm().isShowing());
        // Only b gets the longer duration, so its info must show the hours form.
        ShadowMediaMetadataRetriever.addMetadata(new File(dir, "b.mp4").getPath(), METADATA_KEY_DURATION, "3700000");
        click(row(1).ivInfor);
        choose(R.id.menuInfo);
        message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.contains("Time : 01:01:40"));
        confirm();

        click(row(0).ivInfor);
        choose(R.id.menuRename);
        EditText edit = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edtRename);
        // The rename field shows the name without ".mp4"; the extension is added back, giving
        // holiday.mp4, which sorts after b.mp4.
        assertEquals("a", edit.getText().toString());
        edit.setText("holiday");
        confirm();
        expect("b.mp4", "holiday.mp4");

        // After the rename, row 1 is holiday.mp4.
        click(row(1).ivInfor);
        choose(R.id.menuDelete);
        confirm();
        expect("b.mp4");
        // The file is removed from disk as well as from the list.
        assertEquals(Arrays.asList("b.mp4"), Arrays.asList(dir.list()));

        click(row(0).ivInfor);
        choose(R.id.menuShare);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which carries b.mp4 as a file Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(dir, "b.mp4")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void selectionModeDeletesTheCheckedVideos() throws Exception {
        openStudio(3);
        View delete = studio.findViewById(R.id.ivDelete);
        // The first tap on the delete icon enters selection mode; the tap at 290 deletes what is
        // checked.
        click(delete);
        // Tapping a's row checks it, b's checkbox is toggled on and off, and c is checked, which
        // leaves a count of 2.
        click(row(0).llItem);
        click(row(1).ivCheckBox);
        click(row(1).ivCheckBox);
        click(row(2).ivCheckBox);
        assertTrue(row(0).ivCheckBox.isSelected());
        assertFalse(row(1).ivCheckBox.isSelected());
        assertEquals(" 2", studio.tvCount.getText().toString());
        StartApp.shot(studio.getWindow().getDecorView(), "MyStudio_selection");
        click(delete);
        // a and c are deleted, leaving b, and selection mode closes.
        assertEquals(Arrays.asList("b.mp4"), names());
        assertEquals(Arrays.asList("b.mp4"), Arrays.asList(dir.list()));
        assertEquals(View.GONE, studio.llSelect.getVisibility());

        // Back leaves selection mode first, then the screen.
        click(delete);
        // The first back only leaves selection mode.
        studio.onBackPressed();
        assertEquals(View.GONE, studio.llSelect.getVisibility());
        assertFalse(studio.isFinishing());
        studio.onBackPressed();
        assertTrue(studio.isFinishing());
    }

    @Test
    public void rowOpensFinalWhichPlaysSharesAndDeletes() throws Exception {
        openStudio(1);
        File video = new File(dir, "a.mp4");
        click(row(0).llItem);
        // FinalActivity is built from the intent the row tap started, with its extras.
        FinalActivity fin = Robolectric.buildActivity(FinalActivity.class, next()).setup().get();
        assertEquals("a.mp4", fin.tvName.getText().toString());
        assertEquals("Path: " + video.getPath(), ((TextView) fin.findViewById(R.id.tvPath)).getText().toString());
        StartApp.shot(fin.getWindow().getDecorView(), "FinalActivity");

        click(fin.findViewById(R.id.imageView));
        Intent play = next();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(Uri.fromFile(video), play.getData());

        // With no Facebook package installed, the button only shows a toast and starts nothing.
        click(fin.findViewById(R.id.btnFacebook));
        assertEquals(fin.getString(R.string.have_not_install_app), ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // Adding a package named com.whatsapp to the shadow package manager lets the WhatsApp
        // button target it.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(fin.getPackageManager()).installPackage(whatsapp);
        click(fin.findViewById(R.id.btnWhatsapp));
        Intent send = next();
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Uri.fromFile(video), send.getParcelableExtra(Intent.EXTRA_STREAM));
        click(fin.findViewById(R.id.btnOther));
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());

        // Delete: the file goes, Final closes, My Studio reloads to its empty state and offers "create now".
        click(fin.findViewById(R.id.ivDelete));
        confirm();
        assertFalse(video.exists());
        assertTrue(fin.isFinishing());
        // With no names, expect waits for My Studio to reload to an empty list after the delete in
        // Final.
        expect();
        View createNow = studio.findViewById(R.id.layoutCreateNow);
        assertEquals(View.VISIBLE, createNow.getVisibility());
        // Create now starts photo selection and closes My Studio.
        click(createNow);
        assertEquals(SelectPhotoActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(studio.isFinishing());
    }
}
