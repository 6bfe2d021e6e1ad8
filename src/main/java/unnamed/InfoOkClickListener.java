/*
 * Button handler for My Studio's information dialog: pressing it closes the dialog it came from
 * and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;

/**
 * OK of My Studio's information dialog.
 */
public class InfoOkClickListener implements DialogInterface.OnClickListener {
    public final MyStudioActivity activity;

    public InfoOkClickListener(MyStudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
