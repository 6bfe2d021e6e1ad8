/*
 * Rebuilds a ConnectionStatus from a parcel field by field: it gets the object's end offset, reads
 * one header at a time until the data position reaches that end, takes a string for field 1 and an
 * int for field 2, and finally checks that reading stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionStatusCreator implements Parcelable.Creator<ConnectionStatus> {
    @Override
    public ConnectionStatus createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults, so an empty object yields a null
        // token and code 0.
        String token = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Any other field id goes to skipUnknownField instead of ending the loop, so
                    // extra fields do not stop decoding.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionStatus(token, code);
    }

    @Override
    public ConnectionStatus[] newArray(int size) {
        return new ConnectionStatus[size];
    }
}
