package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One bucket of the media store: its name and cover, the ids and orientations of its images (in
 * pairs) and the photos built from them.
 */
public class Album {
    public int bucketId;
    public Uri coverUri;
    public String name;
    public int coverId;
    public List<Integer> imageIds = new ArrayList<>();
    public List<Integer> orientations = new ArrayList<>();
    public List<MediaItem> photos = new ArrayList<>();
}
