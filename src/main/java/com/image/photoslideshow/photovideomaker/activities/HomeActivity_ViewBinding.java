/*
 * Butterknife binding for HomeActivity. It stores the root layout on the activity for use as the
 * snackbar anchor in the permission check. It then gives each of the four menu buttons its own
 * listener object built with this binding and the target. unbind clears all of it and fails if
 * called twice.
 */
package com.image.photoslideshow.photovideomaker.activities;

import android.view.View;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import butterknife.internal.Utils;
import unnamed.CreateVidClickHandler;
import unnamed.MyStudioClickHandler;
import unnamed.ShareAppClickHandler;
import unnamed.ViewClickHandler;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;

    public View btnCreateVid;
    public View btnMyStudio;
    public View btnShareApp;
    public View btnRateUs;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing, so the layout must contain layoutHome or
        // construction fails.
        target.layoutHome = Utils.findRequiredView(source, R.id.layoutHome, "field 'layoutHome'");

        btnCreateVid = Utils.findRequiredView(source, R.id.btnCreateVid, "method 'onViewClicked'");
        btnCreateVid.setOnClickListener(new CreateVidClickHandler(this, target));

        btnMyStudio = Utils.findRequiredView(source, R.id.btnMyStudio, "method 'onViewClicked'");
        btnMyStudio.setOnClickListener(new MyStudioClickHandler(this, target));

        btnShareApp = Utils.findRequiredView(source, R.id.btnShareApp, "method 'onViewClicked'");
        btnShareApp.setOnClickListener(new ShareAppClickHandler(this, target));

        btnRateUs = Utils.findRequiredView(source, R.id.btnRateUs, "method 'onViewClicked'");
        // The rate button is bound here with its own listener class, as the other three buttons
        // are.
        btnRateUs.setOnClickListener(new ViewClickHandler(this, target));
    }

    @Override
    public void unbind() {
        // Reading the target before clearing the field lets a second unbind fail at the null check
        // while this call still finishes.
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Removing the listeners and the layout reference stops the views from keeping objects
        // that refer back to the destroyed activity.
        target.layoutHome = null;

        btnCreateVid.setOnClickListener(null);
        btnCreateVid = null;

        btnMyStudio.setOnClickListener(null);
        btnMyStudio = null;

        btnShareApp.setOnClickListener(null);
        btnShareApp = null;

        btnRateUs.setOnClickListener(null);
        btnRateUs = null;
    }
}
