/*
 * Tests the photo picker screen against generated JPEGs served by a media-store content provider,
 * and offers static helpers that other tests reuse to write photos, open screens, tap cells and
 * gather ids. open registers the provider and makes AsyncTasks run inline before starting the
 * activity. start records each controller at the front of opened, and closeAll destroys them in
 * that order after every test. Every helper that acts ends with settle, so posted and briefly
 * delayed UI work has run before any assertion.
 */
package com.image.photoslideshow.photovideomaker.activities.selectphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.BusEvent;
import unnamed.MediaItem;
import unnamed.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    SelectPhotoActivity activity;
    /** Activities a test opened; closed after it so that they leave the (static) event bus. */
    public static List<ActivityController<?>> opened = new ArrayList<>();

    /** Writes n small JPEGs of different colours into dir. */
    public static void writePhotos(File dir, int n) throws IOException {
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            // The red channel steps by 50 per photo (0, 50, 100, 150, 200 for five), so each file
            // has a distinct solid colour.
            bitmap.eraseColor(Color.rgb(50 * i, 120, 200));
            // Files are named p0.jpg, p1.jpg and so on, which lets the orientation test address
            // A/p0.jpg by name.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    /** Opens the select screen over a media store of the pictures under folder. */
    public static SelectPhotoActivity open(File folder) {
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreProvider(folder));
        // Any AsyncTask the screen starts then runs on the calling thread, so its result is in
        // place when start returns instead of waiting on a background pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return start(SelectPhotoActivity.class, null);
    }

    public static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Inserted at the front, so closeAll tears down the most recently opened screen first.
        opened.add(0, controller);
        settle();
        return controller.get();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    public static void settle() {
        // Advances the paused looper clock by 300 ms, running tasks due within that window,
        // delayed ones included, which a plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Clicks the cell at position, or the view viewId in it. */
    public static void click(RecyclerView list, int position, int viewId) {
        // viewId 0 selects the cell itself; otherwise the click goes to the child view with that
        // id.
        View cell = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? cell : cell.findViewById(viewId)).performClick();
        settle();
    }

    public static void clickView(android.app.Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        settle();
    }

    /** Opens the first album and taps the photos at the given cells. */
    public static void select(SelectPhotoActivity activity, int... cells) {
        // Album 0 in the provider's order. With setUp's folders this is Camera with five photos,
        // since the album test finds Download at row 1.
        click(activity.rvAlbum, 0, 0);
        for (int cell : cells) {
            click(activity.rvImage, cell, 0);
        }
    }

    public static List<Integer> ids(List<?> photos) {
        // Casts each entry to MediaItem, so the lists passed in must hold only MediaItem objects.
        return photos.stream().map(photo -> ((MediaItem) photo).getId()).collect(Collectors.toList());
    }

    @Before
    public void setUp() throws IOException {
        // Two albums: Camera with five photos and Download with one.
        File media = tmp.newFolder("media");
        writePhotos(new File(media, "Camera"), 5);
        writePhotos(new File(media, "Download"), 1);
        activity = open(media);
    }

    TextView badge(int cell) {
        return activity.rvImage.findViewHolderForAdapterPosition(cell).itemView.findViewById(R.id.tvSelectedCount);
    }

    String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void listsTheAlbumsOfTheMediaStore() {
        assertEquals(2, activity.rvAlbum.getAdapter().getItemCount());
        // getChildAt(1) is the second laid-out row, which matches adapter position 1 because the
        // list starts unscrolled.
        View row = activity.rvAlbum.getChildAt(1);
        assertEquals("Download", ((TextView) row.findViewById(R.id.tvAlbumName)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvAlbumCount)).getText().toString());
        // The order coming back from Arrange reloads the albums without adding them again.
        EventBus.getDefault().post(new BusEvent("UPDATE_LISTPHOTO_MAIN", new ArrayList<MediaItem>()));
        settle();
        assertEquals(2, activity.rvAlbum.getAdapter().getItemCount());
    }

    @Test
    public void tappingAnAlbumShowsItsPhotosInThreeColumns() {
        click(activity.rvAlbum, 0, 0);
        assertEquals(View.GONE, activity.rvAlbum.getVisibility());
        assertEquals(View.VISIBLE, activity.rvImage.getVisibility());
        assertEquals(3, ((GridLayoutManager) activity.rvImage.getLayoutManager()).getSpanCount());
        assertEquals(5, activity.rvImage.getAdapter().getItemCount());
    }

    @Test
    public void tappedPhotosGoToTheStripAndAreCounted() {
        // Cell 0 is tapped twice and so added twice. The strip holds 3 entries, the total reads "
        // 3" with a leading space, cell 0's badge counts its 2 copies, and the untapped cell 2
        // hides its badge.
        select(activity, 0, 0, 1);
        assertEquals(3, activity.rvImageSelected.getAdapter().getItemCount());
        assertEquals(" 3", activity.tvCountAllImageSelect.getText().toString());
        assertEquals("2", badge(0).getText().toString());
        assertEquals(View.VISIBLE, badge(0).getVisibility());
        assertEquals(View.GONE, badge(2).getVisibility());
    }

    @Test
    public void removeTakesAPhotoOutOfTheStrip() {
        select(activity, 0, 1);
        // The strip follows tap order, so entry 1 is cell 1's photo. Removing entry 0 must leave
        // only that id and clear cell 0's badge.
        int kept = activity.selectedPhotos.get(1).getId();
        click(activity.rvImageSelected, 0, R.id.btnRemove);
        assertEquals(List.of(kept), ids(activity.selectedPhotos));
        assertEquals(" 1", activity.tvCountAllImageSelect.getText().toString());
        assertEquals(View.GONE, badge(0).getVisibility());
    }

    @Test
    public void deleteAllEmptiesTheStripOrSaysThereIsNothing() {
        // With nothing selected the button only toasts. After three taps it empties the strip and
        // resets the badges, checked on cell 1, which had two.
        clickView(activity, R.id.ivDeleteAllImageSelect);
        assertEquals(text(R.string.toast_no_photo_delete), ShadowToast.getTextOfLatestToast());
        select(activity, 0, 1, 1);
        clickView(activity, R.id.ivDeleteAllImageSelect);
        assertEquals(0, activity.rvImageSelected.getAdapter().getItemCount());
        assertEquals(" 0", activity.tvCountAllImageSelect.getText().toString());
        assertEquals(View.GONE, badge(1).getVisibility());
    }

    @Test
    public void backFromThePhotosReturnsToTheAlbums() {
        click(activity.rvAlbum, 0, 0);
        clickView(activity, R.id.ivBackGallery);
        assertEquals(View.VISIBLE, activity.rvAlbum.getVisibility());
        assertEquals(View.GONE, activity.rvImage.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startNeedsFourPhotosThenOpensArrangeWithThemInOrder() {
        // Three photos are one short, so Start only toasts and starts nothing. A fourth tap lets
        // it open Arrange with listPath in tap order 3, 0, 2, 1, compared by id against the grid
        // items.
        select(activity, 3, 0, 2);
        clickView(activity, R.id.btnStart);
        assertEquals(text(R.string.toast_less_than_4_photo), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(activity.rvImage, 1, 0);
        clickView(activity, R.id.btnStart);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArrangePhotoActivity.class.getName(), next.getComponent().getClassName());
        List<Object> grid = activity.photoGalleryAdapter.getItems();
        assertEquals(ids(List.of(grid.get(3), grid.get(0), grid.get(2), grid.get(1))),
                ids(next.getParcelableArrayListExtra("listPath")));
    }

    @Test
    public void orientationsStayWithTheirPhotosWhenTheOrderIsReversed() throws Exception {
        // A separate media folder with album A, where only p0.jpg gets an EXIF orientation of 90°.
        File media = tmp.newFolder("turned");
        writePhotos(new File(media, "A"), 3);
        ExifInterface exif = new ExifInterface(new File(media, "A/p0.jpg").getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreProvider(media));
        // Reloads straight from the newly registered provider. The photos are expected in id order
        // 3, 2, 1, and the rotated one, id 1, must carry orientation 90 while the others read 0.
        activity.loadAlbums();
        List<MediaItem> photos = activity.albums.get(0).photos;
        assertEquals(List.of(3, 2, 1), ids(photos));
        for (MediaItem photo : photos) {
            assertEquals(photo.getId() == 1 ? 90 : 0, photo.getOrientation());
        }
    }

    @Test
    public void loadingTheAlbumsClosesTheirCursor() {
        List<Cursor> cursors = new ArrayList<>();
        // The anonymous provider keeps the normal results but records each cursor it returns, so
        // the test can check afterwards that loadAlbums closed the first one.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreProvider(tmp.getRoot()) {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
                cursors.add(cursor);
                return cursor;
            }
        });
        activity.loadAlbums();
        assertTrue(cursors.get(0).isClosed());
    }
}
