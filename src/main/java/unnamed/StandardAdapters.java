/*
 * Groups Gson type adapters; the one shown writes enum values by their declared constant name.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StandardAdapters {
    /**
     * Writes an enum constant as its name.
     */
    public static final class EnumAdapter<T extends Enum<T>> extends TypeAdapter<T> {
        public final Class<T> enumClass;

        public EnumAdapter(Class<T> enumClass) {
            this.enumClass = enumClass;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // A null value writes JSON null; otherwise name() is used, so renaming a constant
            // changes the written text.
            out.value(value == null ? null : value.name());
        }
    }
}
