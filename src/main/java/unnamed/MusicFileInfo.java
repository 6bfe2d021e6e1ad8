/*
 * Plain holder of a music file's media-store fields, built either from full store data or from a
 * path and duration alone.
 */
package unnamed;

/**
 * A music file: its media-store id, artist, title, path, display name and duration in ms.
 */
public class MusicFileInfo {
    public int id;
    public String artist;
    public String title;
    public String path;
    public String displayName;
    public long duration;

    public MusicFileInfo(int id, String artist, String title, String path, String displayName, long duration) {
        this.id = id;
        this.artist = artist;
        this.title = title;
        this.path = path;
        this.displayName = displayName;
        this.duration = duration;
    }

    /**
     * Derives the file's other fields from the path. For example, /music/song.mp3 gives id 0, an
     * empty artist, and song.mp3 as both title and display name.
     */
    public MusicFileInfo(String path, long duration) {
        this(0, "", new java.io.File(path).getName(), path, new java.io.File(path).getName(), duration);
    }

    public int getId() {
        return id;
    }

    /**
     * Returns title, not displayName. They differ only when the six-argument constructor is given
     * different values.
     */
    public String getName() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
