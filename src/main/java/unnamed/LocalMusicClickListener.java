/*
 * Forwards debounced clicks to LocalMusicFragment.onViewClicked with the clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.selectmusic.localmusic.LocalMusicFragment;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.localmusic.LocalMusicFragment_ViewBinding;

/**
 * ButterKnife's DebouncingOnClickListener calls doClick only for clicks it does not suppress, so
 * rapid repeated taps do not all reach the fragment.
 */
public class LocalMusicClickListener extends DebouncingOnClickListener {
    public final LocalMusicFragment_ViewBinding binding;
    public final LocalMusicFragment fragment;

    /**
     * The binding is stored but the click path uses only the fragment.
     */
    public LocalMusicClickListener(LocalMusicFragment_ViewBinding binding, LocalMusicFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
