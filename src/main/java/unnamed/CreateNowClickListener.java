/*
 * Click handler on the My Studio screen that opens photo selection to begin a new video.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;
import com.image.photoslideshow.photovideomaker.activities.selectphoto.SelectPhotoActivity;

/**
 * "Create now" of My Studio: starts a new video from the photo selection.
 */
public class CreateNowClickListener implements View.OnClickListener {
    public final MyStudioActivity activity;

    public CreateNowClickListener(MyStudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SelectPhotoActivity.class));
        // Finishing right after starting the next screen takes My Studio off the back stack, so
        // Back from photo selection does not return to it.
        activity.finish();
    }
}
