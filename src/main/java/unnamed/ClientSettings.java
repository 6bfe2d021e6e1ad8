/*
 * Describes a service binding with value equality over action, package and flags, and builds the
 * Intent for it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

/**
 * Which service to bind (action and package) and with which bind flags.
 */
public final class ClientSettings {
    public final String action;
    public final String packageName;
    public final int flags;

    public ClientSettings(String action, String packageName, int flags) {
        this.action = action;
        this.packageName = packageName;
        this.flags = flags;
    }

    public Intent buildIntent(Context context) {
        // The flags are not put into the Intent; callers read them through getFlags for the bind
        // call.
        return new Intent(action).setPackage(packageName);
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClientSettings)) {
            return false;
        }
        ClientSettings other = (ClientSettings) o;
        // Objects.equals lets action or packageName be null, and hashCode hashes the same three
        // fields, so equal settings hash alike.
        return flags == other.flags && Objects.equals(action, other.action)
                && Objects.equals(packageName, other.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, flags);
    }
}
