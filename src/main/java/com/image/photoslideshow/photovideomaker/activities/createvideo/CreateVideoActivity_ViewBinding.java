/*
 * Fills CreateVideoActivity's view fields from its layout and attaches a separate click listener
 * object to each of nine clickable views. Each listener is given this binding and the activity.
 * Lookups come in three kinds: a field only, a field plus a click handler, or a click handler
 * only. unbind nulls every activity field and detaches the listeners through the views stored
 * here, and it allows only one call.
 */
package com.image.photoslideshow.photovideomaker.activities.createvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.image.photoslideshow.photovideomaker.R;
import com.xw.repo.BubbleSeekBar;

import unnamed.BackClickListener;
import unnamed.CreateVideoActivityClickListener;
import unnamed.DoneClickListener;
import unnamed.FrameClickListener;
import unnamed.MusicEditClickListener;
import unnamed.PhotoEditClickListener;
import unnamed.PlayClickListener;
import unnamed.PreviewClickListener;
import unnamed.TimeClickListener;
import butterknife.internal.Utils;

public class CreateVideoActivity_ViewBinding implements Unbinder {
    /**
     * One stored reference per clickable view. unbind uses these to remove the listeners,
     * including for the six buttons the activity holds no field for.
     */
    public View btnBackView;
    public View btnDoneView;
    public View btnFrameView;
    public View btnMusicEditView;
    public View btnPhotoEditView;
    public View btnPlayView;
    public View btnTimeView;
    public View btnTransportView;
    public View layoutPreviewView;
    public CreateVideoActivity target;

    /**
     * Every lookup is required, so a missing id throws partway through the constructor, and fields
     * assigned before it stay set.
     */
    public CreateVideoActivity_ViewBinding(CreateVideoActivity target, View source) {
        this.target = target;
        target.imagePreview = Utils.findRequiredViewAsType(source, R.id.imagePreview, "field 'imagePreview'", ImageView.class);
        target.imageEffect = Utils.findRequiredViewAsType(source, R.id.imageEffect, "field 'imageEffect'", ImageView.class);
        target.seekPlayer = Utils.findRequiredViewAsType(source, R.id.seekPlayer, "field 'seekPlayer'", SeekBar.class);
        // layoutPreview is both assigned to the activity and kept here for detaching its listener
        // later.
        View layoutPreview = Utils.findRequiredView(source, R.id.layoutPreview, "field 'layoutPreview' and method 'onViewClicked'");
        target.layoutPreview = layoutPreview;
        this.layoutPreviewView = layoutPreview;
        layoutPreview.setOnClickListener(new PreviewClickListener(this, target));
        // The field tvProgress is filled from the view with id tvMin, and tvDuration from the view
        // with id tvMax.
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvProgress'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvMax, "field 'tvDuration'", TextView.class);
        target.rvTransport = Utils.findRequiredViewAsType(source, R.id.rvTransport, "field 'rvTransport'", RecyclerView.class);
        target.imageFrame = Utils.findRequiredViewAsType(source, R.id.imageFrame, "field 'imageFrame'", ImageView.class);
        View photoEdit = Utils.findRequiredView(source, R.id.btnPhotoEdit, "field 'btnPhotoEdit' and method 'onViewClicked'");
        target.btnPhotoEdit = photoEdit;
        this.btnPhotoEditView = photoEdit;
        photoEdit.setOnClickListener(new PhotoEditClickListener(this, target));
        target.rvFrame = Utils.findRequiredViewAsType(source, R.id.rvFrame, "field 'rvFrame'", RecyclerView.class);
        // The time control is the BubbleSeekBar widget from the com.xw.repo library, not a
        // platform SeekBar.
        target.seekBarTime = Utils.findRequiredViewAsType(source, R.id.seekBarTime, "field 'seekBarTime'", BubbleSeekBar.class);
        // layoutRender is fetched as a plain View, with no type check.
        target.layoutRender = Utils.findRequiredView(source, R.id.layoutRender, "field 'layoutRender'");
        target.ivBtnPreview = Utils.findRequiredViewAsType(source, R.id.ivBtnPreview, "field 'ivBtnPreview'", ImageView.class);
        View play = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'onViewClicked'");

        // One view serves as both click target and typed field; castView throws if btnPlay is not
        // an ImageView.
        target.btnPlay = Utils.castView(play, R.id.btnPlay, "field 'btnPlay'", ImageView.class);
        this.btnPlayView = play;
        play.setOnClickListener(new PlayClickListener(this, target));
        // Back, done, transport, time, frame and music edit have no activity field and are only
        // stored in this binding.
        View back = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        this.btnBackView = back;
        back.setOnClickListener(new BackClickListener(this, target));
        View done = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
        this.btnDoneView = done;
        done.setOnClickListener(new DoneClickListener(this, target));
        View transport = Utils.findRequiredView(source, R.id.btnTransport, "method 'onViewClicked'");
        this.btnTransportView = transport;
        transport.setOnClickListener(new CreateVideoActivityClickListener(this, target));
        View time = Utils.findRequiredView(source, R.id.btnTime, "method 'onViewClicked'");
        this.btnTimeView = time;
        time.setOnClickListener(new TimeClickListener(this, target));
        View frame = Utils.findRequiredView(source, R.id.btnFrame, "method 'onViewClicked'");
        this.btnFrameView = frame;
        frame.setOnClickListener(new FrameClickListener(this, target));
        View musicEdit = Utils.findRequiredView(source, R.id.btnMusicEdit, "method 'onViewClicked'");
        this.btnMusicEditView = musicEdit;
        musicEdit.setOnClickListener(new MusicEditClickListener(this, target));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The local copy keeps the activity reachable for clearing after target is nulled, and
        // that nulling makes a second call throw.
        CreateVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The fourteen activity view fields are dropped so the activity no longer points at the
        // views.
        target.imagePreview = null;
        target.imageEffect = null;
        target.seekPlayer = null;
        target.layoutPreview = null;
        target.tvProgress = null;
        target.tvDuration = null;
        target.rvTransport = null;
        target.imageFrame = null;
        target.btnPhotoEdit = null;
        target.rvFrame = null;
        target.seekBarTime = null;
        target.layoutRender = null;
        target.ivBtnPreview = null;
        target.btnPlay = null;
        // Each of the nine stored views loses its listener first, and only then is its reference
        // dropped.
        this.layoutPreviewView.setOnClickListener(null);
        this.layoutPreviewView = null;
        this.btnPhotoEditView.setOnClickListener(null);
        this.btnPhotoEditView = null;
        this.btnPlayView.setOnClickListener(null);
        this.btnPlayView = null;
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
        this.btnDoneView.setOnClickListener(null);
        this.btnDoneView = null;
        this.btnTransportView.setOnClickListener(null);
        this.btnTransportView = null;
        this.btnTimeView.setOnClickListener(null);
        this.btnTimeView = null;
        this.btnFrameView.setOnClickListener(null);
        this.btnFrameView = null;
        this.btnMusicEditView.setOnClickListener(null);
        this.btnMusicEditView = null;
    }
}
