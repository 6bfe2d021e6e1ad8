package unnamed;

public final class EnumTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // Non-enum types and the bare Enum class get null, which leaves them to another factory.
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // A constant with its own body is a subclass of the declaring enum
        final Class clazz = !rawType.isEnum() ? rawType.getSuperclass() : rawType;
        return new StandardAdapters.EnumAdapter<>(clazz);
    }
}
