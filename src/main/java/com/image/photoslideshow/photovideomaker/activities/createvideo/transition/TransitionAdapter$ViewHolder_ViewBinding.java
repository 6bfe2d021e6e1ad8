/*
 * Binds a TransitionAdapter row holder's icon field and selection-marker field to views in its
 * item view, and sets them to null on unbind. A second unbind throws because target was already
 * cleared by the first.
 */
package com.image.photoslideshow.photovideomaker.activities.createvideo.transition;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import butterknife.internal.Utils;

public class TransitionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransitionAdapter.ViewHolder target;

    public TransitionAdapter$ViewHolder_ViewBinding(TransitionAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivTransport = Utils.findRequiredViewAsType(view, R.id.ivTransport, "field 'ivTransport'", ImageView.class);
        // ivSelect is a plain View, so any view type with this id is accepted without a cast.
        viewHolder.ivSelect = Utils.findRequiredView(view, R.id.ivSelect, "field 'ivSelect'");
    }

    @Override
    public void unbind() {
        TransitionAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.ivTransport = null;
            viewHolder.ivSelect = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
