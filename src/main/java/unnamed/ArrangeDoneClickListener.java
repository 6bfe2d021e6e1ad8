/*
 * Forwards each debounced click on the arrange fragment's done view to the fragment's shared click
 * handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoFragment_ViewBinding;
import com.image.photoslideshow.photovideomaker.activities.arrangephoto.ArrangePhotoFragment;

/**
 * Forwards the click on ivDone to the arrange fragment.
 */
public class ArrangeDoneClickListener extends DebouncingOnClickListener {
    public final ArrangePhotoFragment_ViewBinding binding;
    public final ArrangePhotoFragment target;

    public ArrangeDoneClickListener(ArrangePhotoFragment_ViewBinding binding, ArrangePhotoFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // ArrangeBackClickListener calls this same onViewClicked, so the view passed in is the
        // only thing that distinguishes done from back.
        target.onViewClicked(v);
    }
}
