/*
 * Walks the app's own chain of screens under Robolectric, starting from the splash activity, and
 * saves a PNG of each screen it reaches. start repeats one cycle: it runs pending main-looper
 * work, draws the current decor view with shot, advances the clock three seconds so delayed posts
 * can fire, then builds whichever activity was started next. The loop ends once a cycle starts no
 * activity. shot is a static helper that other tests also call for their own screens and dialogs.
 */
package com.image.photoslideshow.photovideomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.image.photoslideshow.photovideomaker.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as its host: the app from the manifest, the launcher activity, the main looper
 * running so that the app moves on by itself; a PNG of each screen reached goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (activity != null) {
            // Runs work already queued on the paused main looper, so the screen is drawn after its
            // first posts have run.
            shadowOf(Looper.getMainLooper()).idle();
            shot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
            // Moves the Robolectric clock three seconds ahead, which runs any handler posts
            // delayed by up to that much, such as a splash timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Each call takes the oldest intent started since the last call, so each started
            // activity is visited once, in the order it was started.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The class named by the intent's component is loaded by name; asSubclass throws
            // ClassCastException if it is not an Activity. Passing the intent on gives the new
            // activity its extras.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Draws the view (an activity's or dialog's decor) at screen width into target/screens/NAME.png. */
    public static void shot(View view, String name) throws IOException {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // A decor with wrap-content height, such as a dialog's, gets AT_MOST so the bitmap is only
        // as tall as its content; a full-screen decor is forced to the screen height.
        boolean fullHeight = view.getLayoutParams() != null && view.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT;
        view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, fullHeight ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        // Without a layout pass after measure, children have no position and draw would paint
        // nothing useful.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored; the folder may already exist.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
