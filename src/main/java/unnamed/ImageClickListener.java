/*
 * Builds an ACTION_VIEW intent for the file at the stored path and starts it from the Final
 * activity, so the system offers an app to play it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.FinalActivity;

import java.io.File;

/**
 * Tap on Final's picture: plays the video in a video player.
 */
public class ImageClickListener implements View.OnClickListener {
    public final FinalActivity activity;
    public final String path;

    public ImageClickListener(FinalActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
        activity.startActivity(intent);
    }
}
