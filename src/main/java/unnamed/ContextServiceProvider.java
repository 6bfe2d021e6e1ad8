package unnamed;

import android.content.Context;

public final class ContextServiceProvider implements ContextSource {
    public final ContextSource<Context> contextSource;

    public ContextServiceProvider(ContextSource<Context> contextSource) {
        this.contextSource = contextSource;
    }

    /**
     * Each call creates a new ContextService. The source must be an ApplicationContextSource or the cast
     * fails.
     */
    @Override
    public final Object get() {
        Context context = ((ApplicationContextSource) this.contextSource).getContext();
        return new ContextService(context);
    }
}
