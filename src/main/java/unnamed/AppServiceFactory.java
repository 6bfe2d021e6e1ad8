/*
 * Provider whose get builds a new AppService on every call from the shared AppModule.INSTANCE
 * context, after passing it to ProvisionChecks.requireNonNull.
 */
package unnamed;

public final class AppServiceFactory
        implements ContextSource {
  public final ContextSource<AppContext> contextSource;

  public AppServiceFactory(ContextSource<AppContext> contextSource) {
    this.contextSource = contextSource;
  }

  @Override
  public final Object get() {
    AppContext instance = AppModule.INSTANCE;
    ProvisionChecks.requireNonNull(instance);
    return new AppService(instance);
  }
}
