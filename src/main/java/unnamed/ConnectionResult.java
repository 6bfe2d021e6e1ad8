/*
 * Parcelable holder of a single int error code, written to and read from the parcel as exactly one
 * int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The error code of a failed connection.
 */
public final class ConnectionResult extends AbstractParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            // Reads the one int that writeToParcel writes; any field added later must be written
            // and read in the same order in both places.
            return new ConnectionResult(parcel.readInt());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Writes only the error code; the flags argument does not change the output.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(errorCode);
    }
}
