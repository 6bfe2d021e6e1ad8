package unnamed;

/**
 * Interface with no members, so implementers have nothing to provide.
 */
public interface ClickHandler {
}
