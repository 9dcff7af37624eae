package app.di;

import app.melnetix.FacilityDetailFragment;

import c30.e_2;
import c30.i_2;

/**
 * Needs only the module. Each get() calls provideSettingsFactory again, so any sharing of the
 * result is left to the module or the scope.
 */
public final class NavigationFactory implements
        e_2<FacilityDetailFragment.ExpeditedAccessDataProvider> {
    private final AppModule module;

    public NavigationFactory(AppModule module) {
        this.module = module;
    }

    public static NavigationFactory create(AppModule module) {
        return new NavigationFactory(module);
    }

    public static FacilityDetailFragment.ExpeditedAccessDataProvider provideNavigation(
            AppModule module) {
        return i_2.e(module.provideSettingsFactory());
    }

    @Override
    public FacilityDetailFragment.ExpeditedAccessDataProvider get() {
        return provideNavigation(module);
    }
}
