/*
 * Parcelable photo record passed between screens. The Parcel constructor and writeToParcel must
 * keep the same field order, and CREATOR is how Android rebuilds the object from a Parcel. getPath
 * resolves the file from uri on first use and caches it in path.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.UriUtils;

/**
 * One photo of the media store: its id, content uri, EXIF orientation and album (bucket) id, and how
 * often it is chosen. path is set for an edited copy; otherwise the picture's file is found from uri.
 */
public class MediaItem implements Parcelable {
    public int id;
    public Uri uri;
    public int orientation;
    public int albumId;
    public String path;
    /**
     * Count of how often the photo has been chosen. It starts at 0 and changes only through
     * setSelectedCount or a parcel read.
     */
    public int selectedCount;

    /**
     * Only id is set here, so uri is null. getPath then returns null until setPath is called.
     */
    public MediaItem(int id) {
        this.id = id;
    }

    public MediaItem(int id, Uri uri, int orientation, int albumId) {
        this.id = id;
        this.uri = uri;
        this.orientation = orientation;
        this.albumId = albumId;
    }

    /**
     * Reads id, uri, orientation, albumId, path and selectedCount in exactly the order
     * writeToParcel writes them. Changing one side alone would misread every later field.
     */
    protected MediaItem(Parcel in) {
        id = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
        orientation = in.readInt();
        albumId = in.readInt();
        path = in.readString();
        selectedCount = in.readInt();
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Setting a new uri does not clear a cached path, so getPath keeps returning the earlier file
     * until setPath is called.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getPath() {
        // The lookup is lazy and cached. The first call with a null path converts uri through
        // UriUtils.uri2File and keeps the result. Later calls, and any path set by setPath, skip
        // the conversion.
        if (path == null && uri != null) {
            path = UriUtils.uri2File(uri).getAbsolutePath();
        }
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    public int describeContents() {
        // 0 means none of the written fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(uri, flags);
        dest.writeInt(orientation);
        dest.writeInt(albumId);
        dest.writeString(path);
        dest.writeInt(selectedCount);
    }
}
