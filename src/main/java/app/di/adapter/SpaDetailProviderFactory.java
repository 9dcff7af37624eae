/*
 * Exposes a SpaDetailConfig as the DetailConfig interface by passing it through
 * AdapterModule.provideShowConfig. The concrete config is resolved on each get(), and the module
 * decides what DetailConfig comes back.
 */
package app.di.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpaDetailProviderFactory implements Factory<DetailConfig> {
  private final AdapterModule module;
  private final javax.inject.Provider<SpaDetailConfig> spaDetailConfigProvider;

  public SpaDetailProviderFactory(final AdapterModule module,
      final javax.inject.Provider<SpaDetailConfig> spaDetailConfigProvider) {
    this.module = module;
    this.spaDetailConfigProvider = spaDetailConfigProvider;
  }

  public static SpaDetailProviderFactory create(final AdapterModule module,
      final javax.inject.Provider<SpaDetailConfig> spaDetailConfigProvider) {
    return new SpaDetailProviderFactory(module, spaDetailConfigProvider);
  }

  @Override
  public DetailConfig get() {
    return provide(module, spaDetailConfigProvider.get());
  }

  /**
   * Throws NullPointerException when provideShowConfig returns null, so the DetailConfig returned
   * is never null.
   */
  public static DetailConfig provide(final AdapterModule module,
      final SpaDetailConfig spaDetailConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideShowConfig(spaDetailConfig));
  }
}
