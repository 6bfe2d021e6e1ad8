/*
 * Chooses where to load a Dynamite module from by comparing the local version with the remote one,
 * both read from the given VersionSource.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionSelector implements DynamiteModule.VersionPolicy {

    @Override
    public final VersionSelection selectModule(final Context context,
                                    final String moduleIdentifier,
                                    final VersionSource versionSource) {
        final VersionSelection versionSelection = new VersionSelection();
        // Retrieve local version
        versionSelection.localVersion = versionSource.getLocalVersion(context, moduleIdentifier);
        // Retrieve remote version
        versionSelection.remoteVersion =
                versionSource.getRemoteVersion(context, moduleIdentifier, true);
        // Determine source
        if (versionSelection.localVersion == 0) {
            // When both versions are 0, source 0 is returned.
            if (versionSelection.remoteVersion == 0) {
                versionSelection.source = 0;
                return versionSelection;
            }
        }

        // Ties and higher remote versions give 1, and only a strictly higher local version gives
        // -1. Local 3 and remote 3 give 1, local 4 and remote 3 give -1, and local 0 and remote 5
        // give 1.
        if (versionSelection.remoteVersion >= versionSelection.localVersion) {
            versionSelection.source = 1;
        } else {
            versionSelection.source = -1;
        }
        return versionSelection;
    }
}
