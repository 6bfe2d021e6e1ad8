/*
 * Adapter for the filter-group list, where each row shows a group thumbnail and a name. Every row
 * after row 0 owns a nested horizontal list built from FilterAdapter2, while row 0, Original,
 * never expands. Which rows are open is read from expandedPositions, and the current pick is read
 * from selection. setSelection replaces selection and refreshes, so every row rebinds with the new
 * value. Each ViewHolder binds its views with ButterKnife and attaches a FilterItemClickListener
 * that holds this adapter.
 */
package com.image.photoslideshow.photovideomaker.activities.filters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.image.photoslideshow.photovideomaker.R;

import java.util.Arrays;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.FilterCatalog;
import unnamed.FilterItemClickListener;
import unnamed.FilterSelection;

public class FilterAdapter extends BaseRecyclerAdapter<Integer> {

    /**
     * Indexed by row position, so the list given to the constructor may hold at most nine items,
     * or bind throws.
     */
    public String[] filterNames = {"Original", "A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3"};

    /**
     * Open rows are stored as ;n; tokens, so ;2;;5; opens rows 2 and 5. The delimiters stop ;1;
     * from matching row 11, and an empty string means every row is closed.
     */
    public String expandedPositions = "";
    public OnFilterSelectListener listener;

    // Giữ trạng thái filter đang được chọn (mặc định là Original)
    public FilterSelection selection = new FilterSelection(0, -1);

    public FilterAdapter(Context context, List<Integer> itemList, OnFilterSelectListener listener) {
        super(context, itemList);
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_filter;
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(int position);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    // Cập nhật trạng thái filter được chọn
    public void setSelection(FilterSelection newSelection) {
        // Rows read selection only in bind, so the new value shows only after this refresh.
        this.selection = newSelection;
        refresh();  // Yêu cầu RecyclerView cập nhật lại toàn bộ item
    }

    public class ViewHolder extends BaseViewHolder {
        public RelativeLayout rlItem;
        public ImageView ivItemFilter;
        public RecyclerView rvFilterItem1;
        public ImageView ivNormal;
        public ImageView ivPressed;
        public ImageView ivSelect;
        public TextView tvNameFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new FilterItemClickListener(this, FilterAdapter.this));
        }

        @Override
        public void bind(Integer thumbResId) {
            tvNameFilter.setText(filterNames[getItemPosition()]);
            ivItemFilter.setImageResource(thumbResId);

            // Với "Original", group 0 được cho là chọn mặc định nếu selection.getItem() == -1
            if (selection.getItem() == -1 && getItemPosition() == 0) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.GONE);
            }

            // Nếu không phải "Original" (getItemPosition() > 0), cài đặt adapter cho rvFilterItem1
            if (getItemPosition() > 0) {
                // A new nested adapter is made on every bind, with the current selection and the
                // 1-based group number. Row 1 reads itemThumbs[0], which matches the group minus
                // one index in FilterActivity.applySelectedFilter.
                FilterAdapter2 itemAdapter = new FilterAdapter2(
                        context, Arrays.asList(FilterCatalog.itemThumbs[getItemPosition() - 1]), selection, getItemPosition()
                );
                LinearLayoutManager itemLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rvFilterItem1.setLayoutManager(itemLayoutManager);
                rvFilterItem1.setAdapter(itemAdapter);
            }

            // Ẩn/hiện RecyclerView cho sub-item nếu đang mở, và đổi icon ivNormal/ivPressed
            if (getItemPosition() == 0) {
                rvFilterItem1.setVisibility(View.GONE);
                ivNormal.setVisibility(View.GONE);
                ivPressed.setVisibility(View.GONE);
            } else {
                // For example, with expandedPositions set to ;3;, row 3 shows its sub-list and
                // ivPressed, and every other row from 1 up shows ivNormal.
                if (expandedPositions.contains(";" + getItemPosition() + ";")) {
                    rvFilterItem1.setVisibility(View.VISIBLE);
                    ivNormal.setVisibility(View.GONE);
                    ivPressed.setVisibility(View.VISIBLE);
                } else {
                    rvFilterItem1.setVisibility(View.GONE);
                    ivNormal.setVisibility(View.VISIBLE);
                    ivPressed.setVisibility(View.GONE);
                }
            }
        }
    }
}
