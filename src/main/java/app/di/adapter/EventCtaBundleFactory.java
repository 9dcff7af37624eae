/*
 * Assembles an EventDetailConfig from a FacilityUiCallback and two CtaProvider instances by
 * calling its constructor directly. No AdapterModule method is involved and the result is not
 * null-checked. get() resolves the three providers left to right and passes them to provide().
 */
package app.di.adapter;

import app.facilities.ui.FacilityUiCallback;
import dagger.internal.Factory;
import finder.cta2.CtaProvider;

public final class EventCtaBundleFactory implements Factory<EventDetailConfig> {
  private final javax.inject.Provider<FacilityUiCallback<?>> providerProvider;

  private final javax.inject.Provider<CtaProvider> ctaProvider;

  /**
   * Shares the type CtaProvider with the field above, so only argument position tells the two rows
   * apart; swapping them still compiles but exchanges the rows.
   */
  private final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider;

  public EventCtaBundleFactory(final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
    this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
  }

  public static EventCtaBundleFactory create(
      final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    return new EventCtaBundleFactory(providerProvider, ctaProvider, ctaProviderSecondRowProvider);
  }

  @Override
  public EventDetailConfig get() {
    return provide(providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
  }

  /**
   * Each call builds a new EventDetailConfig; argument order must match its constructor.
   */
  public static EventDetailConfig provide(final FacilityUiCallback<?> callback,
      final CtaProvider ctaProvider, final CtaProvider ctaProviderSecondRow) {
    return new EventDetailConfig(callback, ctaProvider, ctaProviderSecondRow);
  }
}
