/*
 * Lets the user tune seven GPU image adjustments of one photo with a single shared seek bar. Each
 * adjustment is kept in an AdjustParams object. A tab click sets the bar's max and position from
 * the stored value. applyProgressToFilter copies the bar's progress back into that value, and
 * applyFilters turns all seven stored values into filter parameters and re-renders the
 * GPUImageView through a filter group. currentAdjustment is the shared state that decides which
 * stored value the bar reads and writes. The photo is loaded through Glide into a target, and
 * saving runs a SaveTask on a new thread behind a wait dialog.
 */
package com.image.photoslideshow.photovideomaker.activities.adjust;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.image.photoslideshow.photovideomaker.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import unnamed.AdjustParams;
import unnamed.BaseActivity;
import unnamed.BitmapSizingTarget;
import unnamed.DialogHelper;
import unnamed.WorkFiles;
import unnamed.LayoutListener;
import unnamed.SaveTask;
import unnamed.SeekBarListener;

public class AdjustActivity extends BaseActivity {


    public GPUImageView gpuImageView;
    public GPUImageBrightnessFilter mFilterBrightness = new GPUImageBrightnessFilter();
    public GPUImageContrastFilter mFilterContrast = new GPUImageContrastFilter();
    public GPUImageHueFilter mFilterHue = new GPUImageHueFilter();
    public GPUImageSaturationFilter mFilterSaturation = new GPUImageSaturationFilter();
    public GPUImageSharpenFilter mFilterSharpen = new GPUImageSharpenFilter();
    public GPUImageWhiteBalanceFilter mFilterTemperature = new GPUImageWhiteBalanceFilter();
    public GPUImageVignetteFilter mFilterVignette = new GPUImageVignetteFilter();
    /**
     * Holds the seven filter instances in a fixed order: brightness, contrast, hue, saturation,
     * sharpen, temperature, vignette. initViews builds this order and applyFilters relies on it
     * when it writes back by index 0 to 6.
     */
    public List<GPUImageFilter> mFilters = new ArrayList<>();
    public SeekBar seekBarAdjustment;
    public View photoContainer;
    public View layoutContent;
    public TextView tvAlpha;
    public Dialog waitDialog;

    /**
     * Picks which AdjustParams value the shared seek bar shows and updates. Each tab handler sets
     * it, and updateValueLabel and applyProgressToFilter read it.
     */
    public AdjustActivity.AdjustType currentAdjustment;
    public int containerWidth = 0;
    public int containerHeight = 0;
    public AdjustParams adjustParams;
    /**
     * Ids of the seven tab layouts, walked by setSelectedLayout to mark the clicked one as
     * selected.
     */
    public int[] layoutIds = {R.id.layoutBrightness, R.id.layoutContrast, R.id.layoutHue, R.id.layoutSaturation, R.id.layoutSharpen, R.id.layouttemperature, R.id.layoutVignette};

    /**
     * Seek bar maxima per adjustment; the bar's progress runs from 0 to the current one.
     * Brightness, contrast and saturation progress is divided by 100 before it is stored, while
     * hue, sharpen, temperature and vignette progress is stored unscaled.
     */
    public int brightnessMax = 100;
    public int contrastMax = 100;
    public int hueMax = 360; //value would be 0 to 360
    public int saturationMax = 200; //value would be 0 to 2
    public int sharpenMax = 200; //value would be -1 to 1
    public int temperatureMax = 4000; // value would be 0 to 4000
    /**
     * Vignette progress 0 to 200 becomes a vignette start of 2.55 down to 0.55 in applyFilters.
     */
    public int vignetteMax = 200;

    public enum AdjustType {
        BRIGHTNESS,
        CONTRAST,
        HUE,
        SATURATION,
        SHARPEN,
        TEMPERATURE,
        VIGNETTE
    }

    // Accessors used by the listener classes.
    public static int getContainerHeight(AdjustActivity activity) {
        return activity.containerHeight;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setContainerHeight(AdjustActivity activity, int height) {
        activity.containerHeight = height;
        return height;
    }

    public static int getContainerWidth(AdjustActivity activity) {
        return activity.containerWidth;
    }

    public static int setContainerWidth(AdjustActivity activity, int width) {
        activity.containerWidth = width;
        return width;
    }

    public static void applyProgress(AdjustActivity activity) {
        activity.applyProgressToFilter();
    }

    public static void updateLabel(AdjustActivity activity, int progress) {
        activity.updateValueLabel(progress);
    }

    public static Dialog getWaitDialog(AdjustActivity activity) {
        return activity.waitDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adjust;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        photoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        // The seven arguments work out to 0.5, 0.5, 180, 1.0, 100, 2000 and 0 (hue and sharpen use
        // integer division). Through the offsets in applyFilters, values like these put
        // brightness, hue and sharpen at 0, contrast and saturation at 1.0, and temperature at
        // 5000.
        adjustParams = new AdjustParams((float) this.brightnessMax / 200.0f, ((float) this.contrastMax / 200.0f), this.hueMax / 2, ((float) this.saturationMax / 200.0f), this.sharpenMax / 2, this.temperatureMax / 2, 0.0f);
        // The add order fixes each filter's index for the set calls in applyFilters. The list must
        // be filled before applyFilters runs, because set on a shorter list throws.
        this.mFilters.add(this.mFilterBrightness);
        this.mFilters.add(this.mFilterContrast);
        this.mFilters.add(this.mFilterHue);
        this.mFilters.add(this.mFilterSaturation);
        this.mFilters.add(this.mFilterSharpen);
        this.mFilters.add(this.mFilterTemperature);
        this.mFilters.add(this.mFilterVignette);

        waitDialog = DialogHelper.createLoadingDialog(this, getResources().getString(R.string.message_wait));
        this.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

        // mutate gives this seek bar its own drawable state, so the colour filter does not tint
        // other views that share the same drawable resource.
        Drawable progress = seekBarAdjustment.getProgressDrawable().mutate();
        progress.setColorFilter(Color.parseColor("#f57f42"), PorterDuff.Mode.SRC_IN);
        seekBarAdjustment.setProgressDrawable(progress);
        seekBarAdjustment.setOnSeekBarChangeListener(new SeekBarListener(this));

        // Must come after adjustParams is built, because it reads the stored brightness to place
        // the bar.
        showBrightnessControls();
        loadPhoto();
    }

    public void setSelectedLayout(int selectedLayout) {
        int i = 0;
        // Walks every id, selecting the match and deselecting each other one, so an id outside the
        // array leaves none selected.
        while (i < this.layoutIds.length) {
            if (selectedLayout == this.layoutIds[i])
                findViewById(selectedLayout).setSelected(true);
            else
                findViewById(layoutIds[i]).setSelected(false);
            i++;
        }
    }

    /**
     * Shows progress as a whole percentage of the current adjustment's max, with the int cast
     * dropping the fraction. For example, hue progress 180 of 360 shows 50%, and temperature 1999
     * of 4000 shows 49%.
     */
    public final void updateValueLabel(int progress) {
        switch (this.currentAdjustment) {
            case BRIGHTNESS:
                tvAlpha.setText(((int) (((float) progress / brightnessMax) * 100.0f) + "%"));
                break;
            case CONTRAST:
                tvAlpha.setText(((int) (((float) progress / contrastMax) * 100.0f) + "%"));
                break;
            case HUE:
                tvAlpha.setText(((int) (((float) progress / hueMax) * 100.0f) + "%"));
                break;
            case SATURATION:
                tvAlpha.setText(((int) (((float) progress / saturationMax) * 100.0f) + "%"));
                break;
            case SHARPEN:
                tvAlpha.setText(((int) (((float) progress / sharpenMax) * 100.0f) + "%"));
                break;
            case TEMPERATURE:
                tvAlpha.setText(((int) (((float) progress / temperatureMax) * 100.0f) + "%"));
                break;
            case VIGNETTE:
                tvAlpha.setText(((int) (((float) progress / vignetteMax) * 100.0f) + "%"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the wait dialog from staying attached to a window that is going
        // away.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same check as in onDestroy, run earlier so the dialog is gone once the activity is no
        // longer visible.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * A tab click points the shared seek bar at one value: it sets the max first, then the
     * progress from the stored value. A stored 0 is a value the user chose and shows as 0.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivDone:
                saveImage();
                break;
            case R.id.layoutBrightness:
                showBrightnessControls();
                break;
            case R.id.layoutContrast:
                setSelectedLayout(R.id.layoutContrast);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.contrastMax);
                this.currentAdjustment = AdjustType.CONTRAST;
                if (this.adjustParams.getContrast() == 0.0f) {
                    seekBarAdjustment.setProgress(0);
                } else {
                    // Contrast is stored on a 0 to 1 scale, so 0.5 goes back to progress 50. The
                    // int cast drops any fraction below a whole step.
                    seekBarAdjustment.setProgress((int) (adjustParams.contrast * 100.0f));
                }
                break;
            case R.id.layoutHue:
                setSelectedLayout(R.id.layoutHue);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.hueMax);
                this.currentAdjustment = AdjustType.HUE;
                if (this.adjustParams.getHue() == 0.0f) {
                    seekBarAdjustment.setProgress(0);
                } else {
                    // Hue is stored in progress units, so a stored 180 restores progress 180
                    // directly.
                    seekBarAdjustment.setProgress((int) adjustParams.hue);
                }
                break;
            case R.id.layoutSaturation:
                setSelectedLayout(R.id.layoutSaturation);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.saturationMax);
                this.currentAdjustment = AdjustType.SATURATION;
                if (this.adjustParams.getSaturation() == 0.0f) {
                    seekBarAdjustment.setProgress(0);
                } else {
                    // Saturation is stored on a 0 to 2 scale, so 1.0 restores progress 100.
                    seekBarAdjustment.setProgress((int) (adjustParams.saturation * 100.0f));
                }
                break;
            case R.id.layoutSharpen:
                setSelectedLayout(R.id.layoutSharpen);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.sharpenMax);
                this.currentAdjustment = AdjustType.SHARPEN;
                if (this.adjustParams.getSharpen() == 0.0f) {
                    seekBarAdjustment.setProgress(0);
                } else {
                    // Sharpen is stored in progress units; the default 100 puts the bar in the
                    // middle of its 0 to 200 range.
                    seekBarAdjustment.setProgress((int) adjustParams.sharpen);
                }
                break;
            case R.id.layouttemperature:
                setSelectedLayout(R.id.layouttemperature);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                // Set before the progress because SeekBar clamps progress to its current max.
                // Coming from the brightness tab (max 100), a stored temperature of 2000 would
                // otherwise be cut to 100.
                seekBarAdjustment.setMax(this.temperatureMax);
                this.currentAdjustment = AdjustType.TEMPERATURE;
                if (this.adjustParams.getTemperature() == 0.0f) {
                    seekBarAdjustment.setProgress(0);
                } else {
                    seekBarAdjustment.setProgress((int) adjustParams.temperature);
                }
                break;
            case R.id.layoutVignette:
                setSelectedLayout(R.id.layoutVignette);
                seekBarAdjustment.setVisibility(View.VISIBLE);
                seekBarAdjustment.setMax(this.vignetteMax);
                this.currentAdjustment = AdjustType.VIGNETTE;
                if (this.adjustParams.getVignette() == 0.0f) {
                    seekBarAdjustment.setProgress(0);
                } else {
                    // Vignette starts at a stored 0, so the bar opens at the left end.
                    seekBarAdjustment.setProgress((int) adjustParams.vignette);
                }
                break;
        }
    }

    public final void loadPhoto() {
        // Both caches are bypassed, so each load decodes the image from its source rather than
        // reusing a copy Glide kept earlier.
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        // WorkFiles supplies the model Glide loads, and the decoded bitmap goes to a
        // BitmapSizingTarget built with this activity.
        Object imageKey = WorkFiles.getEditImage(this);
        request.load(imageKey);
        request.into(new BitmapSizingTarget(this));
    }

    public final void saveImage() {
        // The dialog is shown only if it exists and is not already up, so a second tap on Done
        // does not show it twice. A new SaveTask still starts on each call.
        if (waitDialog != null && !waitDialog.isShowing()) {
            waitDialog.show();
        }
        // Saving runs off the UI thread, on a new Thread for each call.
        Thread thread = new Thread(new SaveTask(this));
        thread.start();
    }

    public final void applyFilters() {
        // Offsets re-centre each stored value on the filter's range. Brightness 0.5 gives 0,
        // contrast 0.5 gives 1.0, hue 180 gives 0, sharpen 100 gives 0 and temperature 2000 gives
        // 5000.
        this.mFilterBrightness.setBrightness(this.adjustParams.brightness - 0.5f);
        // Each set call puts back the same instance at its fixed index; the filter itself was
        // already changed in place.
        this.mFilters.set(0, mFilterBrightness);
        this.mFilterContrast.setContrast(this.adjustParams.contrast + 0.5f);
        this.mFilters.set(1, mFilterContrast);
        this.mFilterHue.setHue(this.adjustParams.hue - 180.0f);
        this.mFilters.set(2, mFilterHue);
        this.mFilterSaturation.setSaturation(this.adjustParams.saturation);
        this.mFilters.set(3, mFilterSaturation);
        this.mFilterSharpen.setSharpness((this.adjustParams.sharpen / 100.0f) - 1.0f);
        this.mFilters.set(4, mFilterSharpen);
        this.mFilterTemperature.setTemperature(this.adjustParams.temperature + 3000.0f);
        this.mFilters.set(5, mFilterTemperature);
        // Centres the vignette in the middle of the image, in normalized 0 to 1 coordinates.
        PointF pointF = new PointF();
        pointF.x = 0.5f;
        pointF.y = 0.5f;
        this.mFilterVignette.setVignetteCenter(pointF);
        // Higher vignette progress moves the start inward: 0 gives 2.55, 100 gives 1.55 and 200
        // gives 0.55.
        this.mFilterVignette.setVignetteStart((-this.adjustParams.vignette / 100.0f) + 2.55f);
        this.mFilters.set(6, mFilterVignette);
        // A new group wraps the list on every call, and requestRender redraws the view with it.
        this.gpuImageView.setFilter(new GPUImageFilterGroup(this.mFilters));
        this.gpuImageView.requestRender();
    }

    public final void applyProgressToFilter() {
        // Copies the bar's progress into the stored value chosen by currentAdjustment, then
        // rebuilds every filter, so one change re-applies all seven. For example, brightness
        // progress 75 stores 0.75, which applyFilters turns into brightness 0.25.
        switch (this.currentAdjustment) {
            case BRIGHTNESS:
                this.adjustParams.setBrightness(((float) this.seekBarAdjustment.getProgress()) / 100.0f);
                break;
            case CONTRAST:
                this.adjustParams.setContrast(((float) this.seekBarAdjustment.getProgress()) / 100.0f);
                break;
            case HUE:
                this.adjustParams.setHue((float) this.seekBarAdjustment.getProgress());
                break;
            case SATURATION:
                this.adjustParams.setSaturation(((float) this.seekBarAdjustment.getProgress()) / 100.0f);
                break;
            case SHARPEN:
                this.adjustParams.setSharpen((float) this.seekBarAdjustment.getProgress());
                break;
            case TEMPERATURE:
                this.adjustParams.setTemperature((float) this.seekBarAdjustment.getProgress());
                break;
            case VIGNETTE:
                this.adjustParams.setVignette((float) this.seekBarAdjustment.getProgress());
                break;
        }
        applyFilters();
    }

    /**
     * This is the default tab and also the brightness tab click. A stored 0 shows as 0.
     */
    public final void showBrightnessControls() {
        // Brightness is stored on a 0 to 1 scale, so the initial 0.5 restores progress 50 out of a
        // max of 100.
        setSelectedLayout(R.id.layoutBrightness);
        seekBarAdjustment.setVisibility(View.VISIBLE);
        seekBarAdjustment.setMax(this.brightnessMax);
        this.currentAdjustment = AdjustType.BRIGHTNESS;
        if (this.adjustParams.getBrightness() == 0.0f) {
            seekBarAdjustment.setProgress(0);
        } else {
            seekBarAdjustment.setProgress((int) (adjustParams.brightness * 100.0f));
        }
    }
}
