package unnamed;

public final class SingleTypeAdapterFactory implements ValueAdapterFactory {
    public final Class requestedType;
    public final Class matchingType;
    public final ValueAdapter typeAdapter;
    
    @Override
    public <T> ValueAdapter<T> create(AdapterContext context, TypeKey<T> typeKey) {
        Class rawType = typeKey.getRawType();
        // Compares exact class identity against either type, so subclasses and all other types get
        // null.
        if (rawType == requestedType || rawType == matchingType) {
            return typeAdapter;
        }
        return null;
    }
    
    @Override
    public String toString() {
        return "Factory[type=" + matchingType.getName() + "+" + requestedType.getName() + ",adapter=" + typeAdapter + "]";
    }
    
    public SingleTypeAdapterFactory(Class requested, Class matching, ValueAdapter adapter) {
        requestedType = requested;
        matchingType = matching;
        typeAdapter = adapter;
    }
}
