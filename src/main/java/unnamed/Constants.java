package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Timing of the slideshow and its transitions.
 */
public class Constants {
    /** Frames rendered for each pair of photos; at DEFAULT_FPS they last one photo's seconds. */
    public static final int FRAME_COUNT = GlPreviewManager.DEFAULT_FPS;
    /** Preview ticks per photo, one per rendered frame (80 ms each at 2 seconds per photo). */
    public static final int PROGRESS_PER_SECOND = FRAME_COUNT;

    /**
     * A transition from one photo to the next. Its mask for frame k of FRAME_COUNT is opaque where
     * the current photo is erased (DST_OUT) so that the next photo shows through; the opaque part
     * grows from nothing at frame 0 to almost the whole picture at the last frame.
     */
    public enum Transition {
        WIPE_LEFT, WIPE_RIGHT, WIPE_UP, WIPE_DOWN, CIRCLE, BOX, BLINDS, DIAGONAL;

        public Bitmap getMask(int width, int height, int frameIndex) {
            float p = (float) frameIndex / FRAME_COUNT;
            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            switch (this) {
                case WIPE_LEFT:
                    canvas.drawRect(0, 0, p * width, height, paint);
                    break;
                case WIPE_RIGHT:
                    canvas.drawRect(width - p * width, 0, width, height, paint);
                    break;
                case WIPE_UP:
                    canvas.drawRect(0, height - p * height, width, height, paint);
                    break;
                case WIPE_DOWN:
                    canvas.drawRect(0, 0, width, p * height, paint);
                    break;
                case CIRCLE:
                    canvas.drawCircle(width / 2f, height / 2f, p * (float) Math.hypot(width, height) / 2, paint);
                    break;
                case BOX:
                    canvas.drawRect((1 - p) * width / 2, (1 - p) * height / 2, (1 + p) * width / 2,
                            (1 + p) * height / 2, paint);
                    break;
                case BLINDS:
                    float stripe = height / 8f;
                    for (int i = 0; i < 8; i++) {
                        canvas.drawRect(0, i * stripe, width, i * stripe + p * stripe, paint);
                    }
                    break;
                case DIAGONAL:
                    // a triangle from the top-left corner that covers the picture when p reaches 1
                    Path path = new Path();
                    path.moveTo(0, 0);
                    path.lineTo(2 * p * width, 0);
                    path.lineTo(0, 2 * p * height);
                    path.close();
                    canvas.drawPath(path, paint);
                    break;
            }
            return mask;
        }
    }
}
