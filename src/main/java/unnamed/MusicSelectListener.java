/*
 * Item-click listener for the music dialog. It records the tapped track's position on
 * CreateVideoActivity.
 */
package unnamed;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;
import com.image.photoslideshow.photovideomaker.activities.selectmusic.MyMusicAdapter;

/**
 * Music dialog: remembers the bundled track tapped; Confirm uses it.
 */
public class MusicSelectListener implements MyMusicAdapter.OnItemClickListener {
    public final CreateVideoActivity activity;

    public MusicSelectListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Only the index is stored, so a later tap overwrites it. Nothing is played or confirmed
        // here.
        activity.selectedMusicIndex = position;
    }
}
