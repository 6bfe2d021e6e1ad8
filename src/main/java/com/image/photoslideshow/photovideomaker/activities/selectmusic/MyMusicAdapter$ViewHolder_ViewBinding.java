/*
 * Binds the name text and selection icon of one music row into a MyMusicAdapter.ViewHolder; unbind
 * clears both and may run only once, since a second call throws IllegalStateException.
 */
package com.image.photoslideshow.photovideomaker.activities.selectmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import butterknife.internal.Utils;

public class MyMusicAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyMusicAdapter.ViewHolder target;

  public MyMusicAdapter$ViewHolder_ViewBinding(MyMusicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNameMusic =
        Utils.findRequiredViewAsType(source, R.id.tvNameMusic, "field 'tvNameMusic'",
            TextView.class);
    // Both ids must be in the row layout; findRequiredViewAsType throws if either is missing or
    // has another type.
    target.ivSelect =
        Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'",
            ImageView.class);
  }

  @Override
  public void unbind() {
    MyMusicAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvNameMusic = null;
    target.ivSelect = null;
  }
}
