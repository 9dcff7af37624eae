/*
 * Supplies a FacilityDetailsNavigationProvider by calling provideDefaultFacilityDetailsNavigation
 * on the stored FacilityUiModule. get() delegates to the static provider, which needs no other
 * input.
 */
package app.dashboard.res;

import app.viewmodel.FacilityDetailsNavigationProvider;

public final class FacilityDetailsNavigationFactory implements dagger.internal.Factory<FacilityDetailsNavigationProvider> {
  private final FacilityUiModule module;

  public FacilityDetailsNavigationFactory(FacilityUiModule module) {
    this.module = module;
  }

  @Override
  public FacilityDetailsNavigationProvider get() {
    return provideFacilityDetailsNavigation(module);
  }

  public static FacilityDetailsNavigationFactory create(FacilityUiModule module) {
    return new FacilityDetailsNavigationFactory(module);
  }

  public static FacilityDetailsNavigationProvider provideFacilityDetailsNavigation(FacilityUiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // caller never receives null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultFacilityDetailsNavigation());
  }
}
