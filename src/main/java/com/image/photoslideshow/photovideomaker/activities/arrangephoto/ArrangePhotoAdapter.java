/*
 * Backs the photo sort grid as a RecyclerView adapter over a list of Object entries. Drag
 * callbacks from ItemTouchAdapter remove or reorder those entries in place and notify the view.
 * Each move also posts a "SORT_PHOTO" BusEvent carrying the from and to positions, so other
 * listeners can mirror the change. Rows load each MediaItem's file with Glide, show a delete
 * button only when the list holds five or more MediaItems, and send delete and edit taps to
 * listener objects given the holder and this adapter.
 */
package com.image.photoslideshow.photovideomaker.activities.arrangephoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BusEvent;
import unnamed.DeleteClickListener;
import unnamed.EditClickListener;
import unnamed.ItemTouchAdapter;
import unnamed.MediaItem;
import unnamed.PhotoSortListener;
import unnamed.SortEvent;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;

public class ArrangePhotoAdapter extends BaseRecyclerAdapter<Object> implements ItemTouchAdapter {
    public final PhotoSortListener listener;
    public boolean enabled = true;
    /**
     * Rebuilt on every bind from the current items, keeping only the MediaItem entries.
     */
    public ArrayList<MediaItem> photos;

    public ArrangePhotoAdapter(Context context, List<Object> items, PhotoSortListener photoSortListener) {
        super(context, items);
        listener = photoSortListener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the entry at position, which must be a valid index into items.
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Posted before any swap, with the positions as the gesture reported them.
        EventBus.getDefault().post(new BusEvent("SORT_PHOTO", new SortEvent(fromPosition, toPosition)));
        // Move the item one step at a time to its new position
        if (fromPosition < toPosition) {
            int i = fromPosition;
            while (i < toPosition) {
                Collections.swap(this.items, i, i + 1);
                i++;
            }
        } else {
            // Moving toward the front swaps downward, so the item at fromPosition lands at
            // toPosition and the items in between move one place later.
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.items, i, i - 1);
            }
        }
        // A single move notification lets the RecyclerView animate the change without rebinding
        // every row.
        notifyItemMoved(fromPosition, toPosition);
        // Returning true tells the touch machinery the move was accepted.
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_photo_sort, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        this.items.get(position);
        // Every row uses view type 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ViewHolder extends BaseRecyclerAdapter<Object>.BaseViewHolder {
        public ImageView ivItemDelete;
        public TextView ivItemEdit;
        public ImageView ivItemImageSort;

        public ViewHolder(View view) {
            super(view);
            // This fills the three view fields through the generated binding, and it must run
            // before the listeners below are attached to them.
            ButterKnife.bind(this, view);
            ivItemDelete.setOnClickListener(new DeleteClickListener(ViewHolder.this, ArrangePhotoAdapter.this));
            ivItemEdit.setOnClickListener(new EditClickListener(ViewHolder.this, ArrangePhotoAdapter.this));
        }

        @Override
        public void bind(Object item) {
            photos = new ArrayList<>();
            // The cast throws ClassCastException if the bound entry is not a MediaItem.
            MediaItem mediaItem = (MediaItem) item;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof MediaItem) {
                    photos.add((MediaItem) items.get(i));
                }
            }
            // Example: with 4 photos the delete button is hidden; with 5 it is shown.
            if (photos.size() < 5) {
                ivItemDelete.setVisibility(View.GONE);
            } else {
                ivItemDelete.setVisibility(View.VISIBLE);
            }
            // new File throws NullPointerException if getPath returns null.
            Glide.with(ArrangePhotoAdapter.this.context).load(new File(mediaItem.getPath())).into(ivItemImageSort);
        }
    }
}
