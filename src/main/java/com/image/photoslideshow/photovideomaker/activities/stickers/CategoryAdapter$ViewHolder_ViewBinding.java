/*
 * Butter Knife view binding for a category row holder. The constructor finds the name text and the
 * row layout in the row view and stores them on the holder, and unbind sets both fields back to
 * null.
 */
package com.image.photoslideshow.photovideomaker.activities.stickers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import butterknife.internal.Utils;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryAdapter.ViewHolder target;

  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNameCategory = Utils.findRequiredViewAsType(source, R.id.tvNameCategory, "field 'tvNameCategory'", TextView.class);
    target.layoutItemCategory = Utils.findRequiredViewAsType(source, R.id.layoutItemCategory, "field 'layoutItemCategory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws; each binding object can
    // be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameCategory = null;
    target.layoutItemCategory = null;
  }
}
