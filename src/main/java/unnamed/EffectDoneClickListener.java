/*
 * Debounced listener passing the clicked view unchanged to EffectActivity.onViewClicked; the
 * binding and activity come from its constructor.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.effect.EffectActivity;
import com.image.photoslideshow.photovideomaker.activities.effect.EffectActivity_ViewBinding;

/**
 * Forwards a click on the done button to the effect activity.
 */
public class EffectDoneClickListener extends DebouncingOnClickListener {
    public final EffectActivity_ViewBinding binding;
    public final EffectActivity activity;

    public EffectDoneClickListener(EffectActivity_ViewBinding binding, EffectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener lets only the first click of a quick burst through to doClick,
        // so the done action cannot be triggered twice by a double tap.
        activity.onViewClicked(v);
    }
}
