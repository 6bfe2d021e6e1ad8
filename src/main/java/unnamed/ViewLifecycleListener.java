/*
 * Holds the AdViewController it was made for, and declares no methods.
 */
package unnamed;

public final class ViewLifecycleListener {
    public final AdViewController controller;

    public ViewLifecycleListener(AdViewController controller) {
        this.controller = controller;
    }
}
