/*
 * Shows the open album's photos, each cast from Object to MediaItem, with a badge for how many
 * times it has been chosen. The count lives on the MediaItem itself, so it survives rebinding and
 * is seen by anything else holding the same object. The click listener decides whether to call
 * incrementCount, and that call updates the count and redraws.
 */
package com.image.photoslideshow.photovideomaker.activities.selectphoto;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.image.photoslideshow.photovideomaker.R;

import java.io.File;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.MediaItem;

/**
 * The photos of the open album. A badge on each shows how often it is chosen; a tap chooses it.
 */
public class PhotoGalleryAdapter extends BaseRecyclerAdapter<Object> {
    public OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(MediaItem image);
    }

    public PhotoGalleryAdapter(Context context, List<Object> items, OnImageClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_photo_gallery;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void incrementCount(MediaItem image) {
        // There is no upper bound: choosing the same photo three times shows 3. refresh() rebinds
        // the rows so the badge updates.
        image.setSelectedCount(image.getSelectedCount() + 1);
        refresh();
    }

    public class ViewHolder extends BaseRecyclerAdapter<Object>.BaseViewHolder {
        public ImageView ivPhotoGallery;
        public TextView tvSelectedCount;

        public ViewHolder(View view) {
            super(view);
            ivPhotoGallery = view.findViewById(R.id.ivPhotoGallery);
            tvSelectedCount = view.findViewById(R.id.tvSelectedCount);
            // The tap only reports the photo; the count changes only if the listener calls
            // incrementCount.
            view.setOnClickListener(v -> listener.onImageClick((MediaItem) getItem(getItemPosition())));
        }

        @Override
        public void bind(Object item) {
            MediaItem image = (MediaItem) item;
            tvSelectedCount.setText(String.valueOf(image.getSelectedCount()));
            // A photo never chosen has count 0, and its badge is removed from the layout (GONE)
            // rather than showing "0".
            tvSelectedCount.setVisibility(image.getSelectedCount() > 0 ? View.VISIBLE : View.GONE);
            Glide.with(context).load(new File(image.getPath())).centerCrop().into(ivPhotoGallery);
        }
    }
}
