/*
 * Forwards each debounced click on the brightness tab; DebouncingOnClickListener filters rapid
 * repeat clicks before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;
import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity_ViewBinding;

/**
 * Forwards a click on the brightness tab to the adjust activity.
 */
public class BrightnessClickListener extends DebouncingOnClickListener {
    public final AdjustActivity_ViewBinding binding;
    public final AdjustActivity activity;

    public BrightnessClickListener(AdjustActivity_ViewBinding binding, AdjustActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // BackClickListener calls this same onViewClicked, so the view passed in is what tells a
        // tab from the back button.
        activity.onViewClicked(v);
    }
}
