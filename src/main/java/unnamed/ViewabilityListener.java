/*
 * Holds the AdWebView it was made for, and declares no methods.
 */
package unnamed;

public final class ViewabilityListener {
    public final AdWebView adWebView;

    public ViewabilityListener(AdWebView adWebView) {
        this.adWebView = adWebView;
    }
}
