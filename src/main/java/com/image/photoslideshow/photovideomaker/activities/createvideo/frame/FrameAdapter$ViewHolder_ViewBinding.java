/*
 * Binds the two view fields of a FrameAdapter row holder to views found by id in the row's item
 * view, and sets them back to null on unbind. The constructor fills the fields, so unbind must
 * come after it. Unbind works only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.image.photoslideshow.photovideomaker.activities.createvideo.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import butterknife.internal.Utils;

public class FrameAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FrameAdapter.ViewHolder target;

    public FrameAdapter$ViewHolder_ViewBinding(FrameAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.imageViewFrame = Utils.findRequiredViewAsType(view, R.id.imageViewFrame, "field 'imageViewFrame'", ImageView.class);
        // The view with this id is looked up and cast as a RelativeLayout, not an ImageView, so
        // the layout must declare it as one.
        viewHolder.imageViewCheck = Utils.findRequiredViewAsType(view, R.id.imageViewCheck, "field 'imageViewCheck'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FrameAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.imageViewFrame = null;
            viewHolder.imageViewCheck = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
