// Stands for play-services' com.google.android.gms.dynamite.DynamiteModule (the served one hides its
// version calls under obfuscated names): only the policy interface that picks between a module's
// local and remote versions.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    public interface VersionPolicy {
        VersionSelection selectModule(Context context, String moduleId, VersionSource versions);

        /**
         * source: 0 none, -1 local, 1 remote.
         */
        class VersionSelection {
            public int localVersion;
            public int remoteVersion;
            public int source;
        }

        interface VersionSource {
            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
        }
    }
}
