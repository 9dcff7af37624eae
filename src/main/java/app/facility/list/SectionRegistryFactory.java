/*
 * A Dagger factory that builds a SectionRegistry from the sections map and the defaults map. The
 * static newInstance builds one directly from two maps, without providers.
 */
package app.facility.list;

import app.di.adapter.DetailConfig;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import java.util.Map;

import javax.inject.Provider;

public final class SectionRegistryFactory implements Factory<SectionRegistry> {
    private final Provider<Map<Integer, ViewHolderDelegate>> sectionsProvider;

    private final Provider<Map<FacilityType.FacilityCategory, DetailConfig>> defaultsProvider;

    public SectionRegistryFactory(Provider<Map<Integer, ViewHolderDelegate>> sectionsProvider, Provider<Map<FacilityType.FacilityCategory, DetailConfig>> defaultsProvider) {
        this.sectionsProvider = sectionsProvider;
        this.defaultsProvider = defaultsProvider;
    }

    public static SectionRegistryFactory create(Provider<Map<Integer, ViewHolderDelegate>> sectionsProvider, Provider<Map<FacilityType.FacilityCategory, DetailConfig>> defaultsProvider) {
        return new SectionRegistryFactory(sectionsProvider, defaultsProvider);
    }

    public static SectionRegistry newInstance(Map<Integer, ViewHolderDelegate> sections, Map<FacilityType.FacilityCategory, DetailConfig> defaults) {
        return new SectionRegistry(sections, defaults);
    }

    @Override
    public SectionRegistry get() {
        // Both providers are queried on every call, and a new registry is returned each time; this
        // factory keeps no instance.
        return newInstance(sectionsProvider.get(), defaultsProvider.get());
    }
}
