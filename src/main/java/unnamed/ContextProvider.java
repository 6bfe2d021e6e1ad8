package unnamed;

import android.content.Context;

/**
 * Wraps the Context supplied by another source in a new ContextHolder on every get call.
 */
public final class ContextProvider implements ContextSource<ContextHolder> {
    public final ContextSource<Context> contextProvider;
    
    @Override
    public final ContextHolder get() {
        // The cast means the source passed in must be an ApplicationContextSource. Any other
        // source throws ClassCastException.
        return new ContextHolder(((ApplicationContextSource) contextProvider).getContext());
    }
    
    public ContextProvider(ContextSource<Context> contextSource) {
        contextProvider = contextSource;
    }
}
