/*
 * Debounced click handler for txtOk on the text screen: after ButterKnife's base class filters
 * repeat taps, doClick passes the view to TextActivity.onViewClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.editphoto.TextActivity;
import com.image.photoslideshow.photovideomaker.activities.editphoto.TextActivity_ViewBinding;

/**
 * Click on txtOk, forwarded to the activity's onViewClick.
 */
public class TxtOkClickListener extends DebouncingOnClickListener {
    public final TextActivity_ViewBinding binding;
    public final TextActivity activity;

    public TxtOkClickListener(TextActivity_ViewBinding binding, TextActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // This shares onViewClick with txtColor, which chooses the action from the view it is
        // given.
        activity.onViewClick(v);
    }
}
