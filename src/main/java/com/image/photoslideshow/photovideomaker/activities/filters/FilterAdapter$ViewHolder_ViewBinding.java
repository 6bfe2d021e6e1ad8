/*
 * Finds the seven views of one filter-group row by id and stores them on FilterAdapter.ViewHolder;
 * unbind sets each one back to null. rvFilterItem1 holds the nested item list, and ivNormal and
 * ivPressed are the two icons FilterAdapter switches between when a row opens. ivSelect marks the
 * Original row.
 */
package com.image.photoslideshow.photovideomaker.activities.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.image.photoslideshow.photovideomaker.R;


public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FilterAdapter.ViewHolder target;

    public FilterAdapter$ViewHolder_ViewBinding(FilterAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
        target.ivItemFilter = Utils.findRequiredViewAsType(source, R.id.ivItemFilter, "field 'ivItemFilter'", ImageView.class);
        // This lookup throws unless the view is a RecyclerView, which FilterAdapter fills with a
        // nested adapter on each bind.
        target.rvFilterItem1 = Utils.findRequiredViewAsType(source, R.id.rvFilterItem1, "field 'rvFilterItem1'", RecyclerView.class);
        target.ivNormal = Utils.findRequiredViewAsType(source, R.id.ivNormal, "field 'ivNormal'", ImageView.class);
        target.ivPressed = Utils.findRequiredViewAsType(source, R.id.ivPressed, "field 'ivPressed'", ImageView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        target.tvNameFilter = Utils.findRequiredViewAsType(source, R.id.tvNameFilter, "field 'tvNameFilter'", TextView.class);
    }

    @Override
    public void unbind() {
        FilterAdapter.ViewHolder target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlItem = null;
        target.ivItemFilter = null;
        target.rvFilterItem1 = null;
        target.ivNormal = null;
        target.ivPressed = null;
        target.ivSelect = null;
        target.tvNameFilter = null;
    }
}
