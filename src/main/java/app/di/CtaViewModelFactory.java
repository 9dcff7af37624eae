/*
 * Combines a facility UI callback and two CtaProvider instances into the MelneTixRenlaTixItems
 * model. Each get() reads all three providers, passes them in order to AppModule.provideCtaModel
 * and null-checks the result.
 */
package app.di;

import app.di.adapter.MelneTixRenlaTixItems;
import app.facilities.ui.FacilityUiCallback;
import finder.cta2.CtaProvider;

import javax.inject.Provider;

/**
 * Builds MelneTixRenlaTixItems from AppModule.provideCtaModel.
 */
public final class CtaViewModelFactory implements dagger.internal.Factory<MelneTixRenlaTixItems> {
  private final AppModule module;

  /**
   * Supplies the default FacilityUiCallback implementation, which is passed as provideCtaModel's
   * first argument.
   */
  private final Provider<FacilityUiCallback.FacilityUiCallbackDefault> providerProvider;

  private final Provider<CtaProvider> ctaProvider;

  /**
   * This has the same CtaProvider type as ctaProvider, so a swapped argument still compiles. It
   * must stay the last argument, where provideCtaModel takes ctaProviderSecondRow.
   */
  private final Provider<CtaProvider> ctaProviderSecondRowProvider;

  public CtaViewModelFactory(AppModule module,
      Provider<FacilityUiCallback.FacilityUiCallbackDefault> providerProvider,
      Provider<CtaProvider> ctaProvider, Provider<CtaProvider> ctaProviderSecondRowProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
    this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
  }

  @Override
  public MelneTixRenlaTixItems get() {
    // Providers are read in argument order: the callback, then ctaProvider, then
    // ctaProviderSecondRowProvider.
    return provideCtaModel(module, providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
  }

  public static CtaViewModelFactory create(AppModule module,
      Provider<FacilityUiCallback.FacilityUiCallbackDefault> providerProvider,
      Provider<CtaProvider> ctaProvider, Provider<CtaProvider> ctaProviderSecondRowProvider) {
    return new CtaViewModelFactory(module, providerProvider, ctaProvider, ctaProviderSecondRowProvider);
  }

  public static MelneTixRenlaTixItems provideCtaModel(AppModule module,
      FacilityUiCallback.FacilityUiCallbackDefault provider, CtaProvider ctaProvider,
      CtaProvider ctaProviderSecondRow) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCtaModel(provider, ctaProvider, ctaProviderSecondRow));
  }
}
