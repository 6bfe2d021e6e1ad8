/*
 * Click listener for one row of the effect adapter's list. It stores the tapped row as the
 * adapter's selection, redraws the list, then passes that index to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.effect.EffectAdapter;

/**
 * A tap on a light thumbnail marks it and applies that light.
 */
public class LightItemClickListener implements View.OnClickListener {
    public final EffectAdapter.ViewHolder holder;
    public final EffectAdapter adapter;

    public LightItemClickListener(EffectAdapter.ViewHolder holder, EffectAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = holder.getItemPosition();
        adapter.refresh();
        // The listener gets selectedPosition only after it is set and the list redrawn, so it sees
        // the same index the list now shows as marked.
        adapter.listener.onLightSelected(adapter.selectedPosition);
    }
}
