/*
 * Shows stickers from their asset paths in a RecyclerView of item_sticker rows. Each ViewHolder
 * gets its image view from Butter Knife and a StickerClickListener built from the holder and this
 * adapter. bind loads the image with Glide.
 */
package com.image.photoslideshow.photovideomaker.activities.stickers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import unnamed.StickerClickListener;

public class StickerAdapter extends BaseRecyclerAdapter<String> {
    public StickerAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public BaseRecyclerAdapter<String>.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sticker;
    }

    public class ViewHolder extends BaseRecyclerAdapter<String>.BaseViewHolder {
        public ImageView ivItemSticker;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new StickerClickListener(this, StickerAdapter.this));
        }

        @Override
        public void bind(String item) {
            String path = "file:///android_asset/"+ item;
            Glide.with(context).load(path).into(ivItemSticker);
        }
    }
}
