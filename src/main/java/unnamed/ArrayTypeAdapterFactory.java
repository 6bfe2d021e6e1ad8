package unnamed;

/**
 * Makes an ArrayTypeAdapter for any array type, with the Gson's adapter for its component type.
 */
public final class ArrayTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!rawType.isArray()) {
            return null;
        }
        Class componentType = rawType.getComponentType();
        return (TypeAdapter<T>) new ArrayTypeAdapter(gson, gson.getAdapter(TypeToken.get(componentType)), componentType);
    }
}
