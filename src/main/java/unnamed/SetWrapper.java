/*
 * Holds one raw, untyped Set in a final field set at construction.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper {
    public final Set set;

    public SetWrapper(Set set) {
        this.set = set;
    }
}
