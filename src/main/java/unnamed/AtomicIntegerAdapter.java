/*
 * Gson adapter that writes an AtomicInteger as a plain JSON number holding its current value, read
 * once via get.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerAdapter extends TypeAdapter<AtomicInteger> {
    @Override
    public void write(JsonWriter writer, AtomicInteger integer) throws IOException {
        writer.value(integer.get());
    }
}
