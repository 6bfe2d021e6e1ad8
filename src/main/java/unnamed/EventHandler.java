/*
 * Generic callback receiving a source object and a map of string parameters.
 */
package unnamed;

import java.util.Map;

public interface EventHandler<T> {
    void onEvent(T source, Map<String, String> params);
}
