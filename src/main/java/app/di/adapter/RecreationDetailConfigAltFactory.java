/*
 * Maps a RecreationDetailConfig to a DetailConfig via AdapterModule.provideGroupDetailConfig. It
 * shares its input type with RecreationDetailConfigFactory but calls a different module method, so
 * one RecreationDetailConfig can back two DetailConfig bindings.
 */
package app.di.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecreationDetailConfigAltFactory implements Factory<DetailConfig> {
  private final AdapterModule module;

  private final Provider<RecreationDetailConfig> recreationDetailConfigProvider;

  /**
   * Holds the module and provider only; resolution waits until get().
   */
  public RecreationDetailConfigAltFactory(AdapterModule module, Provider<RecreationDetailConfig> recreationDetailConfigProvider) {
    this.module = module;
    this.recreationDetailConfigProvider = recreationDetailConfigProvider;
  }

  @Override 
  public DetailConfig get() {
    return provideRecreationDetailConfigAlt(module, recreationDetailConfigProvider.get());
  }

  public static RecreationDetailConfigAltFactory create(AdapterModule module, Provider<RecreationDetailConfig> recreationDetailConfigProvider) {
    return new RecreationDetailConfigAltFactory(module, recreationDetailConfigProvider);
  }

  /**
   * A null from provideGroupDetailConfig throws NullPointerException.
   */
  public static DetailConfig provideRecreationDetailConfigAlt(AdapterModule module, RecreationDetailConfig recreationDetailConfig) {
    return Preconditions.checkNotNull(module.provideGroupDetailConfig(recreationDetailConfig));
  }
}
