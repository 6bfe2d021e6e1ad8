package unnamed;

/**
 * Frame rate of the rendered frames: FRAME_COUNT frames make one photo's seconds, so the video's
 * input rate is DEFAULT_FPS / secondsPerPhoto.
 */
public class GlPreviewManager {
    public static final int DEFAULT_FPS = 25;
}
