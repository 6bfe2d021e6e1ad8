/*
 * Connects an AdjustActivity to the views of its inflated layout. The constructor looks up five
 * views by id and stores them in the activity's fields. It then finds nine clickable views, keeps
 * each in a field of this binder and gives each its own listener object built from the binder and
 * the activity. unbind reverses all of this and can succeed only once per binder: it clears
 * target, so a second call throws.
 */
package com.image.photoslideshow.photovideomaker.activities.adjust;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.image.photoslideshow.photovideomaker.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import unnamed.AdjustActivityClickListener;
import unnamed.BackClickListener;
import unnamed.BrightnessClickListener;
import unnamed.ContrastClickListener;
import unnamed.DoneClickListener;
import unnamed.HueClickListener;
import unnamed.SharpenClickListener;
import unnamed.TemperatureClickListener;
import unnamed.VignetteClickListener;

public class AdjustActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    public AdjustActivity target;
    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    public View backButtonView;
    public View doneButtonView;
    public View brightnessLayoutView;
    public View contrastLayoutView;
    public View hueLayoutView;
    public View saturationLayoutView;
    public View sharpenLayoutView;
    public View temperatureLayoutView;
    public View vignetteLayoutView;

    public AdjustActivity_ViewBinding(AdjustActivity activity, View source) {
        this.target = activity;
        // Each lookup throws with the given description if the layout lacks the id, so the layout
        // must contain all fourteen ids. The view types must also match the requested classes.
        activity.seekBarAdjustment = Utils.findRequiredViewAsType(source, R.id.seekBarAdjustment, "field 'seekBarAdjustment'", SeekBar.class);
        activity.gpuImageView = Utils.findRequiredViewAsType(source, R.id.gpuImageView, "field 'gpuImageView'", GPUImageView.class);
        activity.tvAlpha = Utils.findRequiredViewAsType(source, R.id.tvAlpha, "field 'tvAlpha'", TextView.class);
        activity.photoContainer = Utils.findRequiredView(source, R.id.photoContainer, "field 'photoContainer'");
        activity.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
        // The description names onViewClicked and is used only in the error for a missing view.
        // The listener attached next receives both this binder and the activity.
        View viewSource = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        this.backButtonView = viewSource;
        viewSource.setOnClickListener(new BackClickListener(this, activity));
        viewSource = Utils.findRequiredView(source, R.id.ivDone, "method 'onViewClicked'");
        this.doneButtonView = viewSource;
        viewSource.setOnClickListener(new DoneClickListener(this, activity));
        viewSource = Utils.findRequiredView(source, R.id.layoutBrightness, "method 'onViewClicked'");
        this.brightnessLayoutView = viewSource;
        viewSource.setOnClickListener(new BrightnessClickListener(this, activity));
        viewSource = Utils.findRequiredView(source, R.id.layoutContrast, "method 'onViewClicked'");
        this.contrastLayoutView = viewSource;
        viewSource.setOnClickListener(new ContrastClickListener(this, activity));
        viewSource = Utils.findRequiredView(source, R.id.layoutHue, "method 'onViewClicked'");
        this.hueLayoutView = viewSource;
        viewSource.setOnClickListener(new HueClickListener(this, activity));
        viewSource = Utils.findRequiredView(source, R.id.layoutSaturation, "method 'onViewClicked'");
        this.saturationLayoutView = viewSource;
        // The saturation tab is wired the same way as the others, through its own listener class.
        viewSource.setOnClickListener(new AdjustActivityClickListener(this, activity));
        viewSource = Utils.findRequiredView(source, R.id.layoutSharpen, "method 'onViewClicked'");
        this.sharpenLayoutView = viewSource;
        viewSource.setOnClickListener(new SharpenClickListener(this, activity));
        viewSource = Utils.findRequiredView(source, R.id.layouttemperature, "method 'onViewClicked'");
        this.temperatureLayoutView = viewSource;
        viewSource.setOnClickListener(new TemperatureClickListener(this, activity));
        viewSource = Utils.findRequiredView(source, R.id.layoutVignette, "method 'onViewClicked'");
        this.vignetteLayoutView = viewSource;
        viewSource.setOnClickListener(new VignetteClickListener(this, activity));
    }

    @Override
    public void unbind() {
        // target is read once, so the null check and the clearing below use the same reference.
        AdjustActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any later call fails the check above. The activity's
            // view fields then go back to null, and each kept view loses its click listener before
            // its reference is dropped.
            this.target = null;
            activity.seekBarAdjustment = null;
            activity.gpuImageView = null;
            activity.tvAlpha = null;
            activity.photoContainer = null;
            activity.layoutContent = null;
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            this.doneButtonView.setOnClickListener(null);
            this.doneButtonView = null;
            this.brightnessLayoutView.setOnClickListener(null);
            this.brightnessLayoutView = null;
            this.contrastLayoutView.setOnClickListener(null);
            this.contrastLayoutView = null;
            this.hueLayoutView.setOnClickListener(null);
            this.hueLayoutView = null;
            this.saturationLayoutView.setOnClickListener(null);
            this.saturationLayoutView = null;
            this.sharpenLayoutView.setOnClickListener(null);
            this.sharpenLayoutView = null;
            this.temperatureLayoutView.setOnClickListener(null);
            this.temperatureLayoutView = null;
            this.vignetteLayoutView.setOnClickListener(null);
            this.vignetteLayoutView = null;
        }
    }
}
