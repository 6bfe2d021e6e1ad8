/*
 * Finds the three views of one effect-list row by id and stores them on EffectAdapter.ViewHolder.
 * unbind sets them back to null, and it throws IllegalStateException if it is called a second
 * time.
 */
package com.image.photoslideshow.photovideomaker.activities.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.image.photoslideshow.photovideomaker.R;


public class EffectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public EffectAdapter.ViewHolder target;

    public EffectAdapter$ViewHolder_ViewBinding(EffectAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivItemLightBoder = Utils.findRequiredViewAsType(source, R.id.ivItemLightBoder, "field 'ivItemLightBoder'", ImageView.class);
        target.ivItemLight = Utils.findRequiredViewAsType(source, R.id.ivItemLight, "field 'ivItemLight'", ImageView.class);
        // rlDoneLight is looked up under the id llDoneLight and must be a RelativeLayout, or the
        // lookup throws.
        target.rlDoneLight = Utils.findRequiredViewAsType(source, R.id.llDoneLight, "field 'rlDoneLight'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EffectAdapter.ViewHolder target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemLightBoder = null;
        target.ivItemLight = null;
        target.rlDoneLight = null;
    }
}
