/*
 * Holds one immutable snapshot of settings whose fields are copied from a ServiceBuilder when it
 * is constructed. The single-object parts are exposed through plain getters, and the two keyed
 * maps are looked up by name. getEnabledSections derives a list of numeric ids from which parts
 * are present, so it only reflects what the builder supplied at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class AppConfig {
    
    /**
     * Built once, when the class loads, from a freshly created ServiceBuilder, so it holds
     * whatever that builder's fields contain by default.
     */
    public static final AppConfig INSTANCE = new AppConfig(new ServiceBuilder());
    public final ExtraConfig extraConfig;
    public final FinalConfig finalConfig;
    public final SecondaryConfig secondaryConfig;
    public final PrimaryConfig primaryConfig;
    public final TertiaryConfig tertiaryConfig;
    public final IndexedMap<String, BannerConfig> namedBanners;
    public final IndexedMap<String, TextConfig> namedTexts;
    
    public final PrimaryConfig getPrimaryConfig() {
        return primaryConfig;
    }
    
    public final SecondaryConfig getSecondaryConfig() {
        return secondaryConfig;
    }
    
    public final TertiaryConfig getTertiaryConfig() {
        return tertiaryConfig;
    }
    
    public final ExtraConfig getExtraConfig() {
        return extraConfig;
    }
    
    public final FinalConfig getFinalConfig() {
        return finalConfig;
    }
    
    /**
     * Returns whatever IndexedMap.get gives for a name that is not present.
     */
    public final BannerConfig getBanner(String name) {
        return namedBanners.get(name);
    }
    
    public final TextConfig getText(String name) {
        return namedTexts.get(name);
    }
    
    public final ArrayList<String> getBannerNames() {
        // Walks the map by position with keyAt, so the names come out in the map's index order.
        // The list is presized to the entry count, and an empty map yields an empty list.
        ArrayList<String> names = new ArrayList<>(namedBanners.size());
        for (int i = 0; i < namedBanners.size(); i++) {
            names.add(namedBanners.keyAt(i));
        }
        return names;
    }
    
    // Section ids of every configured part, as strings.
    public final ArrayList<String> getEnabledSections() {
        // The ids are appended in the fixed order 6, 1, 2, 3, 7, not sorted. With only the primary
        // config and two banners present, the result is ["1", "3"].
        ArrayList<String> sections = new ArrayList<>();
        if (tertiaryConfig != null) {
            sections.add(Integer.toString(6));
        }
        if (primaryConfig != null) {
            sections.add(Integer.toString(1));
        }
        if (secondaryConfig != null) {
            sections.add(Integer.toString(2));
        }
        // Banners count as present only when the map has at least one entry, not merely when the
        // map exists.
        if (namedBanners.size() > 0) {
            sections.add(Integer.toString(3));
        }
        if (finalConfig != null) {
            sections.add(Integer.toString(7));
        }
        return sections;
    }

    public AppConfig(ServiceBuilder serviceBuilder) {
        primaryConfig = serviceBuilder.primaryConfig;
        secondaryConfig = serviceBuilder.secondaryConfig;
        tertiaryConfig = serviceBuilder.tertiaryConfig;
        namedBanners = new IndexedMap<>(serviceBuilder.namedBanners);
        namedTexts = new IndexedMap<>(serviceBuilder.namedTexts);
        extraConfig = serviceBuilder.extraConfig;
        finalConfig = serviceBuilder.finalConfig;
    }

    /**
     * The key argument is ignored, and construction is delegated unchanged to the single-argument
     * constructor.
     */
    public AppConfig(ServiceBuilder serviceBuilder, AppConfigKey key) {
        this(serviceBuilder);
    }
}
