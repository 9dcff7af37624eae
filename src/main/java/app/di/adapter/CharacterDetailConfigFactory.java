/*
 * Exposes a CharacterDetailConfig as a DetailConfig by routing it through
 * AdapterModule.provideCharacterDetailConfig. get() resolves the injected provider first, then
 * hands that value and the stored module to the static method, which can also be called without a
 * factory instance.
 */
package app.di.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CharacterDetailConfigFactory implements Factory<DetailConfig> {
  private final AdapterModule module;

  private final Provider<CharacterDetailConfig> characterDetailConfigProvider;

  public CharacterDetailConfigFactory(AdapterModule module, Provider<CharacterDetailConfig> characterDetailConfigProvider) {
    this.module = module;
    this.characterDetailConfigProvider = characterDetailConfigProvider;
  }

  @Override 
  public DetailConfig get() {
    return provideCharacterDetailConfig(module, characterDetailConfigProvider.get());
  }

  public static CharacterDetailConfigFactory create(AdapterModule module, Provider<CharacterDetailConfig> characterDetailConfigProvider) {
    return new CharacterDetailConfigFactory(module, characterDetailConfigProvider);
  }

  /**
   * checkNotNull turns a null return from the module into a NullPointerException here, so no
   * caller receives a null DetailConfig.
   */
  public static DetailConfig provideCharacterDetailConfig(AdapterModule module, CharacterDetailConfig characterDetailConfig) {
    return Preconditions.checkNotNull(module.provideCharacterDetailConfig(characterDetailConfig));
  }
}
