/*
 * Horizontal list adapter for light-effect thumbnails, where each item is a drawable resource id.
 * Rows use the item_light layout through BaseRecyclerAdapter. Each ViewHolder binds its views with
 * ButterKnife and attaches a LightItemClickListener that holds this adapter. Row 0 stands for no
 * effect, and the row equal to selectedPosition shows the check overlay.
 */
package com.image.photoslideshow.photovideomaker.activities.effect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.LightItemClickListener;

public class EffectAdapter extends BaseRecyclerAdapter<Integer> {

    /**
     * Starts at 0, the same as EffectActivity.selectedIndex, so the no-effect row is marked at
     * first.
     */
    public int selectedPosition = 0;
    /**
     * Receives the chosen row position; EffectActivity passes itself here.
     */
    public OnLightSelectListener listener;

    public EffectAdapter(Context context, List<Integer> itemList, OnLightSelectListener listener) {
        super(context, itemList);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_light;
    }


    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {
        public ImageView ivItemLightBoder;
        public ImageView ivItemLight;
        public RelativeLayout rlDoneLight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new LightItemClickListener(this, EffectAdapter.this));
        }

        @Override
        public void bind(Integer thumbResId) {
            // Row 0 always shows filter_original, whatever its thumbnail is.
            if (getItemPosition() != 0) {
                ivItemLight.setImageResource(thumbResId);
            } else {
                ivItemLight.setImageResource(R.drawable.filter_original);
            }

            // Only one position can equal selectedPosition, so at most one row shows the check
            // overlay after a full rebind.
            if (EffectAdapter.this.selectedPosition == getItemPosition()) {
                rlDoneLight.setVisibility(View.VISIBLE);
            } else {
                rlDoneLight.setVisibility(View.GONE);
            }
        }
    }

    public interface OnLightSelectListener {
        void onLightSelected(int position);
    }
}
