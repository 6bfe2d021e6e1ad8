/*
 * Handles a click from a bottom-sheet dialog in the create-video screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

public class CreateVideoDismissListener implements View.OnClickListener {
    public final CreateVideoActivity activity;
    public final Dialog bottomSheetDialog;

    public CreateVideoDismissListener(CreateVideoActivity createVideoActivity, Dialog dialog) {
        activity = createVideoActivity;
        bottomSheetDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The music screen is opened before the dialog is dismissed. Both steps run on every
        // click.
        CreateVideoActivity.openMusicActivityOf(activity);
        bottomSheetDialog.dismiss();
    }
}
