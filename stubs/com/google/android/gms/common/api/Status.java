// Stands for play-services' com.google.android.gms.common.api.Status (the served one keeps the
// five-value constructor the fragments call package-private): a call's status code, message,
// resolution intent and connection result, parcelled in the SafeParcel layout.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractParcelable;
import unnamed.ConnectionResult;
import unnamed.SafeParcelWriter;
import unnamed.StatusCreator;

/**
 * Unlike the play-services class, this one exposes its values as public fields and lacks getters
 * such as getStatusCode and isSuccess, as well as the Result interface; only its parcel field ids
 * 1 to 4 and 1000 follow the SafeParcel layout.
 */
public final class Status extends AbstractParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();
    public static final Status RESULT_SUCCESS = new Status(1, 0, null, null, null);
    public static final Status RESULT_CANCELED = new Status(1, 16, null, null, null);
    public final int versionCode;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent,
                  ConnectionResult connectionResult) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    // The ids StatusCreator reads
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, statusCode);
        SafeParcelWriter.writeString(parcel, 2, statusMessage, false);
        SafeParcelWriter.writeParcelable(parcel, 3, pendingIntent, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, connectionResult, flags, false);
        SafeParcelWriter.writeInt(parcel, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
