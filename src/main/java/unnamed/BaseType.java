package unnamed;

/**
 * Class with no members; it can be subclassed and carries no state.
 */
public class BaseType {
}
