/*
 * Provider that fetches the application's ApplicationInfo from a supplied Context provider on each
 * get call and checks it before returning it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ApplicationInfoProvider implements ContextSource<ApplicationInfo> {
    public final ContextSource<Context> contextProvider;

    public ApplicationInfoProvider(ContextSource<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final ApplicationInfo get() {
        ApplicationInfo applicationInfo = this.contextProvider.get().getApplicationInfo();
        // A null ApplicationInfo is checked here rather than passed on to consumers.
        ProvisionChecks.requireNonNull(applicationInfo);
        return applicationInfo;
    }
}
