/*
 * Robolectric tests for EditPhotoActivity and the sticker and text screens it opens, checking the
 * working photo, sticker gestures, reset and saving. openEditScreen must run first: it registers
 * the test as an EventBus subscriber, writes a red 300x200 photo, copies it to the working image
 * path and opens the screen on it. Child screens are started by hand from the intent the edit
 * screen fired, and every controller started through start is destroyed in tearDown. Gestures are
 * synthetic MotionEvents sent to the StickerView, and results are read back from its stickers and
 * corners or from decoded bitmaps.
 */
package com.image.photoslideshow.photovideomaker.activities.editphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.Sticker;
import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;
import com.image.photoslideshow.photovideomaker.activities.stickers.StickerActivity;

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

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.BusEvent;
import unnamed.DrawableSticker;
import unnamed.EditPhotoEvent;
import unnamed.FileUtils;
import unnamed.WorkFiles;
import unnamed.PhotoData;
import unnamed.StickerText;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class EditPhotoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Every activity started through start lands here, so tearDown can destroy each one, child
     * screens included.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Bus events in arrival order; the done test reads the last one.
     */
    final List<BusEvent> events = new ArrayList<>();
    String chosenPath;
    EditPhotoActivity activity;
    StickerView stickerView;

    /**
     * The test itself is the subscriber: it is registered in openEditScreen and unregistered in
     * tearDown.
     */
    @Subscribe
    public void onEvent(BusEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        // Lets butterknife's click debouncing re-enable clicks for the next test.
        settle();
        EventBus.getDefault().unregister(this);
        // Destroyed in start order.
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
    }

    static void writePhoto(String path, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG at quality 95 changes the colours slightly, hence the tolerance in near().
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    static Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms simulated plus 20 ms real time, about 5 s of real time in
        // all; the final assertion reports a timeout as a failure.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void settle() {
        // 100 ms of simulated time runs delayed posts such as layout work and image loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Added before settling, so the controller is torn down even if settling throws.
        controllers.add(controller);
        settle();
        return controller.get();
    }

    Intent nextIntent() {
        // Each call takes the next queued intent off the application's list, so calling it twice
        // returns different intents.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the edit screen as Arrange's edit button does: the chosen photo copied to the working image. */
    void openEditScreen() throws Exception {
        EventBus.getDefault().register(this);
        // The chosen photo stays separate from the working copy; the reset test relies on getting
        // red back from it after the working image changes.
        chosenPath = tmp.newFile("chosen.jpg").getPath();
        writePhoto(chosenPath, Color.RED);
        FileUtils.copyFile(chosenPath, WorkFiles.getOriginalPath(RuntimeEnvironment.getApplication()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class);
        // Position 2 is carried into the result event that the done test checks.
        intent.putExtra(EditPhotoActivity.keyEditPhoto, new PhotoData(chosenPath, 2));
        activity = start(EditPhotoActivity.class, intent);
        stickerView = activity.stickerView;
        // Waits for a 3:2 sticker view like the 300x200 photo, within 4 px; for example 600x400
        // gives 1200 - 1200 = 0.
        waitFor(() -> stickerView.getWidth() > 0 && Math.abs(stickerView.getWidth() * 2 - stickerView.getHeight() * 3) < 4);
    }

    int shownPhotoColor() {
        // Casts to BitmapDrawable and reads the centre pixel of the shown bitmap.
        Bitmap shown = ((BitmapDrawable) activity.ivPhotoEdit.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled once dispatched, since the view has finished with it.
        event.recycle();
    }

    static void drag(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        // One move between down and up is enough for a drag or gesture to be recognised.
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** Taps the corner icon at position (0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom). */
    void tapIcon(int position) {
        float[] c = stickerView.getCurrentSticker().getCorners();
        // getCorners returns x,y pairs, so icon n sits at indexes 2n and 2n + 1; a drag that does
        // not move acts as a tap.
        drag(stickerView, c[position * 2], c[position * 2 + 1], c[position * 2], c[position * 2 + 1]);
    }

    static float scaleOf(Sticker sticker) {
        float[] c = sticker.getCorners();
        // Divides the top edge's length by the unscaled width; a 150 px edge on a 100 px sticker
        // gives 1.5.
        return (float) Math.hypot(c[2] - c[0], c[3] - c[1]) / sticker.getWidth();
    }

    static boolean near(int color, int expected) {
        // Every channel must lie within 40 of the expected value.
        return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
    }

    @Test
    public void showsTheWorkingPhotoAndReloadsItAfterATool() throws Exception {
        openEditScreen();
        // Starts out showing the red chosen photo that was copied to the working path.
        assertTrue(near(shownPhotoColor(), Color.RED));
        // A tool screen overwrites the working image and asks for a reload.
        writePhoto(WorkFiles.getOriginalPath(activity), Color.GREEN);
        EventBus.getDefault().post(new BusEvent("RELOAD_PHOTO_EDIT", null));
        // The RELOAD_PHOTO_EDIT event must make the screen load the green file again.
        waitFor(() -> near(shownPhotoColor(), Color.GREEN));
    }

    @Test
    public void stickerFromTheStickerScreenIsMovedScaledRotatedFlippedResetAndDeleted() throws Exception {
        openEditScreen();
        activity.findViewById(R.id.layoutSticker).performClick();
        // The sticker tile fires an intent, which is started here as a separate activity.
        StickerActivity stickers = start(StickerActivity.class, nextIntent());
        waitFor(() -> stickers.stickerAdapter != null);
        settle();
        RecyclerView categories = stickers.rvCategorySticker;
        // Two sticker categories are offered.
        assertEquals(2, categories.getAdapter().getItemCount());
        // Second category: its stickers replace the list.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals("sticker/shapes/circle_yellow.png", stickers.stickerAdapter.getItem(0));
        // Picking a sticker finishes the sticker screen and adds one DrawableSticker as the
        // current sticker, with border and icons showing.
        stickers.rvSticker.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertTrue(stickers.isFinishing());
        assertEquals(1, stickerView.stickers.size());
        Sticker sticker = stickerView.getCurrentSticker();
        assertTrue(sticker instanceof DrawableSticker);
        assertTrue(stickerView.showBorder && stickerView.showIcons);

        PointF center = sticker.getCenter();
        // Dragging from the centre moves the sticker by the same (20, 10).
        drag(stickerView, center.x, center.y, center.x + 20, center.y + 10);
        PointF moved = sticker.getCenter();
        assertEquals(center.x + 20, moved.x, 0.5);
        assertEquals(center.y + 10, moved.y, 0.5);

        // The right-bottom icon, dragged to 1.5 times its distance and a quarter turn on.
        float scale = scaleOf(sticker);
        float[] c = sticker.getCorners();
        // The centre-to-corner vector (dx, dy) turned a quarter turn is (-dy, dx); scaled by 1.5
        // it gives the target, for example (30, 30) goes to centre + (-45, 45).
        float dx = c[6] - moved.x, dy = c[7] - moved.y;
        drag(stickerView, c[6], c[7], moved.x - dy * 1.5f, moved.y + dx * 1.5f);
        assertEquals(90, sticker.getRotation(), 0.5);
        assertEquals(scale * 1.5f, scaleOf(sticker), 0.01);

        // Right-top flips the sticker, left-bottom returns rotation to 0 and keeps the scale,
        // left-top deletes it.
        tapIcon(1);
        assertTrue(sticker.flipped);
        tapIcon(2);
        assertEquals(0, sticker.getRotation(), 0.5);
        assertEquals(scale * 1.5f, scaleOf(sticker), 0.01);
        tapIcon(0);
        assertTrue(stickerView.stickers.isEmpty());

        // Tapping the photo hides the controls.
        activity.ivPhotoEdit.performClick();
        assertFalse(stickerView.showBorder || stickerView.showIcons);
    }

    @Test
    public void textScreenAddsATextStickerAndItsEditIconReplacesIt() throws Exception {
        openEditScreen();
        activity.findViewById(R.id.layoutAddText).performClick();
        TextActivity text = start(TextActivity.class, nextIntent());
        // Four fonts; row 1 selects DejaVuSansMono.ttf.
        assertEquals(4, text.rvFont.getAdapter().getItemCount());
        text.rvFont.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("DejaVuSansMono.ttf", text.fontName);

        // Colour picker: hue at the top of the bar, full saturation and value, OK gives red.
        text.txtColor.performClick();
        settle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        View hue = dialog.findViewById(R.id.ambilwarna_viewHue);
        View square = dialog.findViewById(R.id.ambilwarna_viewSatBri);
        // Touching the hue bar at y = 0 and the right-top of the square picks full saturation and
        // value, which gives red.
        touch(hue, MotionEvent.ACTION_DOWN, 1, 0);
        touch(square, MotionEvent.ACTION_DOWN, square.getWidth(), 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Color.RED, text.edtView.getCurrentTextColor());
        // OK sets both the text colour and the swatch's GradientDrawable fill.
        assertEquals(Color.RED, ((GradientDrawable) text.txtColor.getBackground()).getColor().getDefaultColor());

        text.edtView.setText("Hello");
        settle();
        text.findViewById(R.id.txtOk).performClick();
        settle();
        // OK finishes the text screen and adds a TextSticker with the text, colour and font.
        assertTrue(text.isFinishing());
        TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();
        assertEquals("Hello", sticker.getTextView().getText().toString());
        assertEquals(Color.RED, sticker.getTextView().getCurrentTextColor());
        assertEquals("DejaVuSansMono.ttf", sticker.getStickerText().fontName);

        // The edit icon (right-top on a text sticker) reopens the text screen on this text.
        tapIcon(1);
        Intent intent = nextIntent();
        // The edit intent carries the sticker's StickerText under "EDIT_TEXT".
        assertEquals("Hello", ((StickerText) intent.getParcelableExtra("EDIT_TEXT")).text);
        TextActivity edit = start(TextActivity.class, intent);
        assertEquals("Hello", edit.edtView.getText().toString());
        edit.edtView.setText("Bye now");
        settle();
        edit.findViewById(R.id.txtOk).performClick();
        settle();
        assertEquals(1, stickerView.stickers.size());
        // Editing updates the same sticker instance in place, so the count stays 1 and the colour
        // is kept.
        assertSame(sticker, stickerView.stickers.get(0));
        assertEquals("Bye now", sticker.getTextView().getText().toString());
        assertEquals(Color.RED, sticker.getTextView().getCurrentTextColor());
    }

    @Test
    public void resetRestoresThePhotoAndClearsTheStickers() throws Exception {
        openEditScreen();
        // The working image turns green and a badge sticker is added before reset.
        writePhoto(WorkFiles.getOriginalPath(activity), Color.GREEN);
        EventBus.getDefault().post(new BusEvent("RELOAD_PHOTO_EDIT", null));
        EventBus.getDefault().post(new BusEvent("ADD_STICKER", "sticker/badges/badge_ok.png"));
        waitFor(() -> near(shownPhotoColor(), Color.GREEN));
        assertEquals(1, stickerView.stickers.size());
        activity.findViewById(R.id.ivReset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> near(shownPhotoColor(), Color.RED));
        assertTrue(stickerView.stickers.isEmpty());
        // Reset also rewrites the working file on disk back to red, not only the view.
        Bitmap working = decode(WorkFiles.getOriginalPath(activity));
        assertTrue(near(working.getPixel(150, 100), Color.RED));
    }

    @Test
    public void doneSavesPhotoWithStickersToANewFileAndPostsIt() throws Exception {
        openEditScreen();
        // A blue rectangle sticker is added through the bus.
        EventBus.getDefault().post(new BusEvent("ADD_STICKER", "sticker/shapes/rect_blue.png"));
        activity.findViewById(R.id.ivDone).performClick();
        // Waits until the last bus event is "EDIT PHOTO", posted when saving ends.
        waitFor(() -> !events.isEmpty() && events.get(events.size() - 1).type.equals("EDIT PHOTO"));
        EditPhotoEvent event = (EditPhotoEvent) events.get(events.size() - 1).data;
        assertEquals(2, event.position);
        // The result goes to a new file, not to the working image path.
        assertFalse(event.path.equals(WorkFiles.getOriginalPath(activity)));
        assertTrue(activity.isFinishing());
        Bitmap saved = decode(event.path);
        // Saved at the photo's own 300x200, not at the view's size.
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
        // The blue sticker sits in the middle, half the photo's height high; the photo shows around it.
        assertTrue(near(saved.getPixel(150, 100), Color.rgb(0x1E, 0x88, 0xE5)));
        // Pixels above and to the left of the sticker are still the red photo.
        assertTrue(near(saved.getPixel(150, 20), Color.RED));
        assertTrue(near(saved.getPixel(10, 100), Color.RED));
    }
}
