/*
 * Parcelable.Creator that rebuilds a ParcelableRecord from a Parcel and allocates ParcelableRecord
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableRecord(parcel);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ParcelableRecord[n];
    }
}
