/*
 * Gson adapter that writes any Java array, primitive or object, as a JSON array by handing each
 * element to an element adapter; a null array becomes JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;

public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new ArrayTypeAdapterFactory();
    public final Class<E> componentType;
    public final TypeAdapter<E> elementAdapter;

    public ArrayTypeAdapter(Gson gson, TypeAdapter<E> elementAdapter, Class<E> componentType) {
        // Elements go through a TypeAdapterRuntimeTypeWrapper built from gson and the component
        // type, not through the bare element adapter.
        this.elementAdapter = new TypeAdapterRuntimeTypeWrapper<>(gson, elementAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public void write(JsonWriter writer, Object array) throws IOException {
        if (array == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        // java.lang.reflect.Array reads the length and elements of primitive and reference arrays
        // alike, boxing primitives, so one loop serves every array type.
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            Object element = Array.get(array, i);
            elementAdapter.write(writer, (E) element);
        }
        writer.endArray();
    }
}
