/*
 * Debouncing click listener for MyMusicActivity's btnSelect. It hands the view to onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicActivity;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicActivity_ViewBinding;

/**
 * Forwards clicks on btnSelect to MyMusicActivity.onViewClicked.
 */
public class OnSelectClickListener extends DebouncingOnClickListener {
    /**
     * The binding reference is kept but not used by doClick.
     */
    public final MyMusicActivity_ViewBinding binding;
    public final MyMusicActivity activity;

    public OnSelectClickListener(MyMusicActivity_ViewBinding binding, MyMusicActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view is passed on unchanged, and the activity decides what the click does.
        activity.onViewClicked(v);
    }
}
