/*
 * Glide target for the effect screen. The loaded bitmap becomes the activity's originalBitmap, the
 * effect is redrawn, and only then is the progress dialog dismissed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.image.photoslideshow.photovideomaker.activities.effect.EffectActivity;

/**
 * Receives the photo of the effect screen and draws the current light over it.
 */
public class PreviewImageTarget extends CustomTarget<Bitmap> {
    public final EffectActivity activity;

    public PreviewImageTarget(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Assigned before refreshEffect is called, so the field already holds the new bitmap when
        // the refresh runs.
        activity.originalBitmap = resource;
        EffectActivity.refreshEffect(activity);
        EffectActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
