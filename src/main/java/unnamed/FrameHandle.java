package unnamed;

public class FrameHandle {
    /**
     * Where a handle sits on a frame.
     */
    public enum Position {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER
    }
}
