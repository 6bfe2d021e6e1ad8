/*
 * Debounced click handler for the create-video time button: ButterKnife's base class filters rapid
 * repeat taps, then doClick forwards the view to CreateVideoActivity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity_ViewBinding;

/**
 * Sends clicks on btnTime to the create-video activity.
 */
public class TimeClickListener extends DebouncingOnClickListener {
    public final CreateVideoActivity_ViewBinding binding;
    public final CreateVideoActivity activity;

    public TimeClickListener(CreateVideoActivity_ViewBinding binding, CreateVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // onViewClicked serves several buttons and tells them apart by this view, so it is
        // forwarded as received.
        activity.onViewClicked(v);
    }
}
