/*
 * Loads the work image into an editor where the user rotates it in steps of 90 degrees and mirrors
 * it on either axis. loadImage fetches the file through Glide with all caching off and resets the
 * transform state. A RELOAD_PHOTO_CROP bus event triggers a fresh load. Each button changes flipX,
 * flipY or rotation and calls applyTransform, which redraws from the stored bitmap. Done shows the
 * progress dialog and starts SaveImageRunnable on a new thread.
 */
package com.image.photoslideshow.photovideomaker.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.customview.scaleimageview.ScaleImageView;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.BusEvent;
import unnamed.DialogHelper;
import unnamed.WorkFiles;
import unnamed.LoadImageTarget;
import unnamed.SaveImageRunnable;

/**
 * Rotate and flip editor for the image at WorkFiles.getImagePath. The loaded bitmap is kept
 * as is, and every change is rendered from it using flipX, flipY and rotation.
 */
public class RotateActivity extends BaseActivity {
    public Dialog progressDialog;
    public ScaleImageView ivPhotoEditRotate;

    public boolean flipX = false;
    public boolean flipY = false;
    /**
     * Kept to multiples of 90 between -270 and 270, because the click handlers reset it to 0 at
     * either end.
     */
    public int rotation = 0;
    /**
     * Source bitmap for applyTransform, which copies it on every change and never draws on it.
     */
    public Bitmap bitmap;

    // Static accessors for the activity's state.
    public static Dialog getProgressDialog(RotateActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Stores the bitmap and returns the same reference, which applyTransform later reads.
     */
    public static Bitmap setBitmap(RotateActivity activity, Bitmap bitmap) {
        activity.bitmap = bitmap;
        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rotate;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        progressDialog = DialogHelper.createLoadingDialog(RotateActivity.this, getResources().getString(R.string.message_wait));

        loadImage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed both here and in onStop so it doesn't stay shown once the
        // activity goes away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onMessageEvent(BusEvent event) {
        super.onMessageEvent(event);
        // A reload runs loadImage again, which also clears any rotation or flips already chosen.
        if (event.type.equals("RELOAD_PHOTO_CROP"))
            loadImage();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void loadImage() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        ivPhotoEditRotate.setDrawingCacheEnabled(true);

        // Resetting before the load starts keeps the new image from being shown with transforms
        // chosen for the previous one.
        flipX = false;
        flipY = false;
        rotation = 0;

        // No disk or memory cache is used, so each load reads the file again even though its path
        // stays the same.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        requestBuilder.load(UriUtils.file2Uri(new File(WorkFiles.getImagePath(RotateActivity.this))));

        RequestOptions requestOptions = new RequestOptions()
                .override(1000, 1000);

        requestBuilder.apply(requestOptions)
                .into(new LoadImageTarget(RotateActivity.this));
    }

    public final void saveImage() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        ivPhotoEditRotate.setDrawingCacheEnabled(true);
        // Saving runs on a plain new thread; the progress dialog shown above stays up until
        // something else dismisses it.
        new Thread(new SaveImageRunnable(RotateActivity.this)).start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDone:
                saveImage();
                break;
            case R.id.layoutRotateL:
                // Left turns go 0, -90, -180, -270 and then back to 0, and right turns go 0, 90,
                // 180, 270, 0. Mixed presses cancel out, so right after left returns to 0.
                if (rotation > -270) {
                    rotation -= 90;
                } else {
                    rotation = 0;
                }
                applyTransform();
                break;
            case R.id.layoutRotateR:
                if (rotation < 270) {
                    rotation += 90;
                } else {
                    rotation = 0;
                }
                applyTransform();
                break;
            case R.id.layoutFlipX:
                flipX = !flipX;
                applyTransform();
                break;
            case R.id.layoutFlipY:
                flipY = !flipY;
                applyTransform();
                break;
        }
    }

    // Applies transformation to bitmap
    public final void applyTransform() {
        // A mutable copy is taken on each change, so repeated presses don't compound on an already
        // transformed image.
        Bitmap srcBitmap = bitmap.copy(bitmap.getConfig(), true);

        Matrix matrix = new Matrix();
        if (flipX) {
            // Both flips are post-applied before the rotation, so the image is mirrored first and
            // rotated afterwards; with flipX and rotation -90 it is mirrored left to right, then
            // turned 90 degrees counterclockwise.
            matrix.postScale(-1, 1);
        }

        if (flipY) {
            matrix.postScale(1, -1);
        }

        matrix.postRotate(rotation);

        if (srcBitmap != null) {
            // createBitmap sizes its output to the transformed bounds, so a 1000 by 750 bitmap at
            // rotation 90 or -90 comes out 750 by 1000; filtering is on to smooth the result.
            Bitmap transformed = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
            ivPhotoEditRotate.setImageBitmap(transformed);
        }
    }
}
