/*
 * Parcelable pair of a photo's file path and its list position, passed to the edit screen. The
 * Parcel constructor must read path then position, in the same order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The photo handed to the edit screen: its file and its position in the arranged list.
 */
public class PhotoData implements Parcelable {
    public String path;
    /**
     * Index of the photo in the arranged list, carried so the edited result can be put back at
     * that position.
     */
    public int position;

    public PhotoData(String path, int position) {
        this.path = path;
        this.position = position;
    }

    /**
     * Reads path before position, matching writeToParcel. Swapping either side would read the int
     * as a string.
     */
    protected PhotoData(Parcel in) {
        path = in.readString();
        position = in.readInt();
    }

    public static final Creator<PhotoData> CREATOR = new Creator<PhotoData>() {
        @Override
        public PhotoData createFromParcel(Parcel in) {
            return new PhotoData(in);
        }

        @Override
        public PhotoData[] newArray(int size) {
            return new PhotoData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(position);
    }
}
