/*
 * Robolectric tests of the splash and home screens on a fixed 360x640 dp xhdpi display. They build
 * real activities, click views by id, and drain the paused main looper after each step so posted
 * work, dialogs and toasts settle. Then they check the intents queued on the shadow application,
 * dialog state, toasts and view visibility. StartApp.shot captures images of selected states.
 */
package com.image.photoslideshow.photovideomaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.image.photoslideshow.photovideomaker.activities.HomeActivity;
import com.image.photoslideshow.photovideomaker.activities.SplashActivity;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;
import com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task queued on the main looper so far. Clicks, dialogs and startup code post
     * their work there rather than running it at once.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Each call removes one intent from the shadow application's queue and returns null when the
     * queue is empty, so calls consume launches in order.
     */
    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Meant for explicit intents only; if nothing was started, or the intent has no component, it
     * throws NullPointerException.
     */
    String nextScreen() {
        return next().getComponent().getClassName();
    }

    HomeActivity home() {
        // setup() takes the activity through create, start and resume, and idle() then runs what
        // those steps posted.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    @Test
    public void splashOpensHomeByItself() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused clock by two seconds, so navigation that the splash posted with a
        // delay within that time gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedPermissionOpensCreateAndStudio() {
        // The permission is granted up front, so the buttons open their screens directly and
        // Dexter starts no activity of its own.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = home();
        click(home.layoutHome, R.id.btnCreateVid);
        assertEquals(SelectPhotoActivity.class.getName(), nextScreen());
        // The previous nextScreen() already consumed the first launch, so this check sees only the
        // studio intent.
        click(home.layoutHome, R.id.btnMyStudio);
        assertEquals(MyStudioActivity.class.getName(), nextScreen());
    }

    @Test
    public void deniedPermissionShowsSnackbar() throws Exception {
        // No permission is granted here, so the click launches DexterActivity, and next() returns
        // its intent.
        HomeActivity home = home();
        click(home.layoutHome, R.id.btnCreateVid);
        // Dexter asks through its own activity; the user denies there.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, next()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Lets the denial travel from Dexter back to the home screen, which then shows the
        // snackbar.
        idle();
        TextView snackbar = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(home.getString(R.string.all_permissions_denied_feedback), snackbar.getText().toString());
        StartApp.shot(home.getWindow().getDecorView(), "home_permission_denied");
    }

    @Test
    public void shareAndRateOpenTheStorePage() throws Exception {
        HomeActivity home = home();
        // The expected store page is built from the package name under test.
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        click(home.layoutHome, R.id.btnShareApp);
        Intent share = next();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals(store, share.getDataString());

        click(home.layoutHome, R.id.btnRateUs);
        // getLatestDialog returns the dialog shown most recently, which is the rate dialog just
        // opened.
        Dialog rate = ShadowDialog.getLatestDialog();
        StartApp.shot(rate.getWindow().getDecorView(), "dialog_rate_us");
        click(rate.getWindow().getDecorView(), R.id.btnClose);
        assertFalse(rate.isShowing());
        for (int stars : new int[]{2, 5}) {
            click(home.layoutHome, R.id.btnRateUs);
            rate = ShadowDialog.getLatestDialog();
            ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(stars);
            click(rate.getWindow().getDecorView(), R.id.btnOkRate);
            assertFalse(rate.isShowing());
        }
        // 2 stars are thanked, 5 stars lead to the store.
        assertEquals(home.getString(R.string.home_thanks_rating), ShadowToast.getTextOfLatestToast());
        // The share intent was consumed earlier, so this proves that the close button and the
        // 2-star rating launched nothing before the store page.
        assertEquals(store, next().getDataString());
        assertNull(next());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        HomeActivity home = home();
        home.onBackPressed();
        // The decor view is read once and reused, because the same exitDialog object is shown
        // again after the second back press.
        View exit = home.exitDialog.getWindow().getDecorView();
        StartApp.shot(exit, "dialog_exit_app");
        click(exit, R.id.btnCancel);
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        click(exit, R.id.btnConfirm);
        assertTrue(home.isFinishing());
    }

    @Test
    public void noAdShowsTheBanner() {
        // Online the ad stand-in never fills; offline no ad is asked for. Either way the banner shows.
        for (boolean online : new boolean[]{true, false}) {
            // Clearing the active network makes the app see itself as offline. The loop order true
            // then false keeps the first pass online.
            if (!online) shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            HomeActivity home = home();
            // A native ad object exists only when the app was online and asked for one.
            assertEquals(online, home.nativeAd != null);
            assertEquals(View.GONE, home.shimmerLayout.getVisibility());
            assertEquals(View.VISIBLE, home.bannerHome.getVisibility());
        }
    }
}
