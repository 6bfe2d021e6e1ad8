/*
 * Binds SelectPhotoActivity's views from a layout root and attaches click listeners, and later
 * undoes both. The constructor fills four view fields on the target through Butterknife's
 * required-view lookups, which throw when a view is missing or of the wrong type, then gives the
 * back, delete-all and start views one listener each and keeps those views so unbind can detach
 * them. unbind can run once: it clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.image.photoslideshow.photovideomaker.activities.selectphoto;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;

import unnamed.BackClickListener;
import unnamed.DeleteAllClickListener;
import unnamed.StartClickListener;
import butterknife.internal.Utils;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
    public SelectPhotoActivity target;

    public View deleteAllView;

    public View backView;

    public View startView;

    public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
        this.target = target;

        target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rvAlbum, "field 'rvAlbum'", RecyclerView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
        target.tvCountAllImageSelect = Utils.findRequiredViewAsType(source, R.id.tvCountAllImageSelect, "field 'tvCountAllImageSelect'", TextView.class);
        target.rvImageSelected = Utils.findRequiredViewAsType(source, R.id.rvImageSelected, "field 'rvImageSelected'", RecyclerView.class);
        // Reused for each clickable view; the kept fields hold each view for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.ivBackGallery, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ivDeleteAllImageSelect, "method 'onViewClicked'");
        deleteAllView = view;
        view.setOnClickListener(new DeleteAllClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnStart, "method 'onViewClicked'");
        startView = view;
        view.setOnClickListener(new StartClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAlbum = null;
        target.rvImage = null;
        target.tvCountAllImageSelect = null;
        target.rvImageSelected = null;
        // Listeners are detached before the view references are dropped.
        backView.setOnClickListener(null);
        backView = null;
        deleteAllView.setOnClickListener(null);
        deleteAllView = null;
        startView.setOnClickListener(null);
        startView = null;
    }

}
