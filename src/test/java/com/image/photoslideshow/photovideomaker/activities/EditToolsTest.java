/*
 * Each tool screen loads the working image at WorkFiles.getOriginalPath, edits it, and on Done
 * writes the result back to that path and posts RELOAD_PHOTO_EDIT on EventBus. Before each test a
 * known 40x20 image is written, OpenGL ES 2 is reported for GPUImage, the test is registered on
 * the bus and FileProvider's cached roots are cleared. Activities are opened through open so that
 * close can destroy them afterwards. waitFor advances the looper and sleeps in real time so
 * background bitmap work can finish. Pixel checks use thresholds (redAt, distance) because the
 * image goes through JPEG.
 */
package com.image.photoslideshow.photovideomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;
import com.image.photoslideshow.photovideomaker.activities.effect.EffectActivity;
import com.image.photoslideshow.photovideomaker.activities.filters.FilterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import unnamed.BusEvent;
import unnamed.WorkFiles;

/** The Rotate, Effect, Adjust and Filter tools of the edit screen, on a working image the test writes. */
@RunWith(RobolectricTestRunner.class)
public class EditToolsTest {
    /**
     * The same path is read back after Done to check what the tool saved.
     */
    String path;
    /**
     * Types of the bus events received, in order.
     */
    List<String> events = new ArrayList<>();
    List<ActivityController<?>> opened = new ArrayList<>();

    @Subscribe
    public void onEvent(BusEvent event) {
        events.add(event.type);
    }

    /** The working image: 40x20, blue with a red top-left corner. */
    @Before
    public void writeWorkingImage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        path = WorkFiles.getOriginalPath(app);
        // Red fills x and y below 10: the left quarter of the width and the top half of the
        // height.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < 10; x++) for (int y = 0; y < 10; y++) bitmap.setPixel(x, y, Color.RED);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG shifts colors and blurs the edge, which is why redAt and distance use margins.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // GPUImage needs a device that reports OpenGL ES 2.
        ConfigurationInfo ci = new ConfigurationInfo();
        // The upper 16 bits hold the major version, so 0x20000 means 2.0.
        ci.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(ci);
        EventBus.getDefault().register(this);
        // FileProvider keeps the roots of the first test's data folder; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : opened) c.destroy();
    }

    <T extends Activity> T open(Class<T> type) {
        // setup runs create, start, resume and makes the activity visible.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        return controller.get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds, each moving the clock 20 ms and sleeping 10 ms so worker threads
        // run; it fails if the condition never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // 20 ms of looper time lets the click's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable; anything else throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** True when the pixel at the fractions (fx, fy) of the bitmap is mostly red. */
    static boolean redAt(Bitmap b, double fx, double fy) {
        // Fractions map to pixels by truncation: 0.1 of a 20-pixel width gives x 2.
        int c = b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy));
        return Color.red(c) > 180 && Color.blue(c) < 80;
    }

    /** A pixel of the blue part of the working image. */
    static int pixel(Bitmap b) {
        // On 40x20 this is (30, 10), well inside the blue part.
        return b.getPixel(b.getWidth() * 3 / 4, b.getHeight() / 2);
    }

    static int distance(int a, int b) {
        // Sum of the red, green and blue differences, from 0 to 765.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the exact runtime class, not its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void rotateTurnsFlipsAndSaves() throws Exception {
        RotateActivity activity = open(RotateActivity.class);
        waitFor(() -> activity.bitmap != null);
        click(activity, R.id.layoutRotateL);
        // A left turn makes the 40x20 image 20x40 and moves the red corner to the bottom left.
        Bitmap b = shown(activity.ivPhotoEditRotate);
        assertTrue(b.getHeight() > b.getWidth());
        assertTrue(redAt(b, 0.1, 0.9));
        // The right turn undoes the left one, and the horizontal flip moves red to the top right.
        click(activity, R.id.layoutRotateR);
        click(activity, R.id.layoutFlipX);
        b = shown(activity.ivPhotoEditRotate);
        assertTrue(b.getWidth() > b.getHeight());
        assertTrue(redAt(b, 0.95, 0.1));
        click(activity, R.id.layoutFlipY);
        assertTrue(redAt(shown(activity.ivPhotoEditRotate), 0.95, 0.9));
        // Both flips are undone before the rotation check.
        click(activity, R.id.layoutFlipX);
        click(activity, R.id.layoutFlipY);

        // Three left turns, then one right turn: -180, the photo upside down.
        for (int i = 0; i < 3; i++) click(activity, R.id.layoutRotateL);
        click(activity, R.id.layoutRotateR);
        assertEquals(-180, activity.rotation);
        b = shown(activity.ivPhotoEditRotate);
        assertTrue(b.getWidth() > b.getHeight());
        assertTrue(redAt(b, 0.95, 0.9));

        click(activity, R.id.ivDone);
        waitFor(activity::isFinishing);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertTrue(saved.getWidth() > saved.getHeight());
        assertTrue(redAt(saved, 0.95, 0.9));
        // The saved image keeps the turn: red is bottom right, not top left.
        assertTrue(!redAt(saved, 0.1, 0.1));
        assertTrue(events.contains("RELOAD_PHOTO_EDIT"));
    }

    @Test
    public void effectBlendsLightWithStrengthAndSaves() throws Exception {
        EffectActivity activity = open(EffectActivity.class);
        waitFor(() -> activity.originalBitmap != null);
        // The color before any effect, used as the base for both comparisons.
        int before = pixel(shown(activity.ivPhotoEditLight));
        assertEquals(View.INVISIBLE, activity.layoutAlpha.getVisibility());

        // Choosing the effect in row 1 shows the strength controls and changes the picture at its
        // starting strength.
        clickRow(activity.rvLight, 1);
        assertEquals(View.VISIBLE, activity.layoutAlpha.getVisibility());
        int half = distance(before, pixel(shown(activity.ivPhotoEditLight)));
        assertTrue(half > 0);

        // The strength applies when the seek bar is let go.
        SeekBar seekBar = activity.seekBarLight;
        // 255, the full value, shows as 100% and moves the color further than the starting
        // strength did.
        seekBar.setProgress(255);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals("100%", activity.tvAlpha.getText().toString());
        assertTrue(distance(before, pixel(shown(activity.ivPhotoEditLight))) > half);

        click(activity, R.id.ivDone);
        waitFor(activity::isFinishing);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved JPEG must stay within 24 of the bitmap on screen.
        assertTrue(distance(pixel(saved), pixel(activity.filteredBitmap)) < 24);
        assertTrue(events.contains("RELOAD_PHOTO_EDIT"));
    }

    @Test
    public void adjustTabsDriveOneSeekBarAndTheFilterGroup() throws Exception {
        AdjustActivity activity = open(AdjustActivity.class);
        SeekBar seekBar = activity.seekBarAdjustment;
        TextView label = activity.tvAlpha;
        // Brightness is the starting tab: 0 to 100, centered at 50.
        assertEquals(100, seekBar.getMax());
        assertEquals(50, seekBar.getProgress());
        assertTrue(activity.findViewById(R.id.layoutBrightness).isSelected());

        click(activity, R.id.layoutHue);
        // Hue uses 0 to 360, centered at 180.
        assertEquals(360, seekBar.getMax());
        assertEquals(180, seekBar.getProgress());
        assertTrue(activity.findViewById(R.id.layoutHue).isSelected());
        assertTrue(!activity.findViewById(R.id.layoutBrightness).isSelected());

        // A drag to 270 that ends there.
        seekBar.setProgress(270);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // 270 of 360 is 75%.
        assertEquals("75%", label.getText().toString());
        GPUImageFilterGroup group = (GPUImageFilterGroup) activity.gpuImageView.getFilter();
        // Seven filters in the group; the hue filter is third.
        assertEquals(7, group.getFilters().size());
        assertSame(activity.mFilterHue, group.getFilters().get(2));
        // The filter holds a hue of 90 for progress 270, while adjustParams keeps the raw 270.
        assertEquals(90f, (float) field(activity.mFilterHue, "hue"), 1e-4);

        // A tab with a lower max clamps the progress; the hue keeps its value.
        click(activity, R.id.layoutVignette);
        // The vignette tab shows its own value with a max of 200.
        assertEquals(200, seekBar.getMax());
        assertEquals(0, seekBar.getProgress());
        click(activity, R.id.layoutHue);
        // Returning to hue restores its stored 270.
        assertEquals(270, seekBar.getProgress());
        assertEquals(270f, activity.adjustParams.hue, 0);
    }

    @Test
    public void filterGroupsItemsAndOriginal() throws Exception {
        FilterActivity activity = open(FilterActivity.class);
        RecyclerView groups = activity.rvFilterParent;
        // Lets the group list bind its rows before one is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Clicking group 1 opens its nested item list, which has two items.
        clickRow(groups, 1);
        RecyclerView items = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvFilterItem1);
        assertEquals(View.VISIBLE, items.getVisibility());
        assertEquals(2, items.getAdapter().getItemCount());

        // The second item of group 1 sets the tone curve of filter/a1_2.acv (red 128 -> 190).
        clickRow(items, 1);
        assertTrue(events.contains("DATAPOSITION"));
        GPUImageToneCurveFilter curve = (GPUImageToneCurveFilter) activity.gpuImageView.getFilter();
        // Control points are normalized to 0..1: 128 becomes 128/255 and 190 becomes 190/255.
        PointF[] red = (PointF[]) field(curve, "redControlPoints");
        assertEquals(3, red.length);
        assertEquals(128 / 255f, red[1].x, 1e-4);
        assertEquals(190 / 255f, red[1].y, 1e-4);
        assertEquals(1, activity.parentAdapter.selection.getGroup());
        assertEquals(1, activity.parentAdapter.selection.getItem());

        // Group 0 is the unfiltered original: a plain GPUImageFilter, item -1, and its select mark
        // shown.
        clickRow(groups, 0);
        assertSame(GPUImageFilter.class, activity.gpuImageView.getFilter().getClass());
        assertEquals(-1, activity.parentAdapter.selection.getItem());
        assertEquals(View.VISIBLE, groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelect).getVisibility());
    }
}
