package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.image.photoslideshow.photovideomaker.activities.adjust.AdjustActivity;

public class BitmapSizingTarget extends CustomTarget<Bitmap> {
    public final AdjustActivity adjustActivity;

    public BitmapSizingTarget(AdjustActivity adjustActivity) {
        this.adjustActivity = adjustActivity;
    }

    // Scales the content layout to the bitmap's aspect ratio within the available bounds.
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        adjustActivity.gpuImageView.setImage(resource);
        int width;
        int height;
        // When taller than wide, fit the height to getContainerHeight, and fit the width instead
        // if the derived width exceeds getContainerWidth. For example, 600x800 with 1000 and 700
        // gives width 750 > 700, so 700x933.
        if (resource.getWidth() < resource.getHeight()) {
            height = AdjustActivity.getContainerHeight(adjustActivity);
            width = (resource.getWidth() * AdjustActivity.getContainerHeight(adjustActivity)) / resource.getHeight();
            if (width > AdjustActivity.getContainerWidth(adjustActivity)) {
                width = AdjustActivity.getContainerWidth(adjustActivity);
                height = (resource.getHeight() * AdjustActivity.getContainerWidth(adjustActivity)) / resource.getWidth();
            }
        } else {
            // When wide or square, the width is getContainerWidth and the height follows the
            // ratio with no cap. A 0x0 bitmap throws ArithmeticException here.
            width = AdjustActivity.getContainerWidth(adjustActivity);
            height = (resource.getHeight() * AdjustActivity.getContainerWidth(adjustActivity)) / resource.getWidth();
        }
        ViewGroup.LayoutParams layoutParams = this.adjustActivity.layoutContent.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        this.adjustActivity.layoutContent.setLayoutParams(layoutParams);
        LogUtils.d(new Object[]{"newWidth: " + width + " <= " + AdjustActivity.getContainerWidth(adjustActivity)});
        LogUtils.d(new Object[]{"newHeight: " + height + " <= " + AdjustActivity.getContainerHeight(adjustActivity)});
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
