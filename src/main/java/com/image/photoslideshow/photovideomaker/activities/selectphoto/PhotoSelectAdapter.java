package com.image.photoslideshow.photovideomaker.activities.selectphoto;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.image.photoslideshow.photovideomaker.R;

import java.io.File;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.MediaItem;
import unnamed.PhotoRemoveClickListener;

/**
 * The strip of chosen photos, in slideshow order, each with a button that takes it out again.
 */
public class PhotoSelectAdapter extends BaseRecyclerAdapter<MediaItem> {
    public OnRemoveClickListener listener;

    public interface OnRemoveClickListener {
        void onRemove(MediaItem image);
    }

    public PhotoSelectAdapter(Context context, List<MediaItem> items, OnRemoveClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_photo_selected;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends BaseRecyclerAdapter<MediaItem>.BaseViewHolder {
        public ImageView ivPhotoSelected;
        public View btnRemove;
        public PhotoSelectAdapter adapter = PhotoSelectAdapter.this;

        public ViewHolder(View view) {
            super(view);
            ivPhotoSelected = view.findViewById(R.id.ivPhotoSelected);
            btnRemove = view.findViewById(R.id.btnRemove);
            btnRemove.setOnClickListener(new PhotoRemoveClickListener(this, adapter));
        }

        @Override
        public void bind(MediaItem item) {
            // PhotoRemoveClickListener disables the button while its item is removed.
            btnRemove.setEnabled(true);
            // An edited photo has its own file (path); otherwise the path is the picture's.
            Glide.with(context).load(new File(item.getPath())).centerCrop().into(ivPhotoSelected);
        }
    }
}
