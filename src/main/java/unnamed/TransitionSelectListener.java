package unnamed;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;
import com.image.photoslideshow.photovideomaker.activities.createvideo.transition.TransitionAdapter;

/**
 * Transition tab: renders the preview again with the chosen theme and plays it from the start.
 */
public class TransitionSelectListener implements TransitionAdapter.OnTransitionSelectedListener {
    public final CreateVideoActivity activity;

    public TransitionSelectListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(TransitionType transitionType) {
        activity.stopPreview();
        activity.transitionType = transitionType;
        activity.startPreview(false);
        activity.restartPreview();
    }
}
