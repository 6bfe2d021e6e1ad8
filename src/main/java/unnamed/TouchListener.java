/*
 * Passes each touch on to AdViewController.onTouch. Its boolean result tells Android whether the
 * event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final AdViewController controller;

    public TouchListener(AdViewController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return controller.onTouch(v, event);
    }
}
