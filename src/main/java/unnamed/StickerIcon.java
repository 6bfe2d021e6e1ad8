package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon on a corner of the selected sticker. position: 0 left-top, 1 right-top, 2 left-bottom,
 * 3 right-bottom.
 */
public class StickerIcon {
    public Drawable drawable;
    public int position;
    public StickerIconAction action;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setAction(StickerIconAction action) {
        this.action = action;
    }

    public float getRadius() {
        return drawable.getIntrinsicWidth() / 2f;
    }

    /** Draws the icon centred on the corner point. */
    public void draw(Canvas canvas, float x, float y) {
        int r = (int) getRadius();
        drawable.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
        drawable.draw(canvas);
    }
}
