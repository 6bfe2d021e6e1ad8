/*
 * Negative button of Final's delete dialog: it only dismisses the dialog, so the output video
 * stays and the screen remains open.
 */
package unnamed;

import android.content.DialogInterface;

import com.image.photoslideshow.photovideomaker.activities.FinalActivity;

/**
 * No of Final's delete dialog.
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public final FinalActivity activity;

    public DeleteCancelListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
