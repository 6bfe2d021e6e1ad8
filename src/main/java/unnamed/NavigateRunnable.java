package unnamed;

import android.content.Intent;

import com.image.photoslideshow.photovideomaker.activities.HomeActivity;
import com.image.photoslideshow.photovideomaker.activities.SplashActivity;

/**
 * The splash timer: counts STEPS ticks of STEP_MS on the splash's handler, then opens Home and
 * closes the splash.
 */
public class NavigateRunnable implements Runnable {
    public static final int STEPS = 10;
    public static final int STEP_MS = 100;
    public final SplashActivity activity;

    public NavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SplashActivity.getCounter(activity) < STEPS) {
            SplashActivity.addToCounter(activity, 1);
            SplashActivity.getHandler(activity).postDelayed(this, STEP_MS);
        } else {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        }
    }
}
