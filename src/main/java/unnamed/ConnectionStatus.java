/*
 * Carries a string token and an integer code as an immutable Parcelable. It is read back through
 * its CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionStatus extends AbstractParcelable {
    public static final Parcelable.Creator<ConnectionStatus> CREATOR = new ConnectionStatusCreator();
    public final int code;
    public final String token;
    
    public final String getToken() {
        return token;
    }
    
    public final int getCode() {
        return code;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is opened before the fields and closed after them, so that the fields are
        // wrapped as one object.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The field ids 1 and 2 must match the ids that CREATOR expects when it reads the parcel.
        SafeParcelWriter.writeString(parcel, 1, token, false);
        SafeParcelWriter.writeInt(parcel, 2, code);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    public ConnectionStatus(String token, int code) {
        this.token = token;
        this.code = code;
    }
}
