/*
 * Holds the AdWebView that a listener registration refers to.
 */
package unnamed;

public final class ViewEventListener {
    public final AdWebView adWebView;

    public ViewEventListener(AdWebView adWebView) {
        this.adWebView = adWebView;
    }
}
