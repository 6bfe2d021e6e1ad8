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

/**
 * Binds the create-video screen's views to the activity and attaches one listener per clickable
 * view. Each clickable view is kept here so unbind can detach it.
 */
public class CreateVideoActivity_ViewBinding implements Unbinder {
    public View btnBackView;
    public View btnDoneView;
    public View btnFrameView;
    public View btnMusicEditView;
    public View btnPhotoEditView;
    public View btnPlayView;
    public View btnTimeView;
    public View btnTransportView;
    public View layoutPreviewView;
    public com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity target;

    public CreateVideoActivity_ViewBinding(com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.imagePreview = Utils.findRequiredViewAsType(view, R.id.imagePreview, "field 'imagePreview'", ImageView.class);
        mainActivity.imageEffect = Utils.findRequiredViewAsType(view, R.id.imageEffect, "field 'imageEffect'", ImageView.class);
        mainActivity.seekPlayer = Utils.findRequiredViewAsType(view, R.id.seekPlayer, "field 'seekPlayer'", SeekBar.class);
        // layoutPreview is both an activity field and a click target, so it is stored in both
        // places.
        View layoutPreview = Utils.findRequiredView(view, R.id.layoutPreview, "field 'layoutPreview' and method 'onViewClicked'");
        mainActivity.layoutPreview = layoutPreview;
        this.layoutPreviewView = layoutPreview;
        layoutPreview.setOnClickListener(new PreviewClickListener(this, mainActivity));
        // The progress and duration labels use the tvMin and tvMax ids, so field names differ from
        // layout ids.
        mainActivity.tvProgress = Utils.findRequiredViewAsType(view, R.id.tvMin, "field 'tvProgress'", TextView.class);
        mainActivity.tvDuration = Utils.findRequiredViewAsType(view, R.id.tvMax, "field 'tvDuration'", TextView.class);
        mainActivity.rvTransport = Utils.findRequiredViewAsType(view, R.id.rvTransport, "field 'rvTransport'", RecyclerView.class);
        mainActivity.imageFrame = Utils.findRequiredViewAsType(view, R.id.imageFrame, "field 'imageFrame'", ImageView.class);
        View photoEdit = Utils.findRequiredView(view, R.id.btnPhotoEdit, "field 'btnPhotoEdit' and method 'onViewClicked'");
        mainActivity.btnPhotoEdit = photoEdit;
        this.btnPhotoEditView = photoEdit;
        photoEdit.setOnClickListener(new PhotoEditClickListener(this, mainActivity));
        mainActivity.rvFrame = Utils.findRequiredViewAsType(view, R.id.rvFrame, "field 'rvFrame'", RecyclerView.class);
        mainActivity.seekBarTime = Utils.findRequiredViewAsType(view, R.id.seekBarTime, "field 'seekBarTime'", BubbleSeekBar.class);
        // layoutRender is kept as a plain View with no listener.
        mainActivity.layoutRender = Utils.findRequiredView(view, R.id.layoutRender, "field 'layoutRender'");
        mainActivity.ivBtnPreview = Utils.findRequiredViewAsType(view, R.id.ivBtnPreview, "field 'ivBtnPreview'", ImageView.class);
        // The play id is passed twice: once against the root for the click view, and once with
        // that view as root and ImageView.class for the activity field.
        View play = Utils.findRequiredView(view, R.id.btnPlay, "field 'btnPlay' and method 'onViewClicked'");

        mainActivity.btnPlay = Utils.castView(play, R.id.btnPlay, "field 'btnPlay'", ImageView.class);
        this.btnPlayView = play;
        play.setOnClickListener(new PlayClickListener(this, mainActivity));
        // Back, done, transport, time, frame and music edit have no activity field. Only this
        // binding holds them.
        View back = Utils.findRequiredView(view, R.id.btnBack, "method 'onViewClicked'");
        this.btnBackView = back;
        back.setOnClickListener(new BackClickListener(this, mainActivity));
        View done = Utils.findRequiredView(view, R.id.btnDone, "method 'onViewClicked'");
        this.btnDoneView = done;
        done.setOnClickListener(new DoneClickListener(this, mainActivity));
        View transport = Utils.findRequiredView(view, R.id.btnTransport, "method 'onViewClicked'");
        this.btnTransportView = transport;
        // The transport button's listener is CreateVideoActivityClickListener, unlike the others,
        // which are named after their button.
        transport.setOnClickListener(new CreateVideoActivityClickListener(this, mainActivity));
        View time = Utils.findRequiredView(view, R.id.btnTime, "method 'onViewClicked'");
        this.btnTimeView = time;
        time.setOnClickListener(new TimeClickListener(this, mainActivity));
        View frame = Utils.findRequiredView(view, R.id.btnFrame, "method 'onViewClicked'");
        this.btnFrameView = frame;
        frame.setOnClickListener(new FrameClickListener(this, mainActivity));
        View musicEdit = Utils.findRequiredView(view, R.id.btnMusicEdit, "method 'onViewClicked'");
        this.btnMusicEditView = musicEdit;
        musicEdit.setOnClickListener(new MusicEditClickListener(this, mainActivity));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Must be called at most once. A second call throws because target is already null.
        com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity mainActivity = this.target;
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Activity fields are cleared first. The stored click views keep their listeners until the
        // lines below.
        mainActivity.imagePreview = null;
        mainActivity.imageEffect = null;
        mainActivity.seekPlayer = null;
        mainActivity.layoutPreview = null;
        mainActivity.tvProgress = null;
        mainActivity.tvDuration = null;
        mainActivity.rvTransport = null;
        mainActivity.imageFrame = null;
        mainActivity.btnPhotoEdit = null;
        mainActivity.rvFrame = null;
        mainActivity.seekBarTime = null;
        mainActivity.layoutRender = null;
        mainActivity.ivBtnPreview = null;
        mainActivity.btnPlay = null;
        // Each listener is removed before its field is dropped, because after that the view cannot
        // be reached from here.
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
