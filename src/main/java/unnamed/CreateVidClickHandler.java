/*
 * Debounced listener that hands the clicked view, unchanged, to HomeActivity.onViewClicked,
 * holding the binding and activity given to its constructor.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.HomeActivity;
import com.image.photoslideshow.photovideomaker.activities.HomeActivity_ViewBinding;

/**
 * Click on the Create video button of HomeActivity, forwarded to its onViewClicked.
 */
public class CreateVidClickHandler extends DebouncingOnClickListener {
    public final HomeActivity_ViewBinding binding;
    public final HomeActivity activity;

    public CreateVidClickHandler(HomeActivity_ViewBinding binding, HomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener runs doClick only for the first click of a rapid burst, so
        // repeated taps trigger onViewClicked once.
        activity.onViewClicked(view);
    }
}
