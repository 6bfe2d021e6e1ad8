/*
 * Passes taps on FinalActivity's delete button to the activity's onViewClicked. Because it extends
 * DebouncingOnClickListener, a second tap arriving immediately after the first is ignored, so the
 * delete path starts once per burst.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.FinalActivity;
import com.image.photoslideshow.photovideomaker.activities.FinalActivity_ViewBinding;

/**
 * Click on the delete button of FinalActivity, forwarded to its onViewClicked.
 */
public class FinalDeleteClickHandler extends DebouncingOnClickListener {
    public final FinalActivity_ViewBinding binding;
    public final FinalActivity activity;

    public FinalDeleteClickHandler(FinalActivity_ViewBinding binding, FinalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view identifies the delete button to the shared handler.
        activity.onViewClicked(view);
    }
}
