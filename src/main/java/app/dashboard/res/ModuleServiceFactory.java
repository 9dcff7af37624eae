/*
 * Supplies a FacilityDetailsMapNavigationProvider from provideNavigationFactory on the stored
 * FacilityUiModule. Each get() reaches the module again, because the factory caches nothing.
 */
package app.dashboard.res;

import app.viewmodel.FacilityDetailsMapNavigationProvider;

public final class ModuleServiceFactory implements dagger.internal.Factory<FacilityDetailsMapNavigationProvider> {
  private final FacilityUiModule module;

  public ModuleServiceFactory(FacilityUiModule module) {
    this.module = module;
  }

  @Override
  public FacilityDetailsMapNavigationProvider get() {
    return provideService(module);
  }

  public static ModuleServiceFactory create(FacilityUiModule module) {
    return new ModuleServiceFactory(module);
  }

  public static FacilityDetailsMapNavigationProvider provideService(FacilityUiModule instance) {
    // A null from provideNavigationFactory becomes a NullPointerException here instead of being
    // passed on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNavigationFactory());
  }
}
