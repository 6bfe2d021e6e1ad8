/*
 * Butterknife binding for RotateActivity. The constructor looks up the ScaleImageView that the
 * editor draws into and stores it on the activity. It gives back, done, both rotate buttons and
 * both flip buttons each a separate listener object made with this binding and the target. unbind
 * clears the image view reference, detaches every listener and nulls each view field. It throws if
 * the bindings were already cleared.
 */
package com.image.photoslideshow.photovideomaker.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.customview.scaleimageview.ScaleImageView;

import unnamed.RotateBackClickHandler;
import unnamed.RotateDoneClickHandler;
import unnamed.RotateLeftClickHandler;
import unnamed.RotateRightClickHandler;
import unnamed.FlipXClickHandler;
import unnamed.FlipYClickHandler;

public class RotateActivity_ViewBinding implements Unbinder {
    public RotateActivity target;

    public View ivBack;
    public View ivDone;
    public View layoutRotateL;
    public View layoutRotateR;
    public View layoutFlipX;
    public View layoutFlipY;

    public RotateActivity_ViewBinding(RotateActivity target, View source) {
        this.target = target;

        // The view must exist and be a ScaleImageView, or construction throws; loadImage and
        // applyTransform both use this reference.
        target.ivPhotoEditRotate = Utils.findRequiredViewAsType(source, R.id.ivPhotoEditRotate, "field 'ivPhotoEditRotate'", ScaleImageView.class);

        // Each of the six clickable views is required and carries its own listener class rather
        // than one shared listener.
        ivBack = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBack.setOnClickListener(new RotateBackClickHandler(this, target));

        ivDone = Utils.findRequiredView(source, R.id.ivDone, "method 'onViewClicked'");
        ivDone.setOnClickListener(new RotateDoneClickHandler(this, target));

        layoutRotateL = Utils.findRequiredView(source, R.id.layoutRotateL, "method 'onViewClicked'");
        layoutRotateL.setOnClickListener(new RotateLeftClickHandler(this, target));

        layoutRotateR = Utils.findRequiredView(source, R.id.layoutRotateR, "method 'onViewClicked'");
        layoutRotateR.setOnClickListener(new RotateRightClickHandler(this, target));

        layoutFlipX = Utils.findRequiredView(source, R.id.layoutFlipX, "method 'onViewClicked'");
        layoutFlipX.setOnClickListener(new FlipXClickHandler(this, target));

        layoutFlipY = Utils.findRequiredView(source, R.id.layoutFlipY, "method 'onViewClicked'");
        layoutFlipY.setOnClickListener(new FlipYClickHandler(this, target));
    }

    @Override
    public void unbind() {
        // The target is kept in a local before the field is nulled, so a repeat call fails fast
        // while this cleanup still works.
        RotateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // After this the activity's image view is null, so loadImage or applyTransform would fail
        // if called after unbind.
        target.ivPhotoEditRotate = null;

        // Clearing each listener drops the objects that hold the binding and the activity.
        ivBack.setOnClickListener(null);
        ivBack = null;

        ivDone.setOnClickListener(null);
        ivDone = null;

        layoutRotateL.setOnClickListener(null);
        layoutRotateL = null;

        layoutRotateR.setOnClickListener(null);
        layoutRotateR = null;

        layoutFlipX.setOnClickListener(null);
        layoutFlipX = null;

        layoutFlipY.setOnClickListener(null);
        layoutFlipY = null;
    }
}
