package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.HomeActivity;

/**
 * Confirm of the exit dialog: closes the dialog and leaves the app.
 */
public class ExitConfirmListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ExitConfirmListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
