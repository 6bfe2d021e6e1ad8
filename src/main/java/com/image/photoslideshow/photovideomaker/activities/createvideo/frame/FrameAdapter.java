package com.image.photoslideshow.photovideomaker.activities.createvideo.frame;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.FrameItem;
import unnamed.FrameItemClickListener;
import com.bumptech.glide.Glide;

public class FrameAdapter extends BaseRecyclerAdapter<FrameItem> {
    // Holds the frame id of the checked item, not a list position
    public int selectedFrameId = -1;
    public OnFrameSelectedListener listener;

    public interface OnFrameSelectedListener {
        void onItemClick(FrameItem frameItem, int position);
    }

    public class ViewHolder extends BaseRecyclerAdapter<FrameItem>.BaseViewHolder {
        public RelativeLayout imageViewCheck;
        public ImageView imageViewFrame;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each holder creates one click listener with itself and this adapter, and keeps it
            // across rebinds.
            view.setOnClickListener(new FrameItemClickListener(this, FrameAdapter.this));
        }

        @Override
        public void bind(FrameItem frameItem) {
            // Frame id -1 is the no-frame entry. Its pending load and bitmap are cleared so a
            // recycled row does not keep or later get the previous frame's image.
            if (frameItem.getFrameId() == -1) {
                Glide.with(FrameAdapter.this.context).clear(imageViewFrame);
                imageViewFrame.setImageBitmap(null);
            } else {
                Glide.with(FrameAdapter.this.context).load(frameItem.getImageRes()).into(imageViewFrame);
            }
            // This compares selectedFrameId with the frame id, not the row index. With the default
            // -1, the no-frame entry starts checked.
            imageViewCheck.setVisibility(FrameAdapter.getSelectedFrameId(FrameAdapter.this) == frameItem.getFrameId() ? View.VISIBLE : View.GONE);
        }
    }

    public FrameAdapter(Context context, List<FrameItem> list, OnFrameSelectedListener onFrameSelectedListener) {
        super(context, list);
        this.listener = onFrameSelectedListener;
    }

    public static int getSelectedFrameId(FrameAdapter adapter) {
        return adapter.selectedFrameId;
    }

    /**
     * This only stores the id and returns it. No rows are rebound, so callers must refresh the old
     * and new rows.
     */
    public static int setSelectedFrameId(FrameAdapter adapter, int frameId) {
        adapter.selectedFrameId = frameId;
        return frameId;
    }

    public static OnFrameSelectedListener getListener(FrameAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public BaseRecyclerAdapter<FrameItem>.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_frame;
    }
}
