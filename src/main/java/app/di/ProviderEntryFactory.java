/*
 * Dagger factory whose get() passes a FinderNavigator to AppModule.provideCacheInterface and
 * returns the resulting FacilityDetailsNavigationProvider.
 */
package app.di;

import app.di4.FinderNavigator;
import app.viewmodel.FacilityDetailsNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields a FacilityDetailsNavigationProvider built from the FinderNavigator, calling the module's method afresh on each
 * get().
 */
public final class ProviderEntryFactory implements Factory<FacilityDetailsNavigationProvider> {
    private final AppModule module;

    /**
     * Supplies the FinderNavigator; because it is queried on each get(), the scope of that binding
     * decides which instance arrives.
     */
    private final Provider<FinderNavigator> providerProvider;

    public ProviderEntryFactory(AppModule module,
                                Provider<FinderNavigator> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static ProviderEntryFactory create(AppModule module,
                                              Provider<FinderNavigator> providerProvider) {
        return new ProviderEntryFactory(module, providerProvider);
    }

    public static FacilityDetailsNavigationProvider provideProviderEntry(AppModule module, FinderNavigator provider) {
        // The static form lets code that already has a FinderNavigator skip the Provider; a null
        // return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCacheInterface(provider));
    }

    @Override
    public FacilityDetailsNavigationProvider get() {
        // The navigator is fetched before the module call and passed on unchanged.
        return provideProviderEntry(module, providerProvider.get());
    }
}
