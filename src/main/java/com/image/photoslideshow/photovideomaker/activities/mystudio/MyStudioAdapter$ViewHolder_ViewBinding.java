/*
 * Binds a MyStudioAdapter row holder to the views of one video row. The constructor finds the row
 * container, thumbnail, name, date and size texts, checkbox, info button and duration text by id
 * and stores each on the holder; any missing id makes the lookup fail. Unbind nulls the same
 * fields again.
 */
package com.image.photoslideshow.photovideomaker.activities.mystudio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import butterknife.internal.Utils;

public class MyStudioAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyStudioAdapter.ViewHolder target;

    public MyStudioAdapter$ViewHolder_ViewBinding(MyStudioAdapter.ViewHolder target, View source) {
        this.target = target;

        // llItem is stored as a plain View because the holder uses it only as a click target.
        target.llItem = Utils.findRequiredView(source, R.id.llItem, "field 'llItem'");
        target.ivItemMyStudio = Utils.findRequiredViewAsType(source, R.id.ivItemMyStudio, "field 'ivItemMyStudio'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", TextView.class);
        target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.ivCheckBox, "field 'ivCheckBox'", ImageView.class);
        target.ivInfor = Utils.findRequiredViewAsType(source, R.id.ivInfor, "field 'ivInfor'", ImageView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        MyStudioAdapter.ViewHolder target = this.target;
        // Unbind works once, because target is nulled next and a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llItem = null;
        target.ivItemMyStudio = null;
        target.txtName = null;
        target.txtTime = null;
        target.txtSize = null;
        target.ivCheckBox = null;
        target.ivInfor = null;
        target.tvDuration = null;
    }
}
