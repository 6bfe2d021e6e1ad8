/*
 * Factory interface that builds an AdWebView from a LayoutSize, RequestParams and an untyped
 * settings object.
 */
package unnamed;

public interface ContentViewFactory {
    AdWebView create(LayoutSize size, RequestParams params, Object settings);
}
