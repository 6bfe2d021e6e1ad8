/*
 * Lists transition types, with each row showing the type's icon and a marker on the selected row.
 * Rows are inflated from item_transition and wrapped in ViewHolder. The holder's constructor binds
 * its views and attaches a TransitionItemClickListener. Selection is kept as a row index in
 * selectedPosition, and bind compares that index with each row's position.
 */
package com.image.photoslideshow.photovideomaker.activities.createvideo.transition;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.TransitionItemClickListener;
import unnamed.TransitionType;

public class TransitionAdapter extends BaseRecyclerAdapter<TransitionType> {
    /**
     * Row index of the selected transition. Because it starts at 0, the first row shows as
     * selected before any click.
     */
    public int selectedPosition = 0;
    public OnTransitionSelectedListener listener;

    public interface OnTransitionSelectedListener {
        void onItemClick(TransitionType transitionType);
    }

    public class ViewHolder extends BaseRecyclerAdapter<TransitionType>.BaseViewHolder {
        public View ivSelect;
        public ImageView ivTransport;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click listener gets this holder and the outer adapter, which holds
            // selectedPosition and listener.
            view.setOnClickListener(new TransitionItemClickListener(this, TransitionAdapter.this));
        }

        @Override
        public void bind(TransitionType transitionType) {
            ivTransport.setImageResource(transitionType.getIconRes());
            // Only the row whose index equals selectedPosition shows ivSelect. After a change, both
            // rows need rebinding.
            ivSelect.setVisibility(TransitionAdapter.this.selectedPosition == getItemPosition() ? View.VISIBLE : View.GONE);
        }
    }

    public TransitionAdapter(Context context, List<TransitionType> list, OnTransitionSelectedListener onTransitionSelectedListener) {
        super(context, list);
        this.listener = onTransitionSelectedListener;
    }

    @Override
    public BaseRecyclerAdapter<TransitionType>.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transition;
    }
}
