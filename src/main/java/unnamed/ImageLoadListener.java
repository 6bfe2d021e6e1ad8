/*
 * Glide request listener for the create screen's preview frames. On failure it logs and leaves
 * Glide's normal handling in place. On success it sets the bitmap itself instead of letting Glide
 * set it on the target.
 */
package unnamed;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

/**
 * Shows each preview frame Glide has loaded in imagePreview (on the UI thread).
 */
public class ImageLoadListener implements RequestListener<Bitmap> {
    public final CreateVideoActivity activity;

    public ImageLoadListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        LogUtils.e(e);
        // False lets Glide go on with its usual failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // Glide may call this off the main thread, so the view update is posted to the UI thread.
        activity.runOnUiThread(() -> {
            // the screen may have closed while the frame loaded
            if (activity.imagePreview != null) activity.imagePreview.setImageBitmap(resource);
        });
        // True tells Glide the resource is handled, so it is not also set on the target.
        return true;
    }
}
