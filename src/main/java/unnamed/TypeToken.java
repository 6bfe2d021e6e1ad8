/*
 * Wraps a raw Class as a type key. It is made only through get, so rawType is always the exact
 * class passed in.
 */
package unnamed;

public final class TypeToken<T> {
    public final Class<? super T> rawType;

    /**
     * Private, so every token goes through get.
     */
    private TypeToken(Class<? super T> rawType) {
        this.rawType = rawType;
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<>(type);
    }

    public Class<? super T> getRawType() {
        return rawType;
    }
}
