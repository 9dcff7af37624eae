/*
 * Assembles a RecreationDetailConfig from a FacilityUiCallback and two CtaProvider instances by
 * direct construction, without an AdapterModule and without a null check. get() resolves the three
 * providers left to right and forwards them to provide().
 */
package app.di.adapter;

import app.facilities.ui.FacilityUiCallback;
import dagger.internal.Factory;
import finder.cta2.CtaProvider;

public final class SecondRowCtaBundleFactory implements Factory<RecreationDetailConfig> {
  private final javax.inject.Provider<FacilityUiCallback<?>> providerProvider;

  private final javax.inject.Provider<CtaProvider> ctaProvider;

  /**
   * Both CtaProvider providers share one type, so swapping them at the create() call compiles and
   * silently exchanges the rows.
   */
  private final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider;

  public SecondRowCtaBundleFactory(final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
    this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
  }

  public static SecondRowCtaBundleFactory create(
      final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    return new SecondRowCtaBundleFactory(providerProvider, ctaProvider, ctaProviderSecondRowProvider);
  }

  @Override
  public RecreationDetailConfig get() {
    return provide(providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
  }

  /**
   * Returns a new RecreationDetailConfig on every call; argument order must follow its
   * constructor.
   */
  public static RecreationDetailConfig provide(final FacilityUiCallback<?> callback,
      final CtaProvider ctaProvider, final CtaProvider ctaProviderSecondRow) {
    return new RecreationDetailConfig(callback, ctaProvider, ctaProviderSecondRow);
  }
}
