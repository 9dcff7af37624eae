/*
 * Assembles a TourCtaBundle from a FacilityUiCallback and two CtaProvider instances by direct
 * construction. There is no module call and no null check. get() resolves the callback, the
 * first-row provider and the second-row provider, in that order, and forwards them to provide().
 */
package app.di.adapter;

import app.facilities.ui.FacilityUiCallback;
import dagger.internal.Factory;
import finder.cta2.CtaProvider;

public final class TourCtaBundleFactory implements Factory<TourCtaBundle> {
  private final javax.inject.Provider<FacilityUiCallback<?>> providerProvider;

  private final javax.inject.Provider<CtaProvider> ctaProvider;

  /**
   * Shares the CtaProvider type with the field above, so a swap at create() compiles but exchanges
   * the two rows.
   */
  private final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider;

  public TourCtaBundleFactory(final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
    this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
  }

  public static TourCtaBundleFactory create(
      final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    return new TourCtaBundleFactory(providerProvider, ctaProvider, ctaProviderSecondRowProvider);
  }

  @Override
  public TourCtaBundle get() {
    return provide(providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
  }

  /**
   * Each call returns a new TourCtaBundle built from exactly these three arguments.
   */
  public static TourCtaBundle provide(final FacilityUiCallback<?> callback,
      final CtaProvider ctaProvider, final CtaProvider ctaProviderSecondRow) {
    return new TourCtaBundle(callback, ctaProvider, ctaProviderSecondRow);
  }
}
