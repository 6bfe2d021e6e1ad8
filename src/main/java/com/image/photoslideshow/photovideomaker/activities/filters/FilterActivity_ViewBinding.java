/*
 * Binds FilterActivity's GPUImageView and its two RecyclerViews by id. It gives the back and done
 * buttons click listeners that hold both this binding and the activity. unbind clears those
 * fields, removes both listeners and drops the activity reference; calling it twice throws
 * IllegalStateException. Each findRequired lookup throws if its id is missing from the layout or
 * if the view has another type.
 */
package com.image.photoslideshow.photovideomaker.activities.filters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.image.photoslideshow.photovideomaker.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import unnamed.FilterActivityClickListener;
import unnamed.FilterDoneClickListener;

public class FilterActivity_ViewBinding implements Unbinder {
    public FilterActivity target;

    /**
     * Kept so that unbind can remove the listeners set in the constructor.
     */
    public View backView;
    public View doneView;

    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        this.target = target;

        View view;
        target.gpuImageView = Utils.findRequiredViewAsType(source, R.id.gpuImageView, "field 'gpuImageView'", GPUImageView.class);
        target.rvFilterParent = Utils.findRequiredViewAsType(source, R.id.rvFilterParent, "field 'rvFilterParent'", RecyclerView.class);
        target.rvFilterItem = Utils.findRequiredViewAsType(source, R.id.rvFilterItem, "field 'rvFilterItem'", RecyclerView.class);
        // The description string only feeds ButterKnife's error message when the view cannot be
        // found.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new FilterActivityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ivDone, "method 'onViewClicked'");
        doneView = view;
        view.setOnClickListener(new FilterDoneClickListener(this, target));
    }

    @Override
    public void unbind() {
        FilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.gpuImageView = null;
        target.rvFilterParent = null;
        target.rvFilterItem = null;

        backView.setOnClickListener(null);
        backView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
