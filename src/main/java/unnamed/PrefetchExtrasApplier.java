/*
 * Shared applier that sets the sdk_prefetch flag to true in the Bundle it receives.
 */
package unnamed;

import android.os.Bundle;

public final class PrefetchExtrasApplier implements ExtrasApplier {
    public static final PrefetchExtrasApplier INSTANCE = new PrefetchExtrasApplier();

    @Override
    public final void applyExtras(Object into) {
        ((Bundle) into).putBoolean("sdk_prefetch", true);
    }
}
