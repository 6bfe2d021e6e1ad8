/*
 * Shows one row per album, with the cover, the name and the photo count taken from album.photos.
 * Items are typed as Object but are cast to Album both in bind and on click, so every item in the
 * list must be an Album.
 */
package com.image.photoslideshow.photovideomaker.activities.selectphoto;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.image.photoslideshow.photovideomaker.R;

import java.util.List;

import unnamed.Album;
import unnamed.BaseRecyclerAdapter;

/**
 * The album list: cover, name and number of photos of each bucket. A tap opens the album.
 */
public class AlbumAdapter extends BaseRecyclerAdapter<Object> {
    public OnAlbumClickListener listener;

    public interface OnAlbumClickListener {
        void onAlbumClick(Album album);
    }

    public AlbumAdapter(Context context, List<Object> items, OnAlbumClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_album;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerAdapter<Object>.BaseViewHolder {
        public ImageView ivAlbumCover;
        public TextView tvAlbumName;
        public TextView tvAlbumCount;

        public ViewHolder(View view) {
            super(view);
            ivAlbumCover = view.findViewById(R.id.ivAlbumCover);
            tvAlbumName = view.findViewById(R.id.tvAlbumName);
            tvAlbumCount = view.findViewById(R.id.tvAlbumCount);
            // The album is looked up at tap time from the holder's current position, so recycled
            // rows open the right album.
            view.setOnClickListener(v -> listener.onAlbumClick((Album) getItem(getItemPosition())));
        }

        @Override
        public void bind(Object item) {
            Album album = (Album) item;
            tvAlbumName.setText(album.name);
            tvAlbumCount.setText(String.valueOf(album.photos.size()));
            // UriUtils turns the cover's content URI into a File for Glide. centerCrop fills the
            // view and cuts off the overflow.
            Glide.with(context).load(UriUtils.uri2File(album.coverUri)).centerCrop().into(ivAlbumCover);
        }
    }
}
