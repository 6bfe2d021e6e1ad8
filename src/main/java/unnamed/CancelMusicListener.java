package unnamed;

import android.app.Dialog;
import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * Music dialog's Cancel: closes it and keeps the music as it was.
 */
public class CancelMusicListener implements View.OnClickListener {
    public final CreateVideoActivity activity;
    public final Dialog dialog;

    public CancelMusicListener(CreateVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
