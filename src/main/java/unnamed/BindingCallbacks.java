package unnamed;

/**
 * Marks the connections a ConnectionHolder binds.
 */
public interface BindingCallbacks {
}
