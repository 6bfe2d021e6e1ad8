package unnamed;

import android.app.Dialog;
import android.view.View;

import com.blankj.utilcode.util.ResourceUtils;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

import java.util.ArrayList;

/**
 * Music dialog's Confirm: copies the chosen bundled track to the music file, loads it as the
 * video's music and plays the preview again from the start.
 */
public class ConfirmMusicListener implements View.OnClickListener {
    public final CreateVideoActivity activity;
    public final ArrayList musicList;
    public final Dialog dialog;

    public ConfirmMusicListener(CreateVideoActivity activity, ArrayList musicList, Dialog dialog) {
        this.activity = activity;
        this.musicList = musicList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedMusicIndex != -1) {
            ResourceUtils.copyFileFromAssets((String) musicList.get(activity.selectedMusicIndex),
                    WorkFiles.getMusicFilePath(activity));
            activity.loadMusic();
        }
        dialog.dismiss();
        activity.restartPreview();
    }
}
