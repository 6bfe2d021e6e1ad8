/*
 * Glide target that receives the bitmap for the rotate screen, hands it to the activity, shows it
 * and closes the wait dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.image.photoslideshow.photovideomaker.activities.RotateActivity;

/**
 * Receives the photo of the rotate screen: keeps it untransformed and shows it.
 */
public class LoadImageTarget extends CustomTarget<Bitmap> {
    public final RotateActivity activity;

    public LoadImageTarget(RotateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The bitmap is stored in the activity before it is shown, so the activity holds the same
        // bitmap the view displays.
        RotateActivity.setBitmap(activity, resource);
        activity.ivPhotoEditRotate.setImageBitmap(resource);
        RotateActivity.getProgressDialog(activity).dismiss();
    }

    /**
     * Nothing is released here, so the activity and the image view keep their references to the
     * bitmap.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
