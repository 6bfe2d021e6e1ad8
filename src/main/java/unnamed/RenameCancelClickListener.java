/*
 * Cancel only dismisses the dialog, so the file keeps its name. Unlike the confirm listener, no
 * media scan or list reload follows.
 */
package unnamed;

import android.content.DialogInterface;

import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;

/**
 * Cancel of My Studio's rename dialog.
 */
public class RenameCancelClickListener implements DialogInterface.OnClickListener {
    public final MyStudioActivity activity;

    public RenameCancelClickListener(MyStudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
