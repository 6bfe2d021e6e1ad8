/*
 * Forwards back button clicks to RotateActivity.onViewClicked; ButterKnife's debouncing base drops
 * a click that arrives before clicks are re-enabled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.RotateActivity;
import com.image.photoslideshow.photovideomaker.activities.RotateActivity_ViewBinding;

/**
 * Forwards a click on the back button to the rotate activity.
 */
public class RotateBackClickHandler extends DebouncingOnClickListener {
    public final RotateActivity_ViewBinding binding;
    public final RotateActivity activity;

    public RotateBackClickHandler(RotateActivity_ViewBinding binding, RotateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Left, right and done clicks reach the same method and are distinguished only by the view
        // passed.
        activity.onViewClicked(v);
    }
}
