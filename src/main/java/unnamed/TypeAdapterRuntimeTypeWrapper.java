package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes each value with the adapter of its runtime class when the Gson has one, else with the
 * delegate of the declared type.
 */
public final class TypeAdapterRuntimeTypeWrapper<E> extends TypeAdapter<E> {
    public final Gson gson;
    public final TypeAdapter<E> delegate;
    public final Class<E> type;

    public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<E> delegate, Class<E> type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(JsonWriter out, E value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        TypeAdapter chosen = delegate;
        if (value.getClass() != type) {
            TypeAdapter runtimeAdapter = gson.getAdapter(TypeToken.get(value.getClass()));
            if (runtimeAdapter != null) {
                chosen = runtimeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
