/*
 * Connects EditPhotoActivity to its inflated layout. The constructor finds each required view by
 * id, stores ivPhotoEdit and stickerView in the activity's fields, and gives ten views a click
 * listener built from this binding and the activity. It also keeps each clicked view so the
 * listener can be removed later. unbind reverses all of this: it nulls the activity's fields,
 * detaches every listener and drops the views it held.
 */
package com.image.photoslideshow.photovideomaker.activities.editphoto;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;

import unnamed.AddTextClickListener;
import unnamed.AdjustmentClickListener;
import unnamed.BackClickListener;
import unnamed.DoneClickListener;
import unnamed.EditPhotoClickListener;
import unnamed.FilterClickListener;
import unnamed.LightClickListener;
import unnamed.ResetClickListener;
import unnamed.RotateClickListener;
import unnamed.StickerClickListener;
import butterknife.internal.Utils;

public class EditPhotoActivity_ViewBinding implements Unbinder {
    public EditPhotoActivity activity;
    public View ivPhotoEditView;
    public View ivBackView;

    public View ivResetView;

    public View ivDoneView;

    public View layoutLightView;
    public View layoutFilterView;
    public View layoutAdjusmentView;

    public View layoutRotateView;

    public View layoutStickerView;
    public View layoutAddTextView;


    /**
     * Every view here is required. If an id is missing from source, findRequiredView throws
     * IllegalStateException with the description string passed in, which names the field or method
     * involved. Each click listener is created with both this binding and the activity.
     */
    public EditPhotoActivity_ViewBinding(EditPhotoActivity target, View source) {
        this.activity = target;
        // ivPhotoEdit is looked up only once; the same view becomes the activity's typed ImageView
        // field and also gets a click listener.
        ivPhotoEditView = Utils.findRequiredView(source, R.id.ivPhotoEdit, "field 'ivPhotoEdit' and method 'onViewClicked'");
        target.ivPhotoEdit = Utils.castView(ivPhotoEditView, R.id.ivPhotoEdit, "field 'ivPhotoEdit'",
                ImageView.class);
        ivPhotoEditView.setOnClickListener(new EditPhotoClickListener(this, target));
        // stickerView is bound only as a field and gets no click listener here.
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'",
                StickerView.class);
        ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView.setOnClickListener(new BackClickListener(this, target));
        ivResetView = Utils.findRequiredView(source, R.id.ivReset, "method 'onViewClicked'");
        ivResetView.setOnClickListener(new ResetClickListener(this, target));
        ivDoneView = Utils.findRequiredView(source, R.id.ivDone, "method 'onViewClicked'");
        ivDoneView.setOnClickListener(new DoneClickListener(this, target));
        layoutLightView = Utils.findRequiredView(source, R.id.layoutLight, "method 'onViewClicked'");
        layoutLightView.setOnClickListener(new LightClickListener(this, target));
        layoutFilterView = Utils.findRequiredView(source, R.id.layoutFilter, "method 'onViewClicked'");
        layoutFilterView.setOnClickListener(new FilterClickListener(this, target));
        layoutAdjusmentView = Utils.findRequiredView(source, R.id.layoutAdjusment, "method 'onViewClicked'");
        layoutAdjusmentView.setOnClickListener(new AdjustmentClickListener(this, target));
        layoutRotateView = Utils.findRequiredView(source, R.id.layoutRotate, "method 'onViewClicked'");
        layoutRotateView.setOnClickListener(new RotateClickListener(this, target));
        layoutStickerView = Utils.findRequiredView(source, R.id.layoutSticker, "method 'onViewClicked'");
        layoutStickerView.setOnClickListener(new StickerClickListener(this, target));
        layoutAddTextView = Utils.findRequiredView(source, R.id.layoutAddText, "method 'onViewClicked'");
        layoutAddTextView.setOnClickListener(new AddTextClickListener(this, target));
    }

    /**
     * Undoes the constructor in two parts: it first clears the activity's view fields, then
     * removes each listener before dropping the view that carried it.
     */
    @Override
    public void unbind() {
        EditPhotoActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // activity is cleared first, so a second call to unbind fails at the check above instead
        // of touching views that are already null.
        this.activity = null;
        target.ivPhotoEdit = null;
        target.stickerView = null;
        ivPhotoEditView.setOnClickListener(null);
        ivPhotoEditView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivResetView.setOnClickListener(null);
        ivResetView = null;
        ivDoneView.setOnClickListener(null);
        ivDoneView = null;
        layoutLightView.setOnClickListener(null);
        layoutLightView = null;
        layoutFilterView.setOnClickListener(null);
        layoutFilterView = null;
        layoutAdjusmentView.setOnClickListener(null);
        layoutAdjusmentView = null;
        layoutRotateView.setOnClickListener(null);
        layoutRotateView = null;
        layoutStickerView.setOnClickListener(null);
        layoutStickerView = null;
        layoutAddTextView.setOnClickListener(null);
        layoutAddTextView = null;
    }
}
