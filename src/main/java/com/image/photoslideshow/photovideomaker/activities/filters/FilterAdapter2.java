/*
 * Shows filter thumbnails, each given as a drawable resource id, and marks the chosen one. Each
 * row holder binds its views through ButterKnife and hands row clicks to a FilterItemClickListener
 * built from the holder and this adapter. A row shows its done mark only when the shared
 * FilterSelectionProvider reports both that row's position and this adapter's selectedIndex. So
 * when several adapters share one provider, the mark appears only in the adapter whose
 * selectedIndex matches.
 */
package com.image.photoslideshow.photovideomaker.activities.filters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.FilterItemClickListener;
import unnamed.FilterSelectionProvider;

public class FilterAdapter2 extends BaseRecyclerAdapter<Integer> {
    public int selectedPosition = -1; // by default nothing is selected
    public FilterSelectionProvider selectionProvider;
    /**
     * Tag this adapter was built with; bind compares it to the provider's selected index before
     * showing the mark.
     */
    public int selectedIndex;

    public FilterAdapter2(Context context, List<Integer> thumbResIds, FilterSelectionProvider selectionProvider, int selectedIndex) {
        super(context, thumbResIds);
        this.selectionProvider = selectionProvider;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public BaseRecyclerAdapter<Integer>.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter2;
    }

    public class ViewHolder extends BaseRecyclerAdapter<Integer>.BaseViewHolder {
        public ImageView ivItemFilter2;
        public RelativeLayout rlDoneFilter2;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new FilterItemClickListener(this, FilterAdapter2.this));
        }

        @Override
        public void bind(Integer thumbResId) {
            ivItemFilter2.setImageResource(thumbResId);
            // Both must match: with provider position 2 and index 1, only row 2 of the adapter
            // built with selectedIndex 1 shows the mark, and row 2 of any other adapter hides it.
            if (selectionProvider.getSelectedPosition() == getItemPosition() && selectedIndex == selectionProvider.getSelectedIndex()) {
                rlDoneFilter2.setVisibility(View.VISIBLE);
            } else {
                // Set explicitly in both branches so a reused holder never keeps a mark left over
                // from the row it showed before.
                rlDoneFilter2.setVisibility(View.GONE);
            }
        }
    }
}
