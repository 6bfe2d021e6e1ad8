package unnamed;

/**
 * Two operations: load takes an AdWebView, and observe takes any object.
 */
public interface AssetLoader {
    void load(AdWebView adWebView);

    void observe(Object target);
}
