/*
 * Forwards each debounced click to the edit-photo activity; DebouncingOnClickListener filters
 * rapid repeat clicks before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity_ViewBinding;

/**
 * Click on layoutAdjusment, forwarded to the activity's onViewClicked.
 */
public class AdjustmentClickListener extends DebouncingOnClickListener {
    public final EditPhotoActivity_ViewBinding binding;
    public final EditPhotoActivity activity;

    public AdjustmentClickListener(EditPhotoActivity_ViewBinding binding, EditPhotoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view is passed on unchanged, and the back button and add-text listeners call this
        // same onViewClicked, so the view is the only thing that tells these calls apart.
        activity.onViewClicked(v);
    }
}
