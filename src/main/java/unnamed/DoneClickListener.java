/*
 * Debounced click listener shared by the adjust, create-video and edit-photo screens: each
 * constructor stores the binding and wraps that screen's onViewClicked as a View.OnClickListener,
 * and doClick forwards the clicked view to it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;
import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity_ViewBinding;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity_ViewBinding;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity_ViewBinding;

/**
 * Forwards the click on a screen's done button to that screen's click handler.
 */
public class DoneClickListener extends DebouncingOnClickListener {
    /**
     * Held as Object so a binding of any of the three screens fits one field.
     */
    public final Object binding;
    /**
     * Typed as View.OnClickListener so one field can hold the method reference of any of the three
     * activity types.
     */
    public final View.OnClickListener target;

    public DoneClickListener(AdjustActivity_ViewBinding binding, AdjustActivity target) {
        this.binding = binding;
        this.target = target::onViewClicked;
    }

    public DoneClickListener(CreateVideoActivity_ViewBinding binding, CreateVideoActivity target) {
        this.binding = binding;
        this.target = target::onViewClicked;
    }

    public DoneClickListener(EditPhotoActivity_ViewBinding binding, EditPhotoActivity target) {
        this.binding = binding;
        this.target = target::onViewClicked;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener has already filtered rapid repeats before doClick runs, so the
        // wrapped method sees one click per burst.
        target.onClick(v);
    }
}
