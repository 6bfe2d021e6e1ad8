/*
 * Hands taps on FilterActivity's done button to its onViewClicked. DebouncingOnClickListener lets
 * only the first of several rapid taps reach doClick, so the done action does not run twice.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.filters.FilterActivity;
import com.image.photoslideshow.photovideomaker.activities.filters.FilterActivity_ViewBinding;

/**
 * Forwards a click on the done button to the filter activity.
 */
public class FilterDoneClickListener extends DebouncingOnClickListener {
    public final FilterActivity_ViewBinding binding;
    public final FilterActivity activity;

    public FilterDoneClickListener(FilterActivity_ViewBinding binding, FilterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view lets the shared handler pick the done branch.
        activity.onViewClicked(v);
    }
}
