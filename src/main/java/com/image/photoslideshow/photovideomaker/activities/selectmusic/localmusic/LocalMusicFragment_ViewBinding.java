/*
 * Finds the RecyclerView and the header TextView in the inflated view, stores them in the
 * fragment's fields, and routes header clicks through LocalMusicClickListener. unbind undoes all
 * three steps.
 */
package com.image.photoslideshow.photovideomaker.activities.selectmusic.localmusic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.image.photoslideshow.photovideomaker.R;

import unnamed.LocalMusicClickListener;

/**
 * Attaches the fragment's views to its fields; the header's clicks go to onViewClicked.
 */
public class LocalMusicFragment_ViewBinding implements Unbinder {
    public LocalMusicFragment target;
    public View viewFolder;

    public LocalMusicFragment_ViewBinding(LocalMusicFragment target, View source) {
        this.target = target;
        target.rvLocalMusic = Utils.findRequiredViewAsType(source, R.id.rvLocalMusic, "field 'rvLocalMusic'",
                RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tvFolder, "field 'tvFolder' and method 'onViewClicked'");
        target.tvFolder = Utils.castView(view, R.id.tvFolder, "field 'tvFolder'", TextView.class);
        // The header view is kept so unbind can detach its click listener.
        viewFolder = view;
        view.setOnClickListener(new LocalMusicClickListener(this, target));
    }

    @Override
    public void unbind() {
        LocalMusicFragment target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvLocalMusic = null;
        target.tvFolder = null;
        viewFolder.setOnClickListener(null);
        viewFolder = null;
    }
}
