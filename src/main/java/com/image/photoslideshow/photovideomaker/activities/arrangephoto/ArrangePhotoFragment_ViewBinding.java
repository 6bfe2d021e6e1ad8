/*
 * Binds the fragment's grid view and connects its back and done buttons to click listeners that
 * hold this binding and the fragment. unbind reverses all of this, and it can run only once.
 */
package com.image.photoslideshow.photovideomaker.activities.arrangephoto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import unnamed.ArrangeBackClickListener;
import unnamed.ArrangeDoneClickListener;
import butterknife.internal.Utils;

public class ArrangePhotoFragment_ViewBinding implements Unbinder {
    /**
     * The two buttons are kept here so unbind can detach their listeners; the fragment has no
     * fields for them.
     */
    public View backButton;
    public ArrangePhotoFragment target;
    public View doneButton;

    public ArrangePhotoFragment_ViewBinding(ArrangePhotoFragment arrangePhotoFragment, View view) {
        this.target = arrangePhotoFragment;
        arrangePhotoFragment.rvSortImage = Utils.findRequiredViewAsType(view, R.id.rvSortImage, "field 'rvSortImage'", RecyclerView.class);
        // Throws if the id is missing from the layout, and the quoted text describes the binding
        // in that error.
        View back = Utils.findRequiredView(view, R.id.ivBack, "method 'onViewClicked'");
        backButton = back;
        back.setOnClickListener(new ArrangeBackClickListener(this, arrangePhotoFragment));
        View done = Utils.findRequiredView(view, R.id.ivDone, "method 'onViewClicked'");
        doneButton = done;
        done.setOnClickListener(new ArrangeDoneClickListener(this, arrangePhotoFragment));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ArrangePhotoFragment arrangePhotoFragment = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (arrangePhotoFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        arrangePhotoFragment.rvSortImage = null;
        // Clearing the listeners stops the views from keeping a reference to the listener objects,
        // which hold the fragment.
        this.backButton.setOnClickListener(null);
        this.backButton = null;
        this.doneButton.setOnClickListener(null);
        this.doneButton = null;
    }
}
