package app.di.adapter;

import c30.e_2;
import c30.i_2;

/**
 * Supplies a DetailConfig that the module derives from a SpaDetailConfig through
 * provideShowConfig, not a spa-named method.
 */
public final class SpaDetailProviderFactory implements e_2<DetailConfig> {
  private final DetailModule module;
  private final javax.inject.Provider<SpaDetailConfig> spaDetailConfigProvider;

  public SpaDetailProviderFactory(final DetailModule module,
      final javax.inject.Provider<SpaDetailConfig> spaDetailConfigProvider) {
    this.module = module;
    this.spaDetailConfigProvider = spaDetailConfigProvider;
  }

  public static SpaDetailProviderFactory create(final DetailModule module,
      final javax.inject.Provider<SpaDetailConfig> spaDetailConfigProvider) {
    return new SpaDetailProviderFactory(module, spaDetailConfigProvider);
  }

  @Override
  public DetailConfig get() {
    // The spa config is resolved on each get(), so reuse follows that provider's binding.
    return provide(module, spaDetailConfigProvider.get());
  }

  public static DetailConfig provide(final DetailModule module,
      final SpaDetailConfig spaDetailConfig) {
    // The result passes through i_2.e before it is returned.
    return i_2.e(module.provideShowConfig(spaDetailConfig));
  }
}
