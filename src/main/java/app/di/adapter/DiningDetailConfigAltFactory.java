/*
 * Maps a DiningDetailConfig to a DetailConfig through AdapterModule.provideHolderConfig. It takes
 * the same input type as DiningDetailConfigFactory but calls a different module method, so the two
 * can yield different DetailConfig values from one input.
 */
package app.di.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiningDetailConfigAltFactory implements Factory<DetailConfig> {
  private final AdapterModule module;

  private final Provider<DiningDetailConfig> diningDetailConfigProvider;

  /**
   * Only stores the module and provider; resolution is deferred to get().
   */
  public DiningDetailConfigAltFactory(AdapterModule module, Provider<DiningDetailConfig> diningDetailConfigProvider) {
    this.module = module;
    this.diningDetailConfigProvider = diningDetailConfigProvider;
  }

  @Override 
  public DetailConfig get() {
    return provideDiningDetailConfigAlt(module, diningDetailConfigProvider.get());
  }

  public static DiningDetailConfigAltFactory create(AdapterModule module, Provider<DiningDetailConfig> diningDetailConfigProvider) {
    return new DiningDetailConfigAltFactory(module, diningDetailConfigProvider);
  }

  /**
   * A null from provideHolderConfig throws NullPointerException.
   */
  public static DetailConfig provideDiningDetailConfigAlt(AdapterModule module, DiningDetailConfig diningDetailConfig) {
    return Preconditions.checkNotNull(module.provideHolderConfig(diningDetailConfig));
  }
}
