/*
 * Collects configs for an AppConfig through chained setters that each return this builder; build
 * then hands the builder itself to the AppConfig constructor. Names map to banner configs and,
 * when given, to text configs in two IndexedMaps.
 */
package unnamed;

public final class ServiceBuilder {

    /**
     * A name registered with a null text config appears here but not in namedTexts.
     */
    public final IndexedMap<String, BannerConfig> namedBanners = new IndexedMap<>();
    public final IndexedMap<String, TextConfig> namedTexts = new IndexedMap<>();

    public PrimaryConfig primaryConfig;
    public SecondaryConfig secondaryConfig;
    public TertiaryConfig tertiaryConfig;
    public ExtraConfig extraConfig;
    public FinalConfig finalConfig;

    public final ServiceBuilder setExtraConfig(final ExtraConfig extraConfig) {
        this.extraConfig = extraConfig;
        return this;
    }

    public final ServiceBuilder setTertiaryConfig(final TertiaryConfig tertiaryConfig) {
        this.tertiaryConfig = tertiaryConfig;
        return this;
    }

    public final ServiceBuilder setFinalConfig(final FinalConfig finalConfig) {
        this.finalConfig = finalConfig;
        return this;
    }

    /**
     * The banner config is always stored under the name; the text config only when it is non-null.
     */
    public final ServiceBuilder register(final String name, final BannerConfig bannerConfig, final TextConfig textConfig) {
        this.namedBanners.put(name, bannerConfig);
        if (textConfig != null) {
            this.namedTexts.put(name, textConfig);
        }
        return this;
    }

    public final ServiceBuilder setSecondaryConfig(final SecondaryConfig secondaryConfig) {
        this.secondaryConfig = secondaryConfig;
        return this;
    }

    public final ServiceBuilder setPrimaryConfig(final PrimaryConfig primaryConfig) {
        this.primaryConfig = primaryConfig;
        return this;
    }

    /**
     * Call after the setters: the AppConfig receives this builder, with whatever fields are set at
     * that moment, and null.
     */
    public final AppConfig build() {
        return new AppConfig(this, null);
    }
}
