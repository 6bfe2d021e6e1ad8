package unnamed;

/**
 * Class with no members; unlike its final neighbours, it can be subclassed.
 */
public class AppError {
}
