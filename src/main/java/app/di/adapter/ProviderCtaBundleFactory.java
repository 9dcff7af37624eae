/*
 * Assembles the detail entity config it returns from a FacilityUiCallback and two CtaProvider
 * instances, calling the constructor directly. No AdapterModule method is used and nothing is
 * null-checked. get() resolves the callback, the first-row provider and the second-row provider,
 * in that order, then passes them to provide().
 */
package app.di.adapter;

import app.facilities.ui.FacilityUiCallback;
import dagger.internal.Factory;
import finder.cta2.CtaProvider;

public final class ProviderCtaBundleFactory implements Factory<PhotoPassDetailEntityConfig> {
  private final javax.inject.Provider<FacilityUiCallback<?>> providerProvider;

  private final javax.inject.Provider<CtaProvider> ctaProvider;

  /**
   * Same type as ctaProvider, so the compiler cannot catch the two being swapped; only their
   * position keeps the rows apart.
   */
  private final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider;

  public ProviderCtaBundleFactory(
      final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
    this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
  }

  public static ProviderCtaBundleFactory create(
      final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    return new ProviderCtaBundleFactory(providerProvider, ctaProvider, ctaProviderSecondRowProvider);
  }

  @Override
  public PhotoPassDetailEntityConfig get() {
    return provide(providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
  }

  /**
   * Each call constructs a new config; parameter order matches the constructor call below.
   */
  public static PhotoPassDetailEntityConfig provide(final FacilityUiCallback<?> callback,
      final CtaProvider ctaProvider, final CtaProvider ctaProviderSecondRow) {
    return new PhotoPassDetailEntityConfig(callback, ctaProvider, ctaProviderSecondRow);
  }
}
