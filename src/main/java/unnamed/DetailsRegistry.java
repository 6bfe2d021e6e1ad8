/*
 * Immutable pairing of WeatherData with a map from DetailsKey to DetailsHandler; the map reference
 * is stored as given.
 */
package unnamed;

import java.util.Map;

public final class DetailsRegistry {
    public final WeatherData weatherData;
    public final Map<DetailsKey, DetailsHandler> handlers;

    public DetailsRegistry(WeatherData weatherData, Map<DetailsKey, DetailsHandler> handlers) {
        this.weatherData = weatherData;
        this.handlers = handlers;
    }
}
