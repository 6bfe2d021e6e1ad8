package unnamed;

/**
 * One frame of the Frame tab: its id (-1 = no frame), the thumbnail shown in the list and the
 * full-size overlay drawn over the preview and the video.
 */
public class FrameItem {
    public int frameId;
    public int imageRes;
    public int frameRes;

    public FrameItem(int frameId, int imageRes, int frameRes) {
        this.frameId = frameId;
        this.imageRes = imageRes;
        this.frameRes = frameRes;
    }

    public int getFrameId() {
        return frameId;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getFrameRes() {
        return frameRes;
    }
}
