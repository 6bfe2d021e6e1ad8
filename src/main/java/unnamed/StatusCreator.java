package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Rebuilds a Status from a parcel by field id. Any field absent from the parcel keeps its default
 * of 0 or null.
 */
public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        ConnectionResult resolution = null;
        PendingIntent pendingIntent = null;
        int end = SafeParcelReader.b(parcel);
        String statusMessage = null;
        int statusCode = 0;
        // Reads until the position reaches the end value computed before the loop, so fields may
        // arrive in any order.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header)) {
                case 1:
                    statusCode = SafeParcelReader.l(parcel, header);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.e(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.a(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    resolution = SafeParcelReader.a(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.l(parcel, header);
                    break;
                // Ids other than 1-4 and 1000 go to o, so an unknown field does not stop the loop.
                default:
                    SafeParcelReader.o(parcel, header);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        return new Status(versionCode, statusCode, statusMessage, pendingIntent, resolution);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
