/*
 * Reads the photo container's size once it has been laid out and passes its height and width to
 * AdjustActivity.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdjustActivity activity;


    public LayoutListener(AdjustActivity adjustActivity) {
        activity = adjustActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes do not call it again; it runs once, when the
        // size is known.
        activity.photoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Height goes to setContainerHeight and width to setContainerWidth.
        AdjustActivity.setContainerHeight(activity, activity.photoContainer.getHeight());
        AdjustActivity.setContainerWidth(activity, activity.photoContainer.getWidth());
    }
}
