/*
 * A chained builder that takes four settings objects and then produces a ConfigComponent.
 */
package unnamed;

public interface ConfigBuilder extends TypedBuilder<ConfigComponent> {
    ConfigBuilder setOptions(ConfigOptions options);

    ConfigBuilder setCallback(ConfigCallback callback);

    ConfigBuilder setLayout(ConfigLayout layout);

    ConfigBuilder setStyle(ConfigStyle style);

    ConfigComponent build();
}
