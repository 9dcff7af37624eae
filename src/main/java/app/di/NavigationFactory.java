/*
 * Dagger factory for FacilityDetailFragment.ExpeditedAccessDataProvider that needs only AppModule,
 * whose provideSettingsFactory() supplies the value.
 */
package app.di;

import app.melnetix.FacilityDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationFactory implements
        Factory<FacilityDetailFragment.ExpeditedAccessDataProvider> {
    private final AppModule module;

    public NavigationFactory(AppModule module) {
        this.module = module;
    }

    public static NavigationFactory create(AppModule module) {
        return new NavigationFactory(module);
    }

    public static FacilityDetailFragment.ExpeditedAccessDataProvider provideNavigation(
            AppModule module) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideSettingsFactory());
    }

    @Override
    public FacilityDetailFragment.ExpeditedAccessDataProvider get() {
        // Calls the module on every get(); reuse, if any, comes from the binding's scope.
        return provideNavigation(module);
    }
}
