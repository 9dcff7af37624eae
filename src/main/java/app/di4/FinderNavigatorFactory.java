/*
 * Dagger factory for FinderNavigator, which has an @Inject constructor and so needs no module. get
 * resolves a Context and a FacilityDetailsNavigationProvider from their providers and calls the
 * constructor through newFinderNavigator, so each get returns a new FinderNavigator.
 */
package app.di4;

import android.content.Context;

import app.viewmodel.FacilityDetailsNavigationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderNavigatorFactory implements Factory<FinderNavigator> {
    private final Provider<Context> contextProvider;
    /**
     * Provider for the details delegate. Both providers are read only inside get, so nothing is
     * resolved while the factory is being built.
     */
    private final Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider;

    public FinderNavigatorFactory(Provider<Context> contextProvider, Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider) {
        this.contextProvider = contextProvider;
        this.facilityDetailsNavigationProvider = facilityDetailsNavigationProvider;
    }

    public static FinderNavigatorFactory create(Provider<Context> contextProvider, Provider<FacilityDetailsNavigationProvider> facilityDetailsNavigationProvider) {
        return new FinderNavigatorFactory(contextProvider, facilityDetailsNavigationProvider);
    }

    public static FinderNavigator newFinderNavigator(Context context, FacilityDetailsNavigationProvider facilityDetailsNavigationProvider) {
        return new FinderNavigator(context, facilityDetailsNavigationProvider);
    }

    @Override
    public FinderNavigator get() {
        return newFinderNavigator(contextProvider.get(), facilityDetailsNavigationProvider.get());
    }
}
