/*
 * Butterknife binding for FinalActivity. The constructor looks up the name label and six clickable
 * views in the inflated layout and attaches a separate listener object to each one. Each listener
 * is built with both this binding and the target. unbind reverses this and can run only once.
 */
package com.image.photoslideshow.photovideomaker.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import butterknife.internal.Utils;
import unnamed.FinalBackClickHandler;
import unnamed.FinalDeleteClickHandler;
import unnamed.FacebookClickHandler;
import unnamed.InstagramClickHandler;
import unnamed.WhatsappClickHandler;
import unnamed.OtherClickHandler;

public class FinalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses this field to detect a second call.
     */
    public FinalActivity target;

    public View ivBack;
    public View ivDelete;
    public View btnFacebook;
    public View btnInstagram;
    public View btnWhatsapp;
    public View btnOther;

    public FinalActivity_ViewBinding(FinalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view isn't a TextView; the
        // quoted text names the field in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);

        // The description string names onViewClicked because every button here is expected to
        // route into that method on the target.
        ivBack = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBack.setOnClickListener(new FinalBackClickHandler(this, target));

        ivDelete = Utils.findRequiredView(source, R.id.ivDelete, "method 'onViewClicked'");
        ivDelete.setOnClickListener(new FinalDeleteClickHandler(this, target));

        btnFacebook = Utils.findRequiredView(source, R.id.btnFacebook, "method 'onViewClicked'");
        btnFacebook.setOnClickListener(new FacebookClickHandler(this, target));

        btnInstagram = Utils.findRequiredView(source, R.id.btnInstagram, "method 'onViewClicked'");
        btnInstagram.setOnClickListener(new InstagramClickHandler(this, target));

        btnWhatsapp = Utils.findRequiredView(source, R.id.btnWhatsapp, "method 'onViewClicked'");
        btnWhatsapp.setOnClickListener(new WhatsappClickHandler(this, target));

        btnOther = Utils.findRequiredView(source, R.id.btnOther, "method 'onViewClicked'");
        btnOther.setOnClickListener(new OtherClickHandler(this, target));
    }

    @Override
    public void unbind() {
        // The target is copied locally before the field is cleared, so the cleanup below still has
        // it while any repeat call hits the null check.
        FinalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Dropping the activity's view reference and each listener lets the views stop holding
        // listener objects that point back to the activity.
        target.tvName = null;

        ivBack.setOnClickListener(null);
        ivBack = null;

        ivDelete.setOnClickListener(null);
        ivDelete = null;

        btnFacebook.setOnClickListener(null);
        btnFacebook = null;

        btnInstagram.setOnClickListener(null);
        btnInstagram = null;

        btnWhatsapp.setOnClickListener(null);
        btnWhatsapp = null;

        btnOther.setOnClickListener(null);
        btnOther = null;
    }
}
