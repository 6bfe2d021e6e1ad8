/*
 * Butter Knife binding for StickerActivity. The constructor finds the two RecyclerViews and the
 * back ImageView in the source view, stores them on the activity, and attaches a BackClickListener
 * to the back view. unbind clears those fields and removes the click listener.
 */
package com.image.photoslideshow.photovideomaker.activities.stickers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import unnamed.BackClickListener;
import butterknife.internal.Utils;

public class StickerActivity_ViewBinding implements Unbinder {
  public StickerActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's ivBackSticker
   * field is set to null.
   */
  public View viewIvBackSticker;

  public StickerActivity_ViewBinding(final StickerActivity target, View source) {
    this.target = target;

    View view;
    target.rvCategorySticker = Utils.findRequiredViewAsType(source, R.id.rvCategorySticker, "field 'rvCategorySticker'", RecyclerView.class);
    target.rvSticker = Utils.findRequiredViewAsType(source, R.id.rvSticker, "field 'rvSticker'", RecyclerView.class);
    // Found as a plain View first, so the same reference serves the cast field, this binding's own
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.ivBackSticker, "field 'ivBackSticker' and method 'onViewClick'");
    target.ivBackSticker = Utils.castView(view, R.id.ivBackSticker, "field 'ivBackSticker'", ImageView.class);
    viewIvBackSticker = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    StickerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategorySticker = null;
    target.rvSticker = null;
    target.ivBackSticker = null;

    viewIvBackSticker.setOnClickListener(null);
    viewIvBackSticker = null;
  }
}
