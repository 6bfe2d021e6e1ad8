/*
 * One listener class serves both filter lists, and the constructor used decides its role, because
 * only that pair of fields is set. Item taps are published on the default EventBus, while group
 * taps change the group adapter directly.
 */
package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.filters.FilterAdapter;
import com.image.photoslideshow.photovideomaker.activities.filters.FilterAdapter2;

import org.greenrobot.eventbus.EventBus;

/**
 * Taps in the filter lists. A group row: Original selects no filter, any other group opens or
 * closes its items. An item: posts "DATAPOSITION" with its group and position.
 */
public class FilterItemClickListener implements View.OnClickListener {
    /**
     * Set only by the first constructor and null in item-list listeners.
     */
    public FilterAdapter.ViewHolder groupHolder;
    public FilterAdapter groupAdapter;
    public FilterAdapter2.ViewHolder itemHolder;
    public FilterAdapter2 itemAdapter;

    public FilterItemClickListener(FilterAdapter.ViewHolder holder, FilterAdapter adapter) {
        this.groupHolder = holder;
        this.groupAdapter = adapter;
    }

    public FilterItemClickListener(FilterAdapter2.ViewHolder holder, FilterAdapter2 adapter) {
        this.itemHolder = holder;
        this.itemAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // itemAdapter is non-null only after the second constructor, so this test picks the
        // item-list branch.
        if (itemAdapter != null) {
            // The group comes from the item adapter's selectedIndex, and the item is the tapped
            // row.
            EventBus.getDefault().post(new BusEvent("DATAPOSITION", new FilterSelection(itemAdapter.selectedIndex, itemHolder.getItemPosition())));
            return;
        }
        int position = groupHolder.getItemPosition();
        if (position == 0) {
            groupAdapter.listener.onFilterSelected(0);
            groupAdapter.setSelection(new FilterSelection(0, -1));
        } else {
            // Expanded groups are kept as one string of ;n; tokens, and the separators stop ;1;
            // from matching inside ;12;. Example: with ";3;" stored, a tap on 3 leaves "" and a
            // tap on 5 gives ";3;;5;".
            String key = ";" + position + ";";
            groupAdapter.expandedPositions = groupAdapter.expandedPositions.contains(key)
                    ? groupAdapter.expandedPositions.replace(key, "")
                    : groupAdapter.expandedPositions + key;
            // Rebinds the list so the rows reflect the new expanded set.
            groupAdapter.refresh();
        }
    }
}
