/*
 * Assembles a DiningDetailConfig from a FacilityUiCallback, an AppConfigManager and two
 * CtaProvider instances by calling its constructor directly. No AdapterModule is involved and no
 * null check is made. get() resolves the four providers left to right in the order the constructor
 * expects, so no dependency is created before a config is requested.
 */
package app.di.adapter;

import app.facilities.ui.FacilityUiCallback;
import app.facility4.AppConfigManager;
import dagger.internal.Factory;
import finder.cta2.CtaProvider;

public final class VendomaticCtaBundleFactory implements Factory<DiningDetailConfig> {
  private final javax.inject.Provider<FacilityUiCallback<?>> providerProvider;

  /**
   * Supplies the AppConfigManager, which is the second constructor argument, between the callback
   * and the two row providers.
   */
  private final javax.inject.Provider<AppConfigManager> vendomaticProvider;

  private final javax.inject.Provider<CtaProvider> ctaProvider;

  /**
   * Same type as ctaProvider, so only position tells the rows apart; swapping the last two
   * create() arguments compiles but exchanges them.
   */
  private final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider;

  public VendomaticCtaBundleFactory(final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<AppConfigManager> vendomaticProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    this.providerProvider = providerProvider;
    this.vendomaticProvider = vendomaticProvider;
    this.ctaProvider = ctaProvider;
    this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
  }

  public static VendomaticCtaBundleFactory create(
      final javax.inject.Provider<FacilityUiCallback<?>> providerProvider,
      final javax.inject.Provider<AppConfigManager> vendomaticProvider,
      final javax.inject.Provider<CtaProvider> ctaProvider,
      final javax.inject.Provider<CtaProvider> ctaProviderSecondRowProvider) {
    return new VendomaticCtaBundleFactory(providerProvider, vendomaticProvider, ctaProvider, ctaProviderSecondRowProvider);
  }

  @Override
  public DiningDetailConfig get() {
    return provide(providerProvider.get(), vendomaticProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
  }

  /**
   * Builds a new DiningDetailConfig per call; the four arguments go to the constructor in exactly
   * this order, so adding a dependency means updating get(), create() and this method together.
   */
  public static DiningDetailConfig provide(final FacilityUiCallback<?> callback,
      final AppConfigManager vendomatic, final CtaProvider ctaProvider,
      final CtaProvider ctaProviderSecondRow) {
    return new DiningDetailConfig(callback, vendomatic, ctaProvider, ctaProviderSecondRow);
  }
}
