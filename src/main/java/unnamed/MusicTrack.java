package unnamed;

/**
 * The clip of a music file used for the video, from start to end in ms.
 */
public class MusicTrack {
    public MusicFileInfo info;
    public int start;
    public int end;

    public MusicTrack(MusicFileInfo info, int start, int end) {
        this.info = info;
        this.start = start;
        this.end = end;
    }

    public MusicFileInfo getInfo() {
        return info;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
