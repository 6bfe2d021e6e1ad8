package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.StickerView;
import com.image.photoslideshow.photovideomaker.activities.editphoto.EditPhotoActivity;

/**
 * Shows the loaded working image and gives the sticker layer the photo's shape. The views are
 * kept from the start, since Glide clears the target after the activity's views are unbound.
 */
public class PhotoLoadListener extends CustomTarget<Bitmap> {
    public final ImageView photoView;
    public final StickerView stickerView;

    public PhotoLoadListener(EditPhotoActivity activity) {
        this.photoView = activity.ivPhotoEdit;
        this.stickerView = activity.stickerView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        photoView.setImageBitmap(resource);
        stickerView.setPhotoSize(resource.getWidth(), resource.getHeight());
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide takes the bitmap back, so the view must stop showing it.
        photoView.setImageDrawable(placeholder);
    }
}
