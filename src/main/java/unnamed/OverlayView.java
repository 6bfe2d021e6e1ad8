/*
 * An overlay that is attached to a given Android View.
 */
package unnamed;

import android.view.View;

public interface OverlayView {
    void attach(View view);
}
