package unnamed;

import java.io.Writer;

/**
 * Gson's stream writer: nesting, commas, string escaping, and NaN/infinite numbers rejected.
 */
public class JsonWriter extends com.google.gson.stream.JsonWriter {
    public JsonWriter(Writer out) {
        super(out);
    }
}
