/*
 * Checks the JSON type adapters by serializing values and comparing the exact text written, and
 * checks the iterator over ItemCollection. The factories list is handed to Gson while still empty
 * and filled afterwards, so the first test relies on Gson reading the list at getAdapter time. The
 * NaN test writes straight into a JsonWriter array to see which values reach the output.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.gson.stream.JsonWriter;

import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;

public class JsonAdaptersTest {
    /**
     * SPECIAL has a body, so its runtime class is an anonymous subclass of Mode; the enum factory
     * must still write it by its name.
     */
    enum Mode { PLAIN, SPECIAL { } }

    @Test
    public void writesMixedArrayAsValidJson() throws Exception {
        List<TypeAdapterFactory> factories = new ArrayList<>();
        Gson gson = new Gson(factories);
        // Created before any factory is added, and shared by the int and AtomicLong entries.
        NumberTypeAdapter numbers = new NumberTypeAdapter(gson);
        factories.add(ArrayTypeAdapter.FACTORY);
        factories.add(new EnumTypeAdapterFactory());
        factories.add(new SingleTypeAdapterFactory(int.class, Integer.class, numbers));
        factories.add(new SingleTypeAdapterFactory(AtomicInteger.class, AtomicInteger.class, new AtomicIntegerAdapter()));
        factories.add(new SingleTypeAdapterFactory(AtomicLong.class, AtomicLong.class, new AtomicLongAdapter(numbers)));
        factories.add(new SingleTypeAdapterFactory(URL.class, URL.class, new UrlTypeAdapter()));

        // The empty int array must give [], the null element null, and the quotes inside the URL
        // must come out escaped.
        Object[] values = {new int[] {1, 2}, new int[0], null, Mode.PLAIN, Mode.SPECIAL,
                new AtomicInteger(5), new AtomicLong(7L), new URL("http://host/a?q=\"x\"")};
        StringWriter out = new StringWriter();
        gson.getAdapter(TypeToken.get(Object[].class)).write(new JsonWriter(out), values);

        assertEquals("[[1,2],[],null,\"PLAIN\",\"SPECIAL\",5,7,\"http://host/a?q=\\\"x\\\"\"]", out.toString());
    }

    @Test
    public void numberAdapterRejectsNaNAndWritesNull() throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginArray();
        // Built with a null Gson, so writing plain numbers must not touch it.
        NumberTypeAdapter adapter = new NumberTypeAdapter(null);
        try {
            // NaN is rejected with IllegalArgumentException, and the failed write must leave the
            // writer usable for the values that follow.
            adapter.write(writer, Float.NaN);
            fail("NaN was written");
        } catch (IllegalArgumentException expected) {
        }
        adapter.write(writer, null);
        adapter.write(writer, 2.5);
        writer.endArray();
        assertEquals("[null,2.5]", out.toString());
    }

    @Test
    public void itemIteratorWalksTheCollection() {
        ItemCollection collection = new ItemCollection();
        collection.add("a");
        collection.add("b");
        // Wraps the collection's inner Itr; past the last element next throws
        // NoSuchElementException instead of returning null.
        Iterator<Object> it = new ItemIterator(collection.new Itr());
        assertEquals("a", it.next());
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }
}
