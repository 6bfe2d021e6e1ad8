/*
 * Sticker that draws a Drawable at the Drawable's intrinsic width and height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.image.photoslideshow.photovideomaker.activities.customview.stickerpro.Sticker;

/**
 * A picture sticker, at the drawable's own size.
 */
public class DrawableSticker extends Sticker {
    public Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        // Android returns -1 for a drawable without an intrinsic size, such as a ColorDrawable, so
        // such a sticker reports negative dimensions.
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Bounds are reset from the origin on each draw, so any placement, rotation or scaling
        // must come from the canvas passed in.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
