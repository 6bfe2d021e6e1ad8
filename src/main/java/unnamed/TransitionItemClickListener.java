/*
 * Handles a tap on a transition row: it reads the row's current position, makes it the adapter's
 * selected one, redraws, and reports the item at that position to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.createvideo.transition.TransitionAdapter;

/**
 * A tap on a transition row: marks it and tells the adapter's listener.
 */
public class TransitionItemClickListener implements View.OnClickListener {
    public final TransitionAdapter.ViewHolder holder;
    public final TransitionAdapter adapter;

    public TransitionItemClickListener(TransitionAdapter.ViewHolder holder, TransitionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the tap happens, so it matches the row even if the list
        // shifted after binding.
        int position = holder.getItemPosition();
        adapter.selectedPosition = position;
        // selectedPosition is set before refresh, so the redraw already marks the tapped row.
        adapter.refresh();
        adapter.listener.onItemClick(adapter.getItem(position));
    }
}
