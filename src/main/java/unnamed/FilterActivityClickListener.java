/*
 * Debounced click handler for the filter screen that passes each accepted click, with its view, to
 * the activity's onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.filters.FilterActivity;
import com.image.photoslideshow.photovideomaker.activities.filters.FilterActivity_ViewBinding;

public class FilterActivityClickListener extends DebouncingOnClickListener {
    public final FilterActivity_ViewBinding binding;
    public final FilterActivity activity;

    public FilterActivityClickListener(FilterActivity_ViewBinding binding, FilterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener reaches this only for clicks outside its debounce window, so
        // repeats in quick succession are dropped.
        activity.onViewClicked(v);
    }
}
