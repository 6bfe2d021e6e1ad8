/*
 * Debounced click handler that forwards each accepted click, with its view, to the adjust screen's
 * onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;
import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity_ViewBinding;

public class AdjustActivityClickListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the activity; doClick never reads it.
     */
    public final AdjustActivity_ViewBinding binding;
    public final AdjustActivity activity;

    public AdjustActivityClickListener(AdjustActivity_ViewBinding binding, AdjustActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
