/*
 * Assembles a SpaDetailConfig from a FacilityUiCallback and two CtaProvider instances by calling
 * its constructor, with no module involved and no null check. get() resolves the three providers
 * in declaration order and forwards them to provide().
 */
package app.di.adapter;

import app.facilities.ui.FacilityUiCallback;
import dagger.internal.Factory;
import finder.cta2.CtaProvider;

public final class SpaCtaBundleFactory implements Factory<SpaDetailConfig> {
  private final javax.inject.Provider<FacilityUiCallback<?>> providerProvider;

  private final javax.inject.Provider<CtaProvider> ctaProvider;

  /**
   * Same type as ctaProvider, so only argument position tells the second row from the first.
   */
  private final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider;

  public SpaCtaBundleFactory(final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
    this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
  }

  public static SpaCtaBundleFactory create(
      final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    return new SpaCtaBundleFactory(providerProvider, ctaProvider, ctaProviderSecondRowProvider);
  }

  @Override
  public SpaDetailConfig get() {
    return provide(providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
  }

  /**
   * Builds a new SpaDetailConfig per call; the two CtaProvider arguments must keep this order.
   */
  public static SpaDetailConfig provide(final FacilityUiCallback<?> callback,
      final CtaProvider ctaProvider, final CtaProvider ctaProviderSecondRow) {
    return new SpaDetailConfig(callback, ctaProvider, ctaProviderSecondRow);
  }
}
