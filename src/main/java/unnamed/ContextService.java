/*
 * Final wrapper holding one Android Context, assigned once in the constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextService {
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
