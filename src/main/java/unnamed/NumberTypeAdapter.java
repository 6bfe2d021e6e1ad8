package unnamed;

import java.io.IOException;

public class NumberTypeAdapter extends ValueAdapter<Number> {
    public final JsonContext gsonContext;

    public NumberTypeAdapter(JsonContext gson) {
        this.gsonContext = gson;
    }

    @Override
    public void write(JsonOutput out, Number number) throws IOException {
        if (number == null) {
            out.writeNull();
        } else {
            // If this check throws, nothing is written for the value.
            JsonContext.checkFloat(number.floatValue());
            out.writeValue(number);
        }
    }
}
