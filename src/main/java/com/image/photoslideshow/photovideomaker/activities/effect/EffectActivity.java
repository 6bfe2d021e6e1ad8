/*
 * Screen that lays a chosen light-effect image over a photo and shows the blended result.
 * initViews builds the loading dialog, the horizontal list of effect thumbnails and the 0..255
 * strength slider, then starts an asynchronous Glide load of the working image. Picking a list row
 * sets selectedIndex and calls applyEffect. applyEffect copies originalBitmap, loads the matching
 * overlay turned to the photo's orientation, and blends it at the slider's value; refreshEffect
 * runs the same path for outside callers. originalBitmap is never assigned in this class, so
 * applyEffect can run only after something else has set it, and saving runs on a new thread while
 * the progress dialog shows.
 */
package com.image.photoslideshow.photovideomaker.activities.effect;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.image.photoslideshow.photovideomaker.R;

import java.io.File;
import java.util.Arrays;

import unnamed.BaseActivity;
import unnamed.DialogHelper;
import unnamed.EffectSeekBarListener;
import unnamed.FrameCatalog;
import unnamed.WorkFiles;
import unnamed.PreviewImageTarget;
import unnamed.SaveEffectRunnable;

public class EffectActivity extends BaseActivity implements EffectAdapter.OnLightSelectListener {

    /**
     * These views are filled in by EffectActivity_ViewBinding and set back to null by its unbind.
     */
    public ImageView ivPhotoEditLight;
    public SeekBar seekBarLight;
    public RecyclerView rvLight;
    public TextView tvAlpha;
    public View layoutAlpha;

    /**
     * Each applyEffect call rebuilds filteredBitmap from a fresh copy of originalBitmap, so the
     * original is never drawn into; overlayBitmap is null while selectedIndex is 0.
     */
    public Bitmap originalBitmap; // ảnh gốc
    public Bitmap filteredBitmap; // ảnh đang hiển thị
    public Bitmap overlayBitmap; // ảnh hiệu ứng ánh sáng

    /**
     * Index into FrameCatalog.lightResources where 0 means no overlay; the same number is also
     * passed to blendBitmaps as its blend mode.
     */
    public int selectedIndex = 0; // highlight effect = none

    public Dialog progressDialog;

    /**
     * Returns the dialog made in initViews, or null before initViews has run.
     */
    public static Dialog getProgressDialog(EffectActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Draws overlay onto photo and returns photo itself, which is changed in place. Mode 0
     * uses OVERLAY, mode 2 uses no xfermode (plain drawing), and any other value uses SCREEN.
     * alpha is 0..255.
     */
    public Bitmap blendBitmaps(Bitmap overlay, Bitmap photo, int blendingMode, int alpha) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setFilterBitmap(true);
        // Paint alpha scales the whole overlay, so 0 draws nothing and 255 draws it at full
        // strength.
        paint.setAlpha(alpha);


        PorterDuffXfermode mode;
        if (blendingMode == 0) {
            mode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
        } else {
            mode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        }
        if (blendingMode == 2) {
            paint.setXfermode(null);
        } else {
            paint.setXfermode(mode);
        }
        Matrix matrix = new Matrix();
        // These factors stretch the overlay to the photo's exact size, and the aspect ratio is not
        // kept when the two differ. For example, an 800x1200 overlay on a 600x900 photo gives 0.75
        // on both axes.
        float scaleX = ((float) photo.getWidth()) / ((float) overlay.getWidth());
        float scaleY = ((float) photo.getHeight()) / ((float) overlay.getHeight());
        matrix.reset();
        // The Canvas draws straight into photo, so photo must be mutable. applyEffect passes a
        // mutable copy.
        Canvas canvas = new Canvas(photo);
        matrix.postScale(scaleX, scaleY);
        canvas.drawBitmap(overlay, matrix, paint);
        return photo;
    }

    /**
     * Static entry point that re-runs applyEffect on the given activity, so it needs
     * originalBitmap already set.
     */
    public static void refreshEffect(EffectActivity activity) {
        activity.applyEffect(); // cập nhật lại filteredBitmap
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The dialog must exist before loadPreviewImage runs, because that method shows it.
        progressDialog = DialogHelper.createLoadingDialog(this, getResources().getString(R.string.message_wait));

        setupLightList();
        setupSeekBar();
        // setupSeekBar has already set the maximum to 255 and attached the listener, so this
        // starts at about half strength and the listener sees the change.
        seekBarLight.setProgress(128);
        loadPreviewImage();
    }

    @Override
    public void onLightSelected(int position) {
        // The row number doubles as the blend mode: row 0 skips blending, row 2 draws the overlay
        // plainly, and every other row uses SCREEN.
        selectedIndex = position;

        // The strength controls are hidden for row 0 because no overlay is drawn there.
        if (position == 0) {
            layoutAlpha.setVisibility(View.INVISIBLE);
        } else {
            layoutAlpha.setVisibility(View.VISIBLE);

        }

        applyEffect(); // cập nhật bitmap
    }

    /**
     * Returns null for position 0 or any position outside lightResources. Otherwise it returns an
     * ARGB_8888 bitmap turned to match originalBitmap's orientation, so originalBitmap must be set
     * first.
     */
    public Bitmap loadLightBitmap(int position) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        options.inSampleSize = 1;
        // When getMaxMemory returns at most 10,240,000, the resource is decoded at half width and
        // half height, which is a quarter of the pixels.
        if (FrameCatalog.getMaxMemory() <= 10240 * 1000) {
            options.inSampleSize = 2;
        }

        Bitmap bitmap = null;

        if (position > 0 && position < FrameCatalog.lightResources.length) {
            Bitmap bitmapTemp = BitmapFactory.decodeResource(this.getResources(), FrameCatalog.lightResources[position], options);

            // If the decoder gave another config, the bitmap is converted to ARGB_8888 and the
            // temporary one is recycled, but only if copy really made a new bitmap.
            if (bitmapTemp.getConfig() != Bitmap.Config.ARGB_8888) {
                bitmap = bitmapTemp.copy(Bitmap.Config.ARGB_8888, false);
                if (bitmap != bitmapTemp) {
                    bitmapTemp.recycle();
                }
            } else {
                bitmap = bitmapTemp;
            }
            int maskWidth = bitmap.getWidth();
            int maskHeight = bitmap.getHeight();
            int imageWidth = originalBitmap.getWidth();
            int imageHeight = originalBitmap.getHeight();
            // Xoay ảnh hiệu ứng cho cùng hướng với ảnh gốc
            if (imageHeight > imageWidth) {
                if (maskHeight < maskWidth) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix, true);
                    // The source is recycled only when createBitmap returned a new object, so the
                    // bitmap about to be kept is never recycled.
                    if (rotated != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = rotated;
                }
            } else if (imageHeight < imageWidth) {
                if (maskHeight > maskWidth) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix, true);
                    if (rotated != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = rotated;
                }
            }
        }
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed so it does not outlive the activity's
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // It is also dismissed on stop, so a running load or save no longer shows the dialog once
        // the screen is hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * ivBack closes the screen without saving, and ivDone starts the background save.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivDone) {
            saveImage();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_effect;
    }

    public final void setupLightList() {

        // The adapter gets this activity as its listener, so chosen rows come back through
        // onLightSelected.
        EffectAdapter lightAdapter = new EffectAdapter(this, Arrays.asList(FrameCatalog.lightThumbs), this);
        LinearLayoutManager lightLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvLight.setLayoutManager(lightLayoutManager);
        rvLight.setAdapter(lightAdapter);
    }

    public final void setupSeekBar() {
        seekBarLight.setMax(255);

        // mutate() gives this seek bar its own drawable state, so the colour filter does not also
        // tint other users of the same drawable.
        Drawable progressDrawable = seekBarLight.getProgressDrawable().mutate();
        progressDrawable.setColorFilter(Color.parseColor("#f57f42"), PorterDuff.Mode.SRC_IN);
        seekBarLight.setProgressDrawable(progressDrawable);
        seekBarLight.setOnSeekBarChangeListener(new EffectSeekBarListener(this));
    }

    public final void loadPreviewImage() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        ivPhotoEditLight.setDrawingCacheEnabled(true);

        // Both Glide caches are off, so each load reads the file at WorkFiles.getImagePath afresh.
        // override(1000, 1000) asks for a downsampled decode instead of full size, and the result
        // is handed to PreviewImageTarget.
        RequestBuilder<Bitmap> builder = Glide.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        builder.load(UriUtils.file2Uri(new File(WorkFiles.getImagePath(this))));
        builder.apply(new RequestOptions().override(1000, 1000))
                .into(new PreviewImageTarget(this));

    }

    public final void saveImage() {

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        ivPhotoEditLight.setDrawingCacheEnabled(true);
        // The save work runs off the main thread. The dialog shown above stays up until it is
        // dismissed, at the latest in onStop or onDestroy.
        Thread thread = new Thread(new SaveEffectRunnable(this));
        thread.start();

    }

    public final void applyEffect() {


        // A mutable copy is needed because blendBitmaps draws straight into it. The slider's
        // value, 0..255, becomes the overlay alpha.
        filteredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        overlayBitmap = loadLightBitmap(selectedIndex);

        if (selectedIndex != 0) {
            filteredBitmap = blendBitmaps(overlayBitmap, filteredBitmap, selectedIndex, seekBarLight.getProgress());
        }

        ivPhotoEditLight.setImageBitmap(filteredBitmap);
    }

}
