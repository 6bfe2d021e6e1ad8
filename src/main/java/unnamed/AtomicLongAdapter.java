/*
 * Serializes an AtomicLong by reading its current value, boxing it as a Long and handing it to a
 * delegate adapter that writes the JSON.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongAdapter extends TypeAdapter<AtomicLong> {
    public final TypeAdapter delegate;
    
    public AtomicLongAdapter(TypeAdapter adapter) {
        delegate = adapter;
    }

    @Override
    public void write(JsonWriter writer, AtomicLong atomicLong) throws IOException {
        // The value is read once through get(). A null AtomicLong fails here with a
        // NullPointerException.
        delegate.write(writer, Long.valueOf(atomicLong.get()));
    }
}
