package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePair extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new ParcelablePairCreator();
    public final String first;
    public final String second;

    public ParcelablePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The two strings go under ids 1 and 2 inside a header that finishObjectHeader closes.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Write first
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        // Write second
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        // Finish header
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
