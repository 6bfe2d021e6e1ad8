/*
 * Click listener built on ButterKnife's debouncing base, which passes only the first of a quick
 * series of clicks to doClick. Each accepted click is forwarded with its view to the
 * HomeActivity's onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.HomeActivity;
import com.image.photoslideshow.photovideomaker.activities.HomeActivity_ViewBinding;

public class ViewClickHandler extends DebouncingOnClickListener {
    public final HomeActivity_ViewBinding binding;
    public final HomeActivity activity;

    public ViewClickHandler(HomeActivity_ViewBinding homeActivityViewBinding, HomeActivity homeActivity) {
        this.binding = homeActivityViewBinding;
        this.activity = homeActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
