/*
 * Rebuilds a Status from a parcel in the field-header format that SafeParcelReader reads. The
 * object header gives the end position, and each field header's id picks which local to fill, so
 * fields may come in any order. A field that never appears keeps its default of 0 or null. After
 * the loop, ensureAtEnd checks that reading stopped at that end before the Status is built, and
 * newArray supplies typed arrays.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        ConnectionResult resolution = null;
        PendingIntent pendingIntent = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String statusMessage = null;
        int statusCode = 0;
        // Each pass reads one header and consumes that field, moving dataPosition toward end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    resolution = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                // Ids other than 1-4 and 1000 go to skipUnknownField, so an unknown field does not stop
                // the loop.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Status(versionCode, statusCode, statusMessage, pendingIntent, resolution);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
