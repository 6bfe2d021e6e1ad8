/*
 * Returns a non-null value unchanged and throws NullPointerException with a fixed message for
 * null.
 */
package unnamed;

public final class ProvisionChecks {
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
