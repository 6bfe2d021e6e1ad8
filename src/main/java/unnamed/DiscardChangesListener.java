/*
 * Dialog button handler that finishes CreateVideoActivity straight away, ignoring which button
 * index it receives and asking nothing further.
 */
package unnamed;

import android.content.DialogInterface;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * The discard dialog's Discard: leaves the screen without saving.
 */
public class DiscardChangesListener implements DialogInterface.OnClickListener {
    public final CreateVideoActivity activity;

    public DiscardChangesListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
