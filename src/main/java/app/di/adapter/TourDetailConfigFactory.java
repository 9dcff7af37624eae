/*
 * Exposes a TourDetailConfig as the DetailConfig interface by passing it through
 * AdapterModule.provideOfferConfig. The config is resolved on every get(), and the module method
 * picks the DetailConfig returned.
 */
package app.di.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TourDetailConfigFactory implements Factory<DetailConfig> {
  private final AdapterModule module;
  private final javax.inject.Provider<TourDetailConfig> tourDetailConfigProvider;

  public TourDetailConfigFactory(final AdapterModule module,
      final javax.inject.Provider<TourDetailConfig> tourDetailConfigProvider) {
    this.module = module;
    this.tourDetailConfigProvider = tourDetailConfigProvider;
  }

  public static TourDetailConfigFactory create(final AdapterModule module,
      final javax.inject.Provider<TourDetailConfig> tourDetailConfigProvider) {
    return new TourDetailConfigFactory(module, tourDetailConfigProvider);
  }

  @Override
  public DetailConfig get() {
    return provide(module, tourDetailConfigProvider.get());
  }

  /**
   * Throws NullPointerException when provideOfferConfig returns null, so a DetailConfig from here
   * is never null.
   */
  public static DetailConfig provide(final AdapterModule module,
      final TourDetailConfig tourDetailConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideOfferConfig(tourDetailConfig));
  }
}
