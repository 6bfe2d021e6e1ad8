package unnamed;

import com.image.photoslideshow.photovideomaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The frames of the Create video screen and the light overlays of the Effect screen.
 */
public class FrameCatalog {
    public static ArrayList<FrameItem> frames = new ArrayList<>(Arrays.asList(
            new FrameItem(-1, 0, 0),
            new FrameItem(1, R.drawable.frame_thumb_1, R.drawable.frame_overlay_1),
            new FrameItem(2, R.drawable.frame_thumb_2, R.drawable.frame_overlay_2),
            new FrameItem(3, R.drawable.frame_thumb_3, R.drawable.frame_overlay_3),
            new FrameItem(4, R.drawable.frame_thumb_4, R.drawable.frame_overlay_4)));

    /** Light overlays; index 0 is "none". */
    public static int[] lightResources = {0, R.drawable.light_1, R.drawable.light_2, R.drawable.light_3,
            R.drawable.light_4};

    /** Their thumbnails, in the same order. */
    public static Integer[] lightThumbs = {0, R.drawable.light_thumb_1, R.drawable.light_thumb_2,
            R.drawable.light_thumb_3, R.drawable.light_thumb_4};

    /** The most memory the app may use, in bytes. */
    public static long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }
}
