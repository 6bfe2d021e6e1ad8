/*
 * Wires MyMusicActivity's layout to its fields and click handlers. The constructor looks up each
 * required view in source and casts it into the matching activity field. For the eight buttons it
 * stores the view and sets a listener object built from this binding and the target. unbind
 * reverses this once: it clears the activity fields, detaches each listener and drops the stored
 * views; a second call throws.
 */
package com.image.photoslideshow.photovideomaker.activities.selectmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.customview.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import butterknife.internal.Utils;
import unnamed.OnBackClickListener;
import unnamed.OnLocalTabClickListener;
import unnamed.OnNextClickListener;
import unnamed.OnOnlineTabClickListener;
import unnamed.OnOpenFolderClickListener;
import unnamed.OnPlayClickListener;
import unnamed.OnPreviousClickListener;
import unnamed.OnSelectClickListener;
import androidx.viewpager.widget.ViewPager;

public class MyMusicActivity_ViewBinding implements Unbinder {
  public  MyMusicActivity target;

  public View viewOnlineMusic;
  public View viewLocalMusic;
  public View viewPlay;
  public View viewBack;
  public View viewOpenFolder;
  public View viewSelect;
  public View viewNext;
  public View viewPrevious;

  public MyMusicActivity_ViewBinding(MyMusicActivity target, View source) {
    this.target = target;
    // findRequiredView throws IllegalStateException with the given description when the id is
    // absent, so a layout missing any of these ids fails during construction.
    View view =
        Utils.findRequiredView(source, R.id.btnOnlineMusic, "field 'btnOnlineMusic' and method 'onViewClicked'");
    target.btnOnlineMusic = Utils.castView(view, R.id.btnOnlineMusic, "field 'btnOnlineMusic'",
        TextView.class);
    viewOnlineMusic = view;
    view.setOnClickListener(new OnOnlineTabClickListener(this, target));

    view =
        Utils.findRequiredView(source, R.id.btnLocalMusic, "field 'btnLocalMusic' and method 'onViewClicked'");
    target.btnLocalMusic = Utils.castView(view, R.id.btnLocalMusic, "field 'btnLocalMusic'",
        TextView.class);
    viewLocalMusic = view;
    view.setOnClickListener(new OnLocalTabClickListener(this, target));

    target.rangeSeekbar =
        Utils.findRequiredViewAsType(source, R.id.rangeSeekbar, "field 'rangeSeekbar'",
            CrystalRangeSeekbar.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'",
        TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tvMax, "field 'tvMax'",
        TextView.class);
    target.tvNameMusic =
        Utils.findRequiredViewAsType(source, R.id.tvNameMusic, "field 'tvNameMusic'",
            TextView.class);
    // Stored as a plain View with no cast.
    target.layoutPlayMusic = Utils.findRequiredView(source, R.id.layoutPlayMusic,
        "field 'layoutPlayMusic'");

    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'",
        ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new OnPlayClickListener(this, target));

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'",
        ViewPager.class);
    // btnBack, btnOpenFolder, btnSelect, btnNext and btnPrevious get only a listener and no
    // activity field.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new OnBackClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnOpenFolder, "method 'onViewClicked'");
    viewOpenFolder = view;
    view.setOnClickListener(new OnOpenFolderClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnSelect, "method 'onViewClicked'");
    viewSelect = view;
    view.setOnClickListener(new OnSelectClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new OnNextClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnPrevious, "method 'onViewClicked'");
    viewPrevious = view;
    view.setOnClickListener(new OnPreviousClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Nulling target before clearing anything makes a repeated unbind fail at the check above.
    MyMusicActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnOnlineMusic = null;
    target.btnLocalMusic = null;
    target.rangeSeekbar = null;
    target.tvMin = null;
    target.tvMax = null;
    target.tvNameMusic = null;
    target.layoutPlayMusic = null;
    target.btnPlay = null;
    target.viewpager = null;

    // Detaching removes each view's link to its listener object, which was built with the target.
    viewOnlineMusic.setOnClickListener(null);
    viewOnlineMusic = null;
    viewLocalMusic.setOnClickListener(null);
    viewLocalMusic = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOpenFolder.setOnClickListener(null);
    viewOpenFolder = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
  }
}
