/*
 * Maps a RecreationDetailConfig to a DetailConfig via AdapterModule.provideGroupConfig. get()
 * resolves the injected config each time and passes it with the stored module to the static
 * method.
 */
package app.di.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecreationDetailConfigFactory implements Factory<DetailConfig> {
  private final AdapterModule module;

  private final Provider<RecreationDetailConfig> recreationDetailConfigProvider;

  /**
   * Stores dependencies without calling them.
   */
  public RecreationDetailConfigFactory(AdapterModule module, Provider<RecreationDetailConfig> recreationDetailConfigProvider) {
    this.module = module;
    this.recreationDetailConfigProvider = recreationDetailConfigProvider;
  }

  @Override 
  public DetailConfig get() {
    return provideRecreationDetailConfig(module, recreationDetailConfigProvider.get());
  }

  public static RecreationDetailConfigFactory create(AdapterModule module, Provider<RecreationDetailConfig> recreationDetailConfigProvider) {
    return new RecreationDetailConfigFactory(module, recreationDetailConfigProvider);
  }

  /**
   * checkNotNull makes a null result from provideGroupConfig fail with NullPointerException here.
   */
  public static DetailConfig provideRecreationDetailConfig(AdapterModule module, RecreationDetailConfig recreationDetailConfig) {
    return Preconditions.checkNotNull(module.provideGroupConfig(recreationDetailConfig));
  }
}
