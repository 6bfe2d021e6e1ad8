/*
 * Writes a URL as its external-form string, or as a JSON null when the URL is null.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URL;

public final class UrlTypeAdapter extends TypeAdapter<URL> {
    @Override
    public void write(JsonWriter out, URL url) throws IOException {
        out.value(url == null ? null : url.toExternalForm());
    }
}
