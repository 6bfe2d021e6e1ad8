/*
 * Negative button of My Studio's delete dialog: it just dismisses the dialog, leaving the video
 * file and the list as they were, whatever the button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;

/**
 * No of My Studio's delete dialog.
 */
public class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    public final MyStudioActivity activity;

    public DeleteCancelClickListener(MyStudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
