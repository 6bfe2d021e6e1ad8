/*
 * Callback that binds an AdWebView using a flag and request options.
 */
package unnamed;

public interface ViewBinder {
    void bind(AdWebView adWebView, boolean flag, AdRequestOptions options);
}
