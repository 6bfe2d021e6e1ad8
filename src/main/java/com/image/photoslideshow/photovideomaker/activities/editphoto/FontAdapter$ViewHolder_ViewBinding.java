/*
 * Finds the font row's TextView and LinearLayout by id and stores them in a
 * FontAdapter.ViewHolder; unbind clears them again, and throws IllegalStateException if called a
 * second time.
 */
package com.image.photoslideshow.photovideomaker.activities.editphoto;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import butterknife.internal.Utils;

public class FontAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FontAdapter.ViewHolder holder;

    public FontAdapter$ViewHolder_ViewBinding(FontAdapter.ViewHolder target, View source) {
        this.holder = target;
        target.tvItemFont = Utils.findRequiredViewAsType(source, R.id.tvItemFont, "field 'tvItemFont'",
                TextView.class);
        target.layoutItemFont = Utils.findRequiredViewAsType(source, R.id.layoutItemFont, "field 'layoutItemFont'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        FontAdapter.ViewHolder target = this.holder;
        // A null holder means unbind has already run, since unbind nulls holder before clearing
        // the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        target.tvItemFont = null;
        target.layoutItemFont = null;
    }
}
