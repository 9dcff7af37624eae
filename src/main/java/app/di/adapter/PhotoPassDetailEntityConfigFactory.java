/*
 * Converts a PhotoPassDetailEntityConfig into a DetailConfig through
 * AdapterModule.provideServiceDetailConfig. Its input type differs from
 * PhotoPassDetailConfigFactory's, so each factory needs its own config binding. get() resolves the
 * input provider, then delegates to the static method.
 */
package app.di.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotoPassDetailEntityConfigFactory implements Factory<DetailConfig> {
  private final AdapterModule module;

  /**
   * Supplies the PhotoPassDetailEntityConfig input; resolved once per get() call.
   */
  private final Provider<PhotoPassDetailEntityConfig> photoPassDetailEntityConfigProvider;

  public PhotoPassDetailEntityConfigFactory(AdapterModule module, Provider<PhotoPassDetailEntityConfig> photoPassDetailEntityConfigProvider) {
    this.module = module;
    this.photoPassDetailEntityConfigProvider = photoPassDetailEntityConfigProvider;
  }

  @Override 
  public DetailConfig get() {
    return providePhotoPassDetailEntityConfig(module, photoPassDetailEntityConfigProvider.get());
  }

  public static PhotoPassDetailEntityConfigFactory create(AdapterModule module, Provider<PhotoPassDetailEntityConfig> photoPassDetailEntityConfigProvider) {
    return new PhotoPassDetailEntityConfigFactory(module, photoPassDetailEntityConfigProvider);
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException.
   */
  public static DetailConfig providePhotoPassDetailEntityConfig(AdapterModule module, PhotoPassDetailEntityConfig photoPassDetailEntityConfig) {
    return Preconditions.checkNotNull(module.provideServiceDetailConfig(photoPassDetailEntityConfig));
  }
}
