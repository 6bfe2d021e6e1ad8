/*
 * Debounced listener whose doClick forwards the clicked view to SelectPhotoActivity.onViewClicked;
 * it keeps the binding and target passed to its constructor.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivity_ViewBinding;
import com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivity;

/**
 * Forwards the click on ivDeleteAllImageSelect to the select screen.
 */
public class DeleteAllClickListener extends DebouncingOnClickListener {
    public final SelectPhotoActivity_ViewBinding binding;
    public final SelectPhotoActivity target;

    public DeleteAllClickListener(SelectPhotoActivity_ViewBinding binding, SelectPhotoActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener suppresses clicks that follow too quickly after one it
        // delivered, so a double tap on the button reaches onViewClicked only once.
        target.onViewClicked(v);
    }
}
