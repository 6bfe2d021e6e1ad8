/*
 * Parcelable record whose whole content is one Bundle, written with writeBundle and read back with
 * readBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/**
 * A record whose values travel as one Bundle.
 */
public final class ParcelableRecord extends AbstractParcelable {
    public final Bundle data;

    public ParcelableRecord(Parcel parcel) {
        // The class's own loader is passed so that the classes of Parcelable values inside the
        // Bundle can be resolved when read.
        data = parcel.readBundle(ParcelableRecord.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(data);
    }
}
