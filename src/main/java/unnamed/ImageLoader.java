/*
 * Declares one load call that turns a request and views into a component.
 */
package unnamed;

public interface ImageLoader {
    LoadedComponent load(LoadRequest request, ViewBundle views);
}
