package unnamed;

import android.content.DialogInterface;

import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;

/**
 * Reset confirmed: the working image is copied again from the photo the screen was opened with,
 * the stickers go, and the photo is shown anew.
 */
public class ResetDialogOkListener implements DialogInterface.OnClickListener {
    public final EditPhotoActivity activity;

    public ResetDialogOkListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileUtils.copyFile(activity.photoData.path, WorkFiles.getOriginalPath(activity));
        activity.stickerView.removeAllStickers();
        EditPhotoActivity.reloadPhoto(activity);
    }
}
