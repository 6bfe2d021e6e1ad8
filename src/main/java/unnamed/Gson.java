package unnamed;

import java.util.List;

/**
 * Finds adapters by asking its factories in order.
 */
public final class Gson {
    public final List<TypeAdapterFactory> factories;

    public Gson(List<TypeAdapterFactory> factories) {
        this.factories = factories;
    }

    /**
     * The first adapter a factory returns, or null when no factory handles the type.
     */
    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        for (TypeAdapterFactory factory : factories) {
            TypeAdapter<T> adapter = factory.create(this, type);
            if (adapter != null) {
                return adapter;
            }
        }
        return null;
    }

    public static void checkFloat(float value) {
        // JSON has no NaN or infinities
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification.");
        }
    }
}
