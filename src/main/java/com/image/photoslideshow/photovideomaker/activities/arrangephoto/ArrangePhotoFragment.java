/*
 * Shows the photos as a two-column draggable grid and finishes the arrange step. The host passes
 * in the photos and a mode flag, and onViewCreated builds the adapter over photoList and attaches
 * an ItemTouchHelper for dragging. Bus events either give one photo a new path or replace the
 * whole list, and then push the result into the adapter. Done gathers the MediaItems in the
 * adapter's current order. Depending on isFromMain, it either posts them back with
 * "UPDATE_LISTPHOTO_MAIN" and closes, or runs them through an interstitial ad flow whose callbacks
 * receive the list.
 */
package com.image.photoslideshow.photovideomaker.activities.arrangephoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

import java.util.ArrayList;

import unnamed.AdCompleteCallback;
import unnamed.AdLoadCallback;
import unnamed.AdLoader;
import unnamed.BaseFragment;
import unnamed.BusEvent;
import unnamed.InterstitialAdManager;
import unnamed.ItemTouchCallback;
import unnamed.MediaItem;
import androidx.recyclerview.widget.ItemTouchHelper;
import unnamed.EditPhotoEvent;
import unnamed.PhotoSortListener;
import org.greenrobot.eventbus.EventBus;

public class ArrangePhotoFragment extends BaseFragment implements PhotoSortListener {
    public static String ADD_IMAGE_KEY = "KEY_ADD_IMAGE";
    public static String IS_ADD_IMAGE_KEY = "KEY_IS_ADD_IMAGE";
    public ArrangePhotoAdapter adapter;
    /**
     * Holds the list handed to setPhotos itself, not a copy. onViewCreated gives it to the
     * adapter.
     */
    public ArrayList<Object> photoList = new ArrayList<>();

    /**
     * Chooses which Done path onViewClicked takes.
     */
    public boolean isFromMain = false;

    public ItemTouchHelper touchHelper;
    public RecyclerView rvSortImage;
    public View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sort_photo;
    }

    /**
     * The arguments bundle stays empty, so the photos and the mode live only in fields set here.
     */
    public static ArrangePhotoFragment newInstance(ArrayList<MediaItem> photos, boolean fromMain) {
        Bundle bundle = new Bundle();
        ArrangePhotoFragment fragment = new ArrangePhotoFragment();
        fragment.setArguments(bundle);
        fragment.setPhotos(photos);
        fragment.setFromMain(fromMain);
        return fragment;
    }

    /**
     * A static entry point that forwards to startCreateVideo on the given fragment, with the given
     * list.
     */
    public static void openCreateVideoFrom(ArrangePhotoFragment fragment, ArrayList<MediaItem> mediaItemArrayList) {
        fragment.startCreateVideo(mediaItemArrayList);
    }

    public final void startCreateVideo(ArrayList<MediaItem> mediaItemArrayList) {
        Intent intent = new Intent(requireContext(), CreateVideoActivity.class);
        // The list travels under the "listPhoto" extra.
        intent.putExtra("listPhoto", mediaItemArrayList);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // rvSortImage must already be set by the view binding when this runs.
        adapter = new ArrangePhotoAdapter(requireContext(), photoList, this);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        rvSortImage.setLayoutManager(layoutManager);
        rvSortImage.setAdapter(adapter);
        rootView = view;
        // The callback gets the adapter, which implements ItemTouchAdapter, so drag gestures are
        // routed to its move and dismiss handlers.
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvSortImage);
    }

    public void setPhotos(ArrayList<MediaItem> photos) {
        // photoList starts non-null, so this replaces it with the given list. Passing null leaves
        // photoList null for every later call.
        if (photoList != null) {
            photoList = (ArrayList) photos;
        }
    }

    public void setFromMain(boolean fromMain) {
        isFromMain = fromMain;
    }

    @Override
    public void onMessageEvent(BusEvent event) {
        super.onMessageEvent(event);
        if (event.type.equals("EDIT PHOTO")) {
            // The position indexes photoList, and the entry there must be a MediaItem. A new
            // MediaItem copying its four values plus the edit's path replaces it, so the old object
            // is untouched.
            EditPhotoEvent photoEditEvent = (EditPhotoEvent) event.data;
            Object oldItem = photoList.get(photoEditEvent.position);
            MediaItem mediaItem = new MediaItem(((MediaItem) oldItem).getId(), ((MediaItem) oldItem).getUri(), ((MediaItem) oldItem).getOrientation(), ((MediaItem) oldItem).getAlbumId());
            mediaItem.setPath(photoEditEvent.path);
            photoList.set(photoEditEvent.position, mediaItem);
        } else if (event.type.equals("RELOAD_SORT_PHOTO") || event.type.equals("UPDATE_LISTPHOTO_MAIN")) {
            // The event data becomes the list itself and must be an ArrayList. This also catches
            // the "UPDATE_LISTPHOTO_MAIN" event this fragment posts on Done.
            photoList = (ArrayList) event.data;
        } else {
            // Other event types return here, so the adapter is left untouched.
            return;
        }
        // Both handled branches end here, so the grid shows the updated list.
        adapter.setData(photoList);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.ivBack) {
            if (id == R.id.ivDone) {
                // Works on a copy of the adapter's items, keeping only MediaItems in their dragged
                // order, so the adapter's own list is not changed.
                ArrayList items = new ArrayList<>(adapter.getItems());
                ArrayList mediaItemArrayList = new ArrayList();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof MediaItem) {
                        mediaItemArrayList.add(items.get(i));
                    }
                }
                if (isFromMain) {

                    EventBus.getDefault().post(new BusEvent("UPDATE_LISTPHOTO_MAIN", mediaItemArrayList));
                    // In this mode the list goes back over the bus and the hosting activity closes
                    // without opening the create screen.
                    requireActivity().finish();
                } else {
                    // If an interstitial is already loaded it is shown now. Otherwise loading
                    // starts and AdLoader shows instead. Both callbacks carry this fragment and
                    // the collected list.
                    if (InterstitialAdManager.getInstance().isLoaded()) {
                        InterstitialAdManager.getInstance().show(requireActivity(), new AdCompleteCallback(this, mediaItemArrayList));
                    } else {
                        InterstitialAdManager.getInstance().load();
                        AdLoader.getInstance().show(requireActivity(), new AdLoadCallback(this, mediaItemArrayList));
                    }

                }
            }
        } else {
            requireActivity().onBackPressed();
        }
    }
}
