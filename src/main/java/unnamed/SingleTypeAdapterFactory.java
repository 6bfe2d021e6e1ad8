/*
 * Gives Gson one fixed adapter for either of two exact classes.
 */
package unnamed;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final Class requestedType;
    public final Class matchingType;
    public final TypeAdapter typeAdapter;
    
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class rawType = type.getRawType();
        // Matching uses class identity, so subclasses do not match.
        if (rawType == requestedType || rawType == matchingType) {
            return typeAdapter;
        }
        // Returning null tells Gson to try the next factory.
        return null;
    }
    
    @Override
    public String toString() {
        return "Factory[type=" + matchingType.getName() + "+" + requestedType.getName() + ",adapter=" + typeAdapter + "]";
    }
    
    public SingleTypeAdapterFactory(Class requested, Class matching, TypeAdapter adapter) {
        requestedType = requested;
        matchingType = matching;
        typeAdapter = adapter;
    }
}
