/*
 * Parcelable creator that rebuilds a ParcelablePair from tagged fields. It first obtains the end
 * position of the object, then reads field headers until the parcel's position reaches that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePairCreator implements Parcelable.Creator<ParcelablePair> {
    @Override
    public ParcelablePair createFromParcel(Parcel parcel) {
        // end bounds the loop below, so reading stops at this object's data and never runs into
        // whatever follows it in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields are matched by id, not by order: 1 fills first and 2 fills second. A field
            // that never appears leaves its string null.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Other ids are skipped by their header instead of failing, so a parcel with
                    // extra fields still yields the pair.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Called after the loop, with the same end that bounded it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelablePair(first, second);
    }

    @Override
    public ParcelablePair[] newArray(int size) {
        return new ParcelablePair[size];
    }
}
