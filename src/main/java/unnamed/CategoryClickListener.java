/*
 * Updates the adapter's selection before notifying its listener.
 */
package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.stickers.CategoryAdapter;

/**
 * Tap on a category row: highlights it and shows its stickers.
 */
public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter.ViewHolder holder;
    public final CategoryAdapter adapter;

    public CategoryClickListener(CategoryAdapter.ViewHolder holder, CategoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time rather than bind time, so it follows rows that moved
        // after binding.
        int position = holder.getItemPosition();
        adapter.selectedPosition = position;
        // A full refresh rebinds every row, including the one selected before, before the listener
        // runs.
        adapter.refresh();
        adapter.listener.onCategoryClick(adapter.getItem(position));
    }
}
