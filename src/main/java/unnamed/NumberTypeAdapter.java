/*
 * Writes Number values for Gson: null becomes a JSON null, and any other number is passed to
 * Gson.checkFloat as a float before being written.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NumberTypeAdapter extends TypeAdapter<Number> {
    public final Gson gson;

    public NumberTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, Number number) throws IOException {
        if (number == null) {
            out.nullValue();
        } else {
            Gson.checkFloat(number.floatValue());
            out.value(number);
        }
    }
}
