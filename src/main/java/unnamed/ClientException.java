package unnamed;

/**
 * Unchecked exception with no members; callers need not declare it.
 */
public class ClientException extends RuntimeException {
}
