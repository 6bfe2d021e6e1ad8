/*
 * Click listener that forwards each click it accepts to the edit-photo activity's onViewClicked,
 * passing the clicked view. Butter Knife's debouncing base class calls doClick and drops clicks
 * that arrive before it re-enables clicking.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity_ViewBinding;

public class EditPhotoClickListener extends DebouncingOnClickListener {
    public final EditPhotoActivity_ViewBinding binding;
    public final EditPhotoActivity activity;

    public EditPhotoClickListener(EditPhotoActivity_ViewBinding binding, EditPhotoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
