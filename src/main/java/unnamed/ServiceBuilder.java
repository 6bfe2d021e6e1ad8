package unnamed;

/**
 * Fluent builder: every setter returns this, so calls can be chained before build.
 */
public final class ServiceBuilder {

    public final LookupMap<String, FirstHandler> firstRegistry = new LookupMap<>();
    public final LookupMap<String, SecondHandler> secondRegistry = new LookupMap<>();

    public FirstConfig firstConfig;
    public SecondConfig secondConfig;
    public ThirdConfig thirdConfig;
    public FourthConfig fourthConfig;
    public FifthConfig fifthConfig;

    public final ServiceBuilder setFourthConfig(final FourthConfig fourthConfig) {
        this.fourthConfig = fourthConfig;
        return this;
    }

    public final ServiceBuilder setThirdConfig(final ThirdConfig thirdConfig) {
        this.thirdConfig = thirdConfig;
        return this;
    }

    public final ServiceBuilder setFifthConfig(final FifthConfig fifthConfig) {
        this.fifthConfig = fifthConfig;
        return this;
    }

    /**
     * The first handler is always stored under the name; the second only when it is non-null.
     */
    public final ServiceBuilder register(final String name, final FirstHandler firstHandler, final SecondHandler secondHandler) {
        this.firstRegistry.put(name, firstHandler);
        if (secondHandler != null) {
            this.secondRegistry.put(name, secondHandler);
        }
        return this;
    }

    public final ServiceBuilder setSecondConfig(final SecondConfig secondConfig) {
        this.secondConfig = secondConfig;
        return this;
    }

    public final ServiceBuilder setFirstConfig(final FirstConfig firstConfig) {
        this.firstConfig = firstConfig;
        return this;
    }

    public final AppConfig build() {
        // The builder itself is passed to AppConfig, which reads the registries and configs from
        // it.
        return new AppConfig(this, null);
    }
}
