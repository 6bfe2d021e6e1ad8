package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.HomeActivity;

/**
 * Cancel of the exit dialog: closes the dialog and stays on Home.
 */
public class ExitCancelListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ExitCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
