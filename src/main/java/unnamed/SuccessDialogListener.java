/*
 * Runs when the success dialog's button is pressed: it closes the dialog, then moves the
 * create-video activity on to its Final screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * The success dialog's button: opens the saved video in the Final screen.
 */
public class SuccessDialogListener implements View.OnClickListener {
    public final CreateVideoActivity activity;
    public final Dialog dialog;

    public SuccessDialogListener(CreateVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it no longer shows over this activity once the next
        // screen opens.
        dialog.dismiss();
        activity.openFinalActivity();
    }
}
