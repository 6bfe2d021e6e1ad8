/*
 * Close only dismisses the rate dialog; unlike RateOkListener, it reads no rating, opens no store
 * page and shows no toast.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.HomeActivity;

/**
 * Close button of the rate dialog.
 */
public class RateCloseListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public RateCloseListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
