/*
 * Debounced click handler for the My Studio sort menu button: ButterKnife's base class drops
 * repeat taps until its re-enable post runs, then doClick hands the tapped view to the activity,
 * which picks the action from that view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity_ViewBinding;

/**
 * Click on the sort menu button of MyStudioActivity, forwarded to its onViewClicked.
 */
public class StudioMenuButtonClick extends DebouncingOnClickListener {
    public final MyStudioActivity_ViewBinding binding;
    public final MyStudioActivity activity;

    public StudioMenuButtonClick(MyStudioActivity_ViewBinding binding, MyStudioActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged because onViewClicked has to tell this button apart from
        // the other views bound to it.
        activity.onViewClicked(view);
    }
}
