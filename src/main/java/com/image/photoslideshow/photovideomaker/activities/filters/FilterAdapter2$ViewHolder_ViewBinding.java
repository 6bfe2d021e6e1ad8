/*
 * Binds a FilterAdapter2 row holder to its views: the constructor looks up the thumbnail image and
 * the done-mark layout by id in the row view and stores them on the holder, and unbind nulls both
 * fields again.
 */
package com.image.photoslideshow.photovideomaker.activities.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.image.photoslideshow.photovideomaker.R;


public class FilterAdapter2$ViewHolder_ViewBinding implements Unbinder {
    public FilterAdapter2.ViewHolder target;

    public FilterAdapter2$ViewHolder_ViewBinding(FilterAdapter2.ViewHolder target, View source) {
        this.target = target;

        target.ivItemFilter2 = Utils.findRequiredViewAsType(source, R.id.ivItemFilter2, "field 'ivItemFilter2'", ImageView.class);
        target.rlDoneFilter2 = Utils.findRequiredViewAsType(source, R.id.rlDoneFilter2, "field 'rlDoneFilter2'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FilterAdapter2.ViewHolder target = this.target;
        // Unbind works once, because target is nulled just below and a repeat call finds it null
        // here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemFilter2 = null;
        target.rlDoneFilter2 = null;
    }
}
