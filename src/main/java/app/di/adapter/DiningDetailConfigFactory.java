/*
 * Maps a DiningDetailConfig to a DetailConfig through AdapterModule.provideDetailConfigFromHolder.
 * get() resolves the injected DiningDetailConfig on every call and passes it with the stored
 * module to the static method.
 */
package app.di.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiningDetailConfigFactory implements Factory<DetailConfig> {
  private final AdapterModule module;

  private final Provider<DiningDetailConfig> diningDetailConfigProvider;

  public DiningDetailConfigFactory(AdapterModule module, Provider<DiningDetailConfig> diningDetailConfigProvider) {
    this.module = module;
    this.diningDetailConfigProvider = diningDetailConfigProvider;
  }

  @Override 
  public DetailConfig get() {
    return provideDiningDetailConfig(module, diningDetailConfigProvider.get());
  }

  public static DiningDetailConfigFactory create(AdapterModule module, Provider<DiningDetailConfig> diningDetailConfigProvider) {
    return new DiningDetailConfigFactory(module, diningDetailConfigProvider);
  }

  /**
   * checkNotNull makes a null module result fail with NullPointerException here instead of at the
   * consumer.
   */
  public static DetailConfig provideDiningDetailConfig(AdapterModule module, DiningDetailConfig diningDetailConfig) {
    return Preconditions.checkNotNull(module.provideDetailConfigFromHolder(diningDetailConfig));
  }
}
