/*
 * Wires MyStudioActivity to its layout. The constructor finds the list, both titles, the count
 * text, the selection bar and the menu icon by id and stores them on the activity. It then
 * attaches click listeners to the menu, back and delete icons. It keeps those three clickable
 * views so that unbind can null the activity's fields and detach the listeners. Unbind works once;
 * a second call throws IllegalStateException.
 */
package com.image.photoslideshow.photovideomaker.activities.mystudio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import unnamed.StudioBackButtonClick;
import unnamed.StudioDeleteButtonClick;
import unnamed.StudioMenuButtonClick;
import butterknife.internal.Utils;

public class MyStudioActivity_ViewBinding implements Unbinder {
    public MyStudioActivity target;

    public View menuButtonView;
    public View backButtonView;
    public View deleteButtonView;

    public MyStudioActivity_ViewBinding(final MyStudioActivity target, View source) {
        this.target = target;

        target.rvMyStudio = Utils.findRequiredViewAsType(source, R.id.rvMyStudio, "field 'rvMyStudio'", RecyclerView.class);
        target.txtMyStudioCenter = Utils.findRequiredViewAsType(source, R.id.txtMyStudioCenter, "field 'txtMyStudioCenter'", TextView.class);
        target.txtMyStudioLeft = Utils.findRequiredViewAsType(source, R.id.txtMyStudioLeft, "field 'txtMyStudioLeft'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
        // ivMenu is both a field and a click target, so it is found once as a plain View, cast for
        // the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        menuButtonView = view;
        view.setOnClickListener(new StudioMenuButtonClick(this, target));
        // The back and delete icons have no activity field; only their listeners are attached,
        // each built from this binding and the activity.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        backButtonView = view;
        view.setOnClickListener(new StudioBackButtonClick(this, target));
        view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onViewClicked'");
        deleteButtonView = view;
        view.setOnClickListener(new StudioDeleteButtonClick(this, target));
    }

    @Override
    public void unbind() {
        MyStudioActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets makes any repeat call fail the null check above.
        this.target = null;

        target.rvMyStudio = null;
        target.txtMyStudioCenter = null;
        target.txtMyStudioLeft = null;
        target.tvCount = null;
        target.llSelect = null;
        target.ivMenu = null;

        // Removing the listeners drops their hold on this binding and the activity while the views
        // still exist.
        menuButtonView.setOnClickListener(null);
        menuButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
