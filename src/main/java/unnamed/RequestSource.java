/*
 * Holds one untyped, mutable settings object, null until assigned.
 */
package unnamed;

public final class RequestSource {
    public Object settings;
}
