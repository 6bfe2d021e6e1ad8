/*
 * An immutable holder that groups a Config, an AppContext, a string value and an untyped extra
 * object, all set once in the constructor.
 */
package unnamed;

public final class ServiceConfig {
    public final Config config;
    public final AppContext context;
    public final String value;
    public final Object extra;

    public ServiceConfig(Config config, AppContext context, String value, Object extra) {
        this.config = config;
        this.context = context;
        this.value = value;
        this.extra = extra;
    }
}
