/*
 * The three output sizes are each 16:9, with the width derived from the height.
 */
package unnamed;

/**
 * Output sizes of the saved video (16:9).
 */
public enum VideoQuality {
    QUALTITY_360(640, 360),
    /**
     * 480 x 16 / 9 is 853.3, rounded to the even width 854.
     */
    QUALTITY_480(854, 480),
    QUALTITY_720(1280, 720);

    public final int width;
    public final int height;

    VideoQuality(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
