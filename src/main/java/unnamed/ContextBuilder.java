/*
 * A chained builder that takes options and an Android Context, then builds a ContextComponent.
 */
package unnamed;

import android.content.Context;

public interface ContextBuilder {
    ContextBuilder setOptions(ContextOptions options);

    ContextBuilder setContext(Context context);

    ContextComponent build();
}
