/*
 * Lets the user browse device images grouped into albums, pick photos into a horizontal selected
 * strip, and hand the ordered selection on. initViews reads any preselected list from the intent,
 * wires the three adapters and starts LoadPhotosTask, which runs loadAlbums off the main thread
 * and then, on the main thread, fills the album list and re-applies one selected count per
 * selected entry. Album, image and remove clicks and bus events for sorting, editing, removal and
 * list replacement update the shared selectedPhotos list, and where the list size changes they
 * also adjust per-image counts and the count label. The start button needs at least four photos,
 * then either posts the list back on the bus or opens the arrangement screen.
 */
package com.image.photoslideshow.photovideomaker.activities.selectphoto;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Album;
import unnamed.BaseActivity;
import unnamed.BusEvent;
import com.blankj.utilcode.util.LogUtils;
import unnamed.EditPhotoEvent;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.UriUtils;
import unnamed.MediaItem;
import unnamed.SortEvent;

public class SelectPhotoActivity extends BaseActivity implements AlbumAdapter.OnAlbumClickListener, PhotoGalleryAdapter.OnImageClickListener, PhotoSelectAdapter.OnRemoveClickListener {

    public RecyclerView rvAlbum;

    public RecyclerView rvImage;

    public TextView tvCountAllImageSelect;

    public RecyclerView rvImageSelected;

    /**
     * Rebuilt as a new list by loadAlbums; each album's photos hold the selected counts that
     * incrementSelectedCount and decreaseSelectedCount adjust.
     */
    public List<Album> albums = new ArrayList<>();

    public PhotoSelectAdapter photoSelectAdapter;

    public AlbumAdapter albumAdapter;

    public PhotoGalleryAdapter photoGalleryAdapter;

    /**
     * Object-typed list backing AlbumAdapter, cleared and refilled from albums after every load.
     */
    public ArrayList<Object> albumItems = new ArrayList<>();

    /**
     * Photos of the open album; onAlbumClick swaps in a new list, while onPostExecute clears and
     * refills it.
     */
    public ArrayList<Object> galleryItems = new ArrayList<>();

    /**
     * Ordered selection, which may hold the same image more than once because onImageClick appends
     * without checking; each occurrence counts one toward that image's selected count.
     */
    public List<MediaItem> selectedPhotos = new ArrayList<>();

    /**
     * Last opened album; after a reload it is used to reopen that album's grid, and it limits when
     * decreaseSelectedCount refreshes the gallery.
     */
    public Album selectedAlbum;

    /**
     * When true, start posts RELOAD_SORT_PHOTO and finishes instead of launching
     * ArrangePhotoActivity.
     */
    public boolean reloadSortPhoto = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void onMessageEvent(BusEvent busEvent) {
        super.onMessageEvent(busEvent);

        // Events are matched by string; the default branch sitting mid-switch does not stop later
        // cases from matching.
        switch (busEvent.type) {
            case "FINISH_ACTIVITY":
                finish();
                break;
            case "SORT_PHOTO":
                // sap xep lai photo chon
                SortEvent sortEvent = (SortEvent) busEvent.data;
                // Remove then insert, so toPosition indexes the shortened list: moving 0 to 2 in
                // [A,B,C,D] gives [B,C,D] then [B,C,A,D].
                MediaItem movedPhoto = selectedPhotos.get(sortEvent.fromPosition);
                selectedPhotos.remove(sortEvent.fromPosition);
                selectedPhotos.add(sortEvent.toPosition, movedPhoto);
                photoSelectAdapter.refresh();
                break;

            case "EDIT PHOTO": // update lai sau khi edit photo
                EditPhotoEvent editPhotoEvent = (EditPhotoEvent) busEvent.data;
                // tao ra mediaItem moi, dung setPath
                MediaItem mediaItem = selectedPhotos.get(editPhotoEvent.position);
                // The copy keeps id, album id, uri and orientation, so later count lookups by
                // album and id still reach the same gallery entry; only the path differs.
                MediaItem mediaItemNew = new MediaItem(mediaItem.getId(), mediaItem.getUri(), mediaItem.getOrientation(), mediaItem.getAlbumId());
                mediaItemNew.setPath(editPhotoEvent.path);
                // va set lai cho photoSelectAdapter
                selectedPhotos.set(editPhotoEvent.position, mediaItemNew);
                photoSelectAdapter.setData(selectedPhotos);
                break;
            default:
                break;
            case "REMOVE_ITEM_SORT":
                int removePosition = (int) busEvent.data;
                // giam so luong select xuong, va reload
                MediaItem item = selectedPhotos.get(removePosition);

                // remove item trong photoSelectAdapter
                photoSelectAdapter.removeItem(removePosition);
                // The item was read before removeItem so its album and id are still at hand to
                // lower its gallery count.
                decreaseSelectedCount(item, true);
                tvCountAllImageSelect.setText(" " + selectedPhotos.size());
                break;
            case "UPDATE_LISTPHOTO_MAIN":

                // lay anh tu cac trang kia
                selectedPhotos = (List<MediaItem>) busEvent.data;

                photoSelectAdapter.setData(selectedPhotos);

                tvCountAllImageSelect.setText(" " + selectedPhotos.size());

                // Reloading builds fresh MediaItem objects for every album, after which
                // onPostExecute applies one increment per entry of the new list.
                new LoadPhotosTask().execute();

                break;
        }
    }

    @Override
    public void initViews(Bundle savedInstance) {
        // khoi tao cac album
        albumAdapter = new AlbumAdapter(this, albumItems, this);
        // A span of one makes the album grid a single column.
        rvAlbum.setLayoutManager(new GridLayoutManager(this, 1));
        rvAlbum.setAdapter(albumAdapter);

        // khoi tao PhotoGalleryAdapter - gallery
        photoGalleryAdapter = new PhotoGalleryAdapter(this, null, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvImage.setLayoutManager(gridLayoutManager);
        rvImage.setAdapter(photoGalleryAdapter);

        // Set by the caller when photos are being added to an existing selection.
        reloadSortPhoto = getIntent().getBooleanExtra(ArrangePhotoFragment.IS_ADD_IMAGE_KEY, false);
        selectedPhotos = getIntent().getParcelableArrayListExtra(ArrangePhotoFragment.ADD_IMAGE_KEY);
        // getParcelableArrayListExtra returns null when the extra is absent, so an empty list is
        // used instead.
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
        photoSelectAdapter = new PhotoSelectAdapter(this, selectedPhotos, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvImageSelected.setLayoutManager(linearLayoutManager);
        rvImageSelected.setAdapter(photoSelectAdapter);
        // Started after the adapters exist because onPostExecute calls setData on them.
        new LoadPhotosTask().execute();

        tvCountAllImageSelect.setText(" " + selectedPhotos.size());
    }

    @Override
    public void onAlbumClick(Album album) {
        // Hides the album list and shows this album's photos in the grid.
        rvAlbum.setVisibility(View.GONE);
        rvImage.setVisibility(View.VISIBLE);
        // A new list holds the album's photos; the items themselves are shared, so count changes
        // made on album entries show in the grid.
        galleryItems = new ArrayList<>();
        for (int i = 0; i < album.photos.size(); i++) {
            galleryItems.add(album.photos.get(i));

        }
        photoGalleryAdapter.setData(galleryItems);
        this.selectedAlbum = album;
    }

    @Override
    public void onImageClick(MediaItem image) {
        // them vao list, giong nhu remove, tang count len
        selectedPhotos.add(image);
        // No duplicate check: tapping one image twice adds it twice.
        photoSelectAdapter.setData(selectedPhotos);
        photoGalleryAdapter.incrementCount(image);

        tvCountAllImageSelect.setText(" " + selectedPhotos.size());
    }

    /**
     * Finds the album by bucketId, then the item by id, stopping at the first match of each. It
     * does nothing if either is missing. It waits while loadAlbums rebuilds albums.
     */
    public synchronized void incrementSelectedCount(MediaItem image) {
        for (int i = 0; i < albums.size(); i++) {
            List<MediaItem> imageList = albums.get(i).photos;
            if (image.getAlbumId() == albums.get(i).bucketId) {
                for (int j = 0; j < imageList.size(); j++) {
                    if (image.getId() == imageList.get(j).getId()) {
                        imageList.get(j).setSelectedCount(imageList.get(j).getSelectedCount() + 1);
                        // Refreshes the gallery whether or not the image's album is the one shown.
                        photoGalleryAdapter.refresh();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Mirrors incrementSelectedCount: finds the album by bucket id, then the first photo with the
     * image's id, and lowers its count by one. The gallery refreshes only if reloadGalleryAdapter
     * is true and the image belongs to the open album; bulk callers pass false and refresh once.
     */
    public synchronized void decreaseSelectedCount(MediaItem image, boolean reloadGalleryAdapter) {
        for (int i = 0; i < albums.size(); i++) {
            List<MediaItem> imageList = albums.get(i).photos;
            if (image.getAlbumId() == albums.get(i).bucketId) {
                for (int j = 0; j < imageList.size(); j++) {
                    if (image.getId() == imageList.get(j).getId()) {
                        imageList.get(j).setSelectedCount(imageList.get(j).getSelectedCount() - 1);
                        if (selectedAlbum != null && reloadGalleryAdapter && image.getAlbumId() == selectedAlbum.bucketId) {
                            photoGalleryAdapter.refresh();
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Dispatches on the clicked view's id: start, back and delete-all; any other id does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.btnStart) {
            if (id != R.id.ivBackGallery) {
                if (id == R.id.ivDeleteAllImageSelect) {

                    // nhan nut remove all
                    // xoa het, reload data lai cua photoSelectAdapter
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        // Counts are lowered with refresh off, then one gallery refresh follows
                        // the clear.
                        decreaseSelectedCount(selectedPhotos.get(i), false);
                    }
                    if (selectedPhotos.size() > 0) {
                        selectedPhotos.clear();
                        photoGalleryAdapter.refresh();
                        photoSelectAdapter.refresh();
                        tvCountAllImageSelect.setText(" " + selectedPhotos.size());
                    } else {
                        Toast.makeText(this, R.string.toast_no_photo_delete, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                onBackPressed();
            }
        } else {
            // Fewer than four photos blocks starting; for example three selected shows the toast
            // and nothing else.
            if (selectedPhotos.size() < 4) {
                Toast.makeText(this, R.string.toast_less_than_4_photo, Toast.LENGTH_LONG).show();
            } else {
                // Copied from the adapter's items, so the list follows the strip's current order.
                ArrayList<MediaItem> listPhoto = new ArrayList<>(photoSelectAdapter.getItems());

                if (selectedPhotos.size() == 0) {
                    Toast.makeText(this, R.string.toast_less_than_4_photo, Toast.LENGTH_SHORT).show();
                }
                if (reloadSortPhoto) {
                    // goi event ve lai create movie fragment
                    // la anh da sort
                    EventBus.getDefault().post(new BusEvent("RELOAD_SORT_PHOTO", listPhoto));
                    // Returns to the screen that opened this one once the list is posted.
                    finish();
                } else {
                    startArrangePhoto(listPhoto);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a gallery is open, back returns to the album list instead of leaving.
        if (rvImage.getVisibility() == View.VISIBLE) {
            rvAlbum.setVisibility(View.VISIBLE);
            rvImage.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRemove(MediaItem image) {
        // Called after the strip removes an image; lowers that image's count and shows the new
        // total.
        decreaseSelectedCount(image, true);
        tvCountAllImageSelect.setText(" " + selectedPhotos.size());
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread; initViews and
     * UPDATE_LISTPHOTO_MAIN each start a new task.
     */
    class LoadPhotosTask extends AsyncTask<Void, Void, Void> {

        public LoadPhotosTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            //  lay ve data album
            loadAlbums();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // A reload replaces the shown albums and photos instead of adding them again.
            albumItems.clear();
            galleryItems.clear();
            if (albums != null) {
                for (int i = 0; i < albums.size(); i++) {
                    albumItems.add(albums.get(i));
                }
            }
            albumAdapter.setData(albumItems);

            // update trong gallery lai album
            for (int i = 0; i < selectedPhotos.size(); i++) {
                // Applied per entry, so an image picked twice gets two increments.
                MediaItem imageItem = selectedPhotos.get(i);
                incrementSelectedCount(imageItem);
            }

            // Albums are new objects after a load, so the open album is found again by bucket id.
            if (selectedAlbum != null) {
                rvAlbum.setVisibility(View.GONE);
                rvImage.setVisibility(View.VISIBLE);
                for (int i = 0; i < albums.size(); i++) {
                    if (selectedAlbum.bucketId == albums.get(i).bucketId) {
                        galleryItems.addAll(albums.get(i).photos);
                        photoGalleryAdapter.setData(galleryItems);
                    }
                }
            }

            // No albums means no images, so the no-photo layout replaces the picker.
            if (albumItems.size() <= 0) {
                rvAlbum.setVisibility(View.GONE);
                findViewById(R.id.layoutSelectImage).setVisibility(View.GONE);
                findViewById(R.id.layoutNoPhoto).setVisibility(View.VISIBLE);
            }

            super.onPostExecute(aVoid);
        }
    }

    /**
     * - Lay image tu MediaStore
     * - sap xep image theo thu tu
     * - luu id, name, orientation vao array
     * - neu co cung bucket_id voi 1 album da co thi add vao album do luon
     */
    public final synchronized void loadAlbums() {
        // listBucketIds is appended together with albums, so a bucket id's index there is the
        // album's index in albums.
        albums = new ArrayList<>();
        List<Integer> listBucketIds = new ArrayList<>();

        Cursor cursor;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // the selection closes the WHERE clause early to group rows by bucket
            cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns._ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.ImageColumns._ID,
                            MediaStore.Images.ImageColumns.ORIENTATION},
                    "1) GROUP BY 1,(2",
                    null,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
        } else {
            cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Images.ImageColumns._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.ORIENTATION
                    },
                    null,
                    null,
                    null);
        }
        // A null cursor leaves albums empty.
        if (cursor != null) {
            int columnIndexAlbum = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int columnIndexAlbumId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int columnIndexId = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
            int columnIndexOrientation = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);

            while (cursor.moveToNext()) {
                // An Album is built for every row but discarded when the bucket is known; rows
                // (bucket 7, id 10), (9, 11), (7, 12) give albums 7 with ids [10,12] and cover 10,
                // and 9 with [11] and cover 11.
                Album album = new Album();
                album.bucketId = cursor.getInt(columnIndexAlbumId);
                album.coverUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(cursor.getInt(columnIndexId)));
                if (listBucketIds.contains(album.bucketId)) {
                    album = this.albums.get(listBucketIds.indexOf(album.bucketId));
                    album.imageIds.add(cursor.getInt(columnIndexId));
                } else {
                    String name = cursor.getString(columnIndexAlbum);
                    listBucketIds.add(album.bucketId);
                    album.name = name;
                    album.coverId = cursor.getInt(columnIndexId);
                    album.imageIds.add(album.coverId);
                    albums.add(album);
                }
                // Appended for every row, keeping orientations index-aligned with imageIds.
                album.orientations.add(cursor.getInt(columnIndexOrientation));
            }
            cursor.close();

            List<MediaItem> covers = new ArrayList<>();
            for (int i = 0; i < albums.size(); i++) {
                MediaItem image = new MediaItem(albums.get(i).coverId);
                File coverFile = null;
                try {
                    // Failures are logged and that album's cover is skipped.
                    coverFile = UriUtils.uri2File(albums.get(i).coverUri);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(e.getMessage());
                }

                if (coverFile != null) {
                    image.setUri(albums.get(i).coverUri);
                    covers.add(image);
                }
            }
            // Photos are built only when at least one cover resolved to a file; the loop then
            // assigns every album's photos, the last one's included, from getAlbumPhotos.
            if (covers.size() > 0) {
                albums.get(albums.size() - 1).photos = covers;
                for (int i = 0; i < albums.size(); i++) {
                    albums.get(i).photos = getAlbumPhotos(i);
                }
            }
        }
    }

    /**
     * Build the list of photos of an album from its stored image ids
     *
     * @param index Album index
     * @return List of Photo in album
     */
    public final List<MediaItem> getAlbumPhotos(int index) {
        List<MediaItem> imageItems = new ArrayList<>();
        Album album = albums.get(index);

        List<Integer> imageIds = album.imageIds;
        List<Integer> imageOrientations = album.orientations;
        // Above P both lists are reversed in place together, keeping them aligned: ids [10,12]
        // become [12,10]. The album's own lists change, so a second call for the same album
        // restores the first order.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Collections.reverse(imageIds);
            Collections.reverse(imageOrientations);
        }

        for (int i = 0; i < imageIds.size(); i++) {
            // Each photo's content URI is the images collection URI with its id appended.
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(imageIds.get(i)));
            imageItems.add(new MediaItem(imageIds.get(i), uri, imageOrientations.get(i), album.bucketId));
        }

        return imageItems;
    }

    public final void startArrangePhoto(ArrayList<MediaItem> photos) {
        Intent intent = new Intent(this, ArrangePhotoActivity.class);
        // The selection is passed under the key "listPath".
        intent.putExtra("listPath", photos);
        startActivity(intent);
    }

}
