/*
 * Builds a fresh DetailsRegistry from two sources each time get is called.
 */
package unnamed;

import java.util.Map;

public final class DetailsFactory implements ContextSource<DetailsRegistry> {

    public final ContextSource<Map<DetailsKey, DetailsHandler>> mappingProvider;
    public final ContextSource<WeatherData> weatherProvider;

    @Override
    public final DetailsRegistry get() {
        // Weather data is fetched before the mapping. The mapping source must be a MapSource, or
        // the cast throws ClassCastException.
        return new DetailsRegistry(weatherProvider.get(), ((MapSource) mappingProvider).get());
    }

    public DetailsFactory(ContextSource<WeatherData> weatherSource,
                          ContextSource<Map<DetailsKey, DetailsHandler>> mappingSource) {
        weatherProvider = weatherSource;
        mappingProvider = mappingSource;
    }
}
