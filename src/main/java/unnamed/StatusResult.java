package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractParcelable implements StatusCarrier {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    public final int versionCode;
    public int resultCode;
    public Intent data;

    /**
     * Default is version code 2, result code 0 and no intent.
     */
    public StatusResult() {
        this(2, 0, null);
    }

    public StatusResult(int versionCode, int resultCode, Intent data) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // Only result code 0 maps to Status.RESULT_SUCCESS; every other value gives
        // Status.RESULT_CANCELED.
        if (resultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go under ids 1, 2 and 3 inside the header that finishObjectHeader closes; ids and order
        // must match on the reading side.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Write status code
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // Write result code
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        // Write data
        SafeParcelWriter.writeParcelable(parcel, 3, this.data, flags, false);
        // Finish header
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
