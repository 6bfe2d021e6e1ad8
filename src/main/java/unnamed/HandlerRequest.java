/*
 * Holds one mutable RequestSource reference and no other state.
 */
package unnamed;

public final class HandlerRequest {
    public RequestSource source;
}
