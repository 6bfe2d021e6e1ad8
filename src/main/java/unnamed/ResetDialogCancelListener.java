package unnamed;

import android.content.DialogInterface;

import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;

/**
 * Reset declined: the dialog closes and the photo stays as it is.
 */
public class ResetDialogCancelListener implements DialogInterface.OnClickListener {
    public final EditPhotoActivity activity;

    public ResetDialogCancelListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
