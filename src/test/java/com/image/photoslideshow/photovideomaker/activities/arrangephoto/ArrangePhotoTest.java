/*
 * Tests the arrange screen reached from photo selection. setUp writes five photos, selects them
 * all on the select screen with SelectPhotoActivityTest's helpers, taps Start and builds
 * ArrangePhotoActivity from the started intent. The tests check that the fragment's adapter list
 * and select.selectedPhotos stay in the same order after drags, moves and deletes. Done either
 * opens CreateVideoActivity with the list or, when the screen was opened with isEditKey, posts
 * UPDATE_LISTPHOTO_MAIN and finishes. Only the edit-mode test registers on the bus; tearDown
 * unregisters and closes the activities through closeAll.
 */
package com.image.photoslideshow.photovideomaker.activities.arrangephoto;

import static com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivityTest.clickView;
import static com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivityTest.ids;
import static com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivityTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.BusEvent;
import unnamed.WorkFiles;
import unnamed.MediaItem;
import unnamed.PhotoData;

@RunWith(RobolectricTestRunner.class)
public class ArrangePhotoTest {
    /**
     * A fresh folder for each test, deleted after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    SelectPhotoActivity select;
    ArrangePhotoActivity arrange;
    RecyclerView grid;
    /**
     * Events received once the test registers on the bus.
     */
    List<BusEvent> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(BusEvent event) {
        posted.add(event);
    }

    /** Five photos chosen on the select screen, Start, and the arrange screen it opens. */
    @Before
    public void setUp() throws Exception {
        File media = tmp.newFolder("media");
        SelectPhotoActivityTest.writePhotos(new File(media, "Camera"), 5);
        select = SelectPhotoActivityTest.open(media);
        SelectPhotoActivityTest.select(select, 0, 1, 2, 3, 4);
        clickView(select, R.id.btnStart);
        // The arrange screen is built from the intent that Start launched.
        arrange = open(next());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        SelectPhotoActivityTest.closeAll();
    }

    ArrangePhotoActivity open(Intent intent) {
        ArrangePhotoActivity activity = SelectPhotoActivityTest.start(ArrangePhotoActivity.class, intent);
        grid = activity.findViewById(R.id.rvSortImage);
        return activity;
    }

    static Intent next() {
        // Pops the oldest started intent, so each launch can be read once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    ArrangePhotoFragment fragment() {
        return (ArrangePhotoFragment) arrange.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    View cell(int position, int id) {
        // Null if that position has not been laid out.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, with no meta state; x and y are in the grid's
        // coordinates.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Long-presses a cell and drags it by dy, as a finger would. */
    void drag(int position, float dy) {
        View view = grid.findViewHolderForAdapterPosition(position).itemView;
        // The center of the cell, relative to the grid.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Holding for a second, longer than the long-press timeout, is what starts the drag.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ten small moves, each followed by settle, let the drag swap cells step by step as a
        // finger would.
        for (int step = 1; step <= 10; step++) {
            touch(MotionEvent.ACTION_MOVE, x, y + dy * step / 10);
            settle();
        }
        touch(MotionEvent.ACTION_UP, x, y + dy);
        settle();
    }

    @Test
    public void showsTheChosenPhotosInTwoColumns() {
        assertEquals(ids(select.selectedPhotos), ids(fragment().adapter.getItems()));
        // With two columns, child 2 sits directly below child 0, which the drag test relies on.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(5, grid.getAdapter().getItemCount());
        // With five photos, each cell shows its delete button.
        assertEquals(View.VISIBLE, cell(4, R.id.ivItemDelete).getVisibility());
    }

    @Test
    public void draggingAPhotoReordersBothScreens() {
        List<Integer> before = ids(fragment().adapter.getItems());
        // a little past the cell below, so the dragged cell's bottom passes the other's
        drag(0, 1.25f * (grid.getChildAt(2).getTop() - grid.getChildAt(0).getTop()));
        List<Integer> after = ids(fragment().adapter.getItems());
        assertEquals(List.of(before.get(1), before.get(2), before.get(0), before.get(3), before.get(4)), after);
        assertEquals(after, ids(select.selectedPhotos));
    }

    @Test
    public void deleteRemovesAPhotoFromBothScreensAndHidesBelowFive() {
        cell(1, R.id.ivItemDelete).performClick();
        settle();
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(ids(fragment().adapter.getItems()), ids(select.selectedPhotos));
        assertEquals(" 4", select.tvCountAllImageSelect.getText().toString());
        // At four photos the delete buttons are hidden.
        assertEquals(View.GONE, cell(0, R.id.ivItemDelete).getVisibility());
    }

    @Test
    public void editOpensTheEditScreenWithThePhoto() throws Exception {
        MediaItem photo = (MediaItem) fragment().adapter.getItem(2);
        cell(2, R.id.ivItemEdit).performClick();
        Intent intent = next();
        assertEquals(EditPhotoActivity.class.getName(), intent.getComponent().getClassName());
        PhotoData data = intent.getParcelableExtra(EditPhotoActivity.keyEditPhoto);
        assertEquals(photo.getPath(), data.path);
        assertEquals(2, data.position);
        File working = new File(WorkFiles.getOriginalPath(arrange));
        // Opening the editor copies the photo to the working path, so the byte lengths match.
        assertEquals(new File(photo.getPath()).length(), working.length());
    }

    @Test
    public void doneOpensCreateVideoWithTheNewOrder() {
        List<Integer> before = ids(fragment().adapter.getItems());
        // Moving index 4 to 0 puts the last photo first.
        fragment().adapter.onItemMove(4, 0);
        clickView(arrange, R.id.ivDone);
        Intent intent = next();
        assertEquals(CreateVideoActivity.class.getName(), intent.getComponent().getClassName());
        List<MediaItem> sent = intent.getParcelableArrayListExtra("listPhoto");
        assertEquals(List.of(before.get(4), before.get(0), before.get(1), before.get(2), before.get(3)), ids(sent));
    }

    @Test
    public void openedToEditTheListDoneSendsTheNewOrderBack() {
        ArrayList<MediaItem> photos = new ArrayList<>(select.selectedPhotos);
        List<Integer> before = ids(photos);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArrangePhotoActivity.class);
        intent.putExtra(CreateVideoActivity.isEditKey, true);
        // As if opened from the create-video screen to edit its list.
        intent.putExtra(CreateVideoActivity.editPhotoKey, photos);
        arrange = open(intent);
        // Registering only now keeps events from setUp out of posted.
        EventBus.getDefault().register(this);
        fragment().adapter.onItemMove(0, 1);
        clickView(arrange, R.id.ivDone);
        // The last event posted is the one Done sent.
        BusEvent update = posted.get(posted.size() - 1);
        assertEquals("UPDATE_LISTPHOTO_MAIN", update.type);
        assertEquals(List.of(before.get(1), before.get(0), before.get(2), before.get(3), before.get(4)),
                ids((List<?>) update.data));
        assertTrue(arrange.isFinishing());
    }

    @Test
    public void everyMoveLeavesBothListsInTheSameOrder() {
        ArrangePhotoAdapter adapter = fragment().adapter;
        // {2, 2} moves a photo onto its own place, which must leave both lists unchanged.
        int[][] moves = {{0, 4}, {4, 0}, {1, 3}, {3, 2}, {2, 2}};
        for (int[] move : moves) {
            adapter.onItemMove(move[0], move[1]);
            assertEquals(ids(adapter.getItems()), ids(select.selectedPhotos));
        }
    }
}
