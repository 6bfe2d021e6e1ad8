/*
 * Fills the three row views of an item_photo_sort row into an ArrangePhotoAdapter.ViewHolder's
 * fields, and clears them again on unbind.
 */
package com.image.photoslideshow.photovideomaker.activities.arrangephoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import butterknife.internal.Utils;

public class ArrangePhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ArrangePhotoAdapter.ViewHolder viewHolder;

    public ArrangePhotoAdapter$ViewHolder_ViewBinding(ArrangePhotoAdapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that error. Note that ivItemEdit is a TextView, not an image.
        viewHolder.ivItemImageSort = Utils.findRequiredViewAsType(view, R.id.ivItemImageSort, "field 'ivItemImageSort'", ImageView.class);
        viewHolder.ivItemEdit = Utils.findRequiredViewAsType(view, R.id.ivItemEdit, "field 'ivItemEdit'", TextView.class);
        viewHolder.ivItemDelete = Utils.findRequiredViewAsType(view, R.id.ivItemDelete, "field 'ivItemDelete'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ArrangePhotoAdapter.ViewHolder viewHolder = this.viewHolder;
        // The holder reference is nulled on the first call, so a second unbind throws instead of
        // clearing twice.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        viewHolder.ivItemImageSort = null;
        viewHolder.ivItemEdit = null;
        viewHolder.ivItemDelete = null;
    }
}
