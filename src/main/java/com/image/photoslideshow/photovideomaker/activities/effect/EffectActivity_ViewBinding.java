/*
 * Binds EffectActivity's views by id and wires its back and done buttons, in the ButterKnife style
 * that Unbinder belongs to. The constructor fills the activity's public view fields from source.
 * unbind reverses this by nulling those fields and removing both click listeners. Each
 * findRequired lookup throws if its id is missing from the layout or if the view has another type.
 */
package com.image.photoslideshow.photovideomaker.activities.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.image.photoslideshow.photovideomaker.R;

import unnamed.EffectBackClickListener;
import unnamed.EffectDoneClickListener;

public class EffectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    public EffectActivity target;

    /**
     * Kept so that unbind can remove the listeners set in the constructor.
     */
    public View backView;
    public View doneView;

    public EffectActivity_ViewBinding(final EffectActivity target, View source) {
        this.target = target;

        View view;
        target.ivPhotoEditLight = Utils.findRequiredViewAsType(source, R.id.ivPhotoEditLight, "field 'ivPhotoEditLight'", ImageView.class);
        target.seekBarLight = Utils.findRequiredViewAsType(source, R.id.seekBarLight, "field 'seekBarLight'", SeekBar.class);
        target.rvLight = Utils.findRequiredViewAsType(source, R.id.rvLight, "field 'rvLight'", RecyclerView.class);
        target.tvAlpha = Utils.findRequiredViewAsType(source, R.id.tvAlpha, "field 'tvAlpha'", TextView.class);
        target.layoutAlpha = Utils.findRequiredView(source, R.id.layoutAlpha, "field 'layoutAlpha'");
        // The description string only feeds ButterKnife's error message when the view cannot be
        // found.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new EffectBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ivDone, "method 'onViewClicked'");
        doneView = view;
        view.setOnClickListener(new EffectDoneClickListener(this, target));
    }

    @Override
    public void unbind() {
        EffectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above catches any repeated call.
        this.target = null;

        target.ivPhotoEditLight = null;
        target.seekBarLight = null;
        target.rvLight = null;
        target.tvAlpha = null;
        target.layoutAlpha = null;

        backView.setOnClickListener(null);
        backView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
