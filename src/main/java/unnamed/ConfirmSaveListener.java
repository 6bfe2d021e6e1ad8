/*
 * Dialog button handler that reacts to any button index it receives by asking CreateVideoActivity
 * to show its save dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * The discard dialog's OK: opens the save dialog.
 */
public class ConfirmSaveListener implements DialogInterface.OnClickListener {
    public final CreateVideoActivity activity;

    public ConfirmSaveListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored, so every button wired to this listener has
        // the same effect.
        activity.showSaveDialog();
    }
}
