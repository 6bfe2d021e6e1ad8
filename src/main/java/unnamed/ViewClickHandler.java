package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.HomeActivity;
import com.image.photoslideshow.photovideomaker.activities.HomeActivity_ViewBinding;

/**
 * Forwards every click to HomeActivity.onViewClicked with the clicked view, whatever that view's
 * id.
 */
public class ViewClickHandler extends ClickListenerBase {
    public final HomeActivity_ViewBinding binding;
    public final HomeActivity activity;

    public ViewClickHandler(HomeActivity_ViewBinding homeActivityViewBinding, HomeActivity homeActivity) {
        this.binding = homeActivityViewBinding;
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClicked(view);
    }
}
