package unnamed;

import android.content.Context;

/**
 * Supplies one fixed Context through ContextSource; get just delegates to getContext, which
 * returns the constructor's argument.
 */
public final class ApplicationContextSource implements ContextSource<Context> {
    public final Context context;

    public ApplicationContextSource(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Context get() {
        return getContext();
    }
}
