/*
 * Dagger factory that builds an AdapterMapFactory from a FacilityDetailScreenConfigs via the
 * module's provideFilterStore. The factory stores only the module and the config provider. Whether
 * repeated get() calls see the same configs object depends on how that provider is scoped.
 */
package app.dashboard.res;

import javax.inject.Provider;

import app.di.adapter.AdapterMapFactory;
import app.di.adapter.FacilityDetailScreenConfigs;

public final class DefaultMelneTixFactory implements dagger.internal.Factory<AdapterMapFactory> {
    private final Provider<FacilityDetailScreenConfigs> defaultMelneTixConfigurationProvider;
    private final FacilityUiModule module;

    public DefaultMelneTixFactory(FacilityUiModule facilityUiModule, Provider<FacilityDetailScreenConfigs> provider) {
        this.module = facilityUiModule;
        this.defaultMelneTixConfigurationProvider = provider;
    }

    public static DefaultMelneTixFactory create(FacilityUiModule facilityUiModule, Provider<FacilityDetailScreenConfigs> provider) {
        return new DefaultMelneTixFactory(facilityUiModule, provider);
    }

    public static AdapterMapFactory provideMelneTix(FacilityUiModule facilityUiModule, FacilityDetailScreenConfigs facilityDetailScreenConfigs) {
        // NullPointerException is thrown if provideFilterStore returns null, so callers never
        // receive a null AdapterMapFactory from here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(facilityUiModule.provideFilterStore(facilityDetailScreenConfigs));
    }

    @Override
    public AdapterMapFactory get() {
        return provideMelneTix(this.module, this.defaultMelneTixConfigurationProvider.get());
    }
}
