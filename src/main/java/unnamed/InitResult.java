package unnamed;

/**
 * What a remote service reports after its initialisation.
 */
public final class InitResult {
}
