package unnamed;

/**
 * Makes the adapter for a type, or returns null when it does not handle that type.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
