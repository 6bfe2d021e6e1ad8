/*
 * Full-screen start screen with no title bar. It posts a NavigateRunnable to its own Handler once
 * the views are set up and removes it again in onDestroy. A counter field is readable and
 * increasable through static accessors.
 */
package com.image.photoslideshow.photovideomaker.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.image.photoslideshow.photovideomaker.R;

import unnamed.BaseActivity;
import unnamed.NavigateRunnable;

public class SplashActivity extends BaseActivity {

    public Handler handler = new Handler();
    /**
     * The same instance is posted in initViews and removed in onDestroy; removeCallbacks matches
     * by reference, so a new instance would not cancel it.
     */
    public Runnable navigateRunnable = new NavigateRunnable(this);
    public int counter = 0;

    // Static accessors for the activity's state.
    public static int getCounter(SplashActivity activity) {
        return activity.counter;
    }

    /**
     * Adds amount to the counter and returns the new total, for example 0 plus 1 returns 1.
     */
    public static int addToCounter(SplashActivity activity, int amount) {
        return activity.counter += amount;
    }

    public static Handler getHandler(SplashActivity activity) {
        return activity.handler;
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);

        // Window features must be requested before content is set, which is why this is done in
        // onPreCreate rather than initViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A zero delay still defers the runnable to a later pass of the main message loop, after
        // initViews returns.
        handler.postDelayed(navigateRunnable, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the runnable if it is still pending, so it doesn't run against a destroyed
        // activity.
        handler.removeCallbacks(navigateRunnable);
    }
}
