package unnamed;

/**
 * Interface with no members, so an implementer need define no methods.
 */
public interface Logger {
}
