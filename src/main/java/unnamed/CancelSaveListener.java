/*
 * Dialog button handler whose only action is closing the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * The discard dialog's Cancel: stays on the screen.
 */
public class CancelSaveListener implements DialogInterface.OnClickListener {
    public final CreateVideoActivity activity;

    public CancelSaveListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing else runs, so the activity keeps its current state.
        dialog.dismiss();
    }
}
