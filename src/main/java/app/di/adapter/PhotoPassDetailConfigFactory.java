/*
 * Converts a PhotoPassDetailConfig into a DetailConfig by calling
 * AdapterModule.provideLegacyDetailConfig. get() resolves the injected PhotoPassDetailConfig on
 * every call and passes it with the stored module to the static method.
 */
package app.di.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotoPassDetailConfigFactory implements Factory<DetailConfig> {
  private final AdapterModule module;

  private final Provider<PhotoPassDetailConfig> photoPassDetailConfigProvider;

  /**
   * Stores dependencies only; nothing is resolved at construction time.
   */
  public PhotoPassDetailConfigFactory(AdapterModule module, Provider<PhotoPassDetailConfig> photoPassDetailConfigProvider) {
    this.module = module;
    this.photoPassDetailConfigProvider = photoPassDetailConfigProvider;
  }

  @Override 
  public DetailConfig get() {
    return providePhotoPassDetailConfig(module, photoPassDetailConfigProvider.get());
  }

  public static PhotoPassDetailConfigFactory create(AdapterModule module, Provider<PhotoPassDetailConfig> photoPassDetailConfigProvider) {
    return new PhotoPassDetailConfigFactory(module, photoPassDetailConfigProvider);
  }

  /**
   * A null from provideLegacyDetailConfig throws NullPointerException here rather than downstream.
   */
  public static DetailConfig providePhotoPassDetailConfig(AdapterModule module, PhotoPassDetailConfig photoPassDetailConfig) {
    return Preconditions.checkNotNull(module.provideLegacyDetailConfig(photoPassDetailConfig));
  }
}
