/*
 * Receives the frame tapped in the Frame tab, stores it on the activity as selectedFrame and
 * updates the imageFrame overlay shown above the preview.
 */
package unnamed;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;
import com.image.photoslideshow.photovideomaker.activities.createvideo.frame.FrameAdapter;

/**
 * Frame tab: keeps the chosen frame for the video and shows it over the preview.
 */
public class FrameSelectListener implements FrameAdapter.OnFrameSelectedListener {
    public final CreateVideoActivity activity;

    public FrameSelectListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(FrameItem frameItem, int position) {
        activity.selectedFrame = frameItem;
        // Id -1 is the no-frame entry, whose frameRes is 0, so the overlay is cleared instead of
        // loading resource 0.
        if (frameItem.getFrameId() == -1) {
            activity.imageFrame.setImageDrawable(null);
        } else {
            activity.imageFrame.setImageResource(frameItem.getFrameRes());
        }
    }
}
