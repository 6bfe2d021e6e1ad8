package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.HomeActivity;

/**
 * OK of the rate dialog: a rating of 4 stars or more opens the app's store page, a lower one is
 * thanked with a toast.
 */
public class RateOkListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public RateOkListener(HomeActivity activity, RatingBar ratingBar, Dialog dialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (ratingBar.getRating() >= 4) {
            ShareHelper.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        } else {
            Toast.makeText(activity, R.string.home_thanks_rating, Toast.LENGTH_SHORT).show();
        }
    }
}
