package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongAdapter extends ValueAdapter<AtomicLong> {
    public final ValueAdapter delegate;
    
    public AtomicLongAdapter(ValueAdapter adapter) {
        delegate = adapter;
    }

    @Override
    public void write(ValueWriter writer, AtomicLong atomicLong) throws IOException {
        // Writes a one-time snapshot of the value as a Long through the delegate.
        delegate.write(writer, Long.valueOf(atomicLong.get()));
    }
}
