/*
 * Three modes; fromName needs an exact, case-sensitive name and throws otherwise.
 */
package unnamed;

public enum ShakeMode {
    NONE,
    SHAKE,
    FLICK;

    public static ShakeMode fromName(String name) {
        return Enum.valueOf(ShakeMode.class, name);
    }
}
