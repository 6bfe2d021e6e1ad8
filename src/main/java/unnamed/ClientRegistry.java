package unnamed;

/**
 * The process-wide registry InstanceHolder shares.
 */
public final class ClientRegistry {
}
